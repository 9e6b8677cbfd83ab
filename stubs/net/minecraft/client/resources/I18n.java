// Stand-in for Minecraft 1.12.2: client translation; reads the en_us.lang files on the class path, and gives the key with its arguments when there is no entry. Never throws.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.stream.Collectors;

public class I18n {
    private static Map<String, String> entries;

    private static synchronized Map<String, String> entries() {
        if (entries == null) {
            Map<String, String> map = new HashMap<>();
            try {
                ClassLoader loader = I18n.class.getClassLoader();
                for (String domain : new String[] {"borealisexpansion", "minecraft"}) {
                    Enumeration<URL> files = loader.getResources("assets/" + domain + "/lang/en_us.lang");
                    while (files.hasMoreElements()) {
                        read(files.nextElement(), map);
                    }
                }
            } catch (Exception ignored) {
                // no language files: keys are shown as they are
            }
            entries = map;
        }
        return entries;
    }

    private static void read(URL url, Map<String, String> map) {
        try (InputStream in = url.openStream();
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty() || line.charAt(0) == '#') {
                    continue;
                }
                int eq = line.indexOf('=');
                if (eq > 0) {
                    map.put(line.substring(0, eq), line.substring(eq + 1));
                }
            }
        } catch (Exception ignored) {
            // unreadable file: skipped
        }
    }

    public static String func_135052_a(String key, Object... args) {
        String value = entries().get(key);
        if (value == null) {
            if (args == null || args.length == 0) {
                return key;
            }
            return key + " " + Arrays.stream(args).map(String::valueOf).collect(Collectors.joining(" "));
        }
        try {
            return String.format(value, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + value;
        }
    }

    public static boolean func_188566_a(String key) {
        return entries().containsKey(key);
    }
}
