// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: feature flags read from a plain settings file in the config directory.
package ru.nikitavov.starngelib.api.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.launchwrapper.Launch;
import net.minecraft.util.ResourceLocation;

/**
 * Flags live in {@code <config dir>/strangelib-flags.cfg}, one {@code modid:key=true|false} per line
 * ({@code #} starts a comment). The config dir is the one Forge hands the mod (set by AbstractMainMod), or
 * before that the game folder's {@code config}. A missing flag is off.
 */
public class FlagGuard {
    public static final String FILE_NAME = "strangelib-flags.cfg";

    private static File configDir;
    private static Map<String, String> values;

    public static boolean isEnabled(ResourceLocation flag) {
        return Boolean.parseBoolean(get(flag.toString(), "false").trim());
    }

    public static void runIfEnabled(ResourceLocation flag, Runnable action) {
        if (isEnabled(flag)) action.run();
    }

    /** Called by AbstractMainMod with the directory from FMLPreInitializationEvent; drops what was read before. */
    public static synchronized void setConfigDirectory(File dir) {
        configDir = dir;
        values = null;
    }

    static synchronized String get(String key, String fallback) {
        if (values == null) values = load(file());
        String v = values.get(key);
        return v == null ? fallback : v;
    }

    static File file() {
        File dir = configDir;
        if (dir == null) dir = new File(Launch.minecraftHome, "config");
        return new File(dir, FILE_NAME);
    }

    private static Map<String, String> load(File file) {
        Map<String, String> map = new HashMap<>();
        if (!file.isFile()) return map;
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                int hash = line.indexOf('#');
                if (hash >= 0) line = line.substring(0, hash);
                int eq = line.indexOf('=');
                if (eq <= 0) continue;
                map.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
        return map;
    }
}
