// Stand-in for Forge 1.12.2: a config file of categories holding typed properties, in Forge's text format:
//   category {
//       # comment
//       I:NAME=10
//       D:LIST <
//           1.0
//        >
//   }
// Values read from the file win over the defaults; missing or unreadable ones take the default and mark the
// configuration changed, so the caller saves it.
package net.minecraftforge.common.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class Configuration {
    private final File file;
    private final String definedConfigVersion;
    private final Map<String, Map<String, Property>> categories = new TreeMap<>();
    private boolean changed;

    public Configuration(File file, String configVersion) {
        this.file = file;
        this.definedConfigVersion = configVersion;
    }

    public void load() {
        categories.clear();
        changed = false;
        if (file == null || !file.isFile()) return;
        try (BufferedReader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            Map<String, Property> current = null;
            Property list = null;
            List<String> listValues = null;
            String line;
            while ((line = in.readLine()) != null) {
                String t = line.trim();
                if (list != null) {
                    if (t.equals(">")) {
                        list.values = listValues.toArray(new String[0]);
                        list = null;
                    } else if (!t.isEmpty()) {
                        listValues.add(t);
                    }
                    continue;
                }
                if (t.isEmpty() || t.startsWith("#")) continue;
                if (t.startsWith("~CONFIG_VERSION:")) {
                    continue;
                } else if (t.endsWith("{")) {
                    String name = unquote(t.substring(0, t.length() - 1).trim());
                    current = categories.computeIfAbsent(name.toLowerCase(Locale.ENGLISH), k -> new LinkedHashMap<>());
                } else if (t.equals("}")) {
                    current = null;
                } else if (current != null && t.length() > 2 && t.charAt(1) == ':') {
                    char type = t.charAt(0);
                    String rest = t.substring(2);
                    if (rest.endsWith("<")) {
                        String name = unquote(rest.substring(0, rest.length() - 1).trim());
                        list = new Property(name, type, new String[0]);
                        listValues = new ArrayList<>();
                        current.put(name, list);
                    } else {
                        int eq = indexOfAssign(rest);
                        if (eq < 0) continue;
                        String name = unquote(rest.substring(0, eq).trim());
                        current.put(name, new Property(name, type, rest.substring(eq + 1)));
                    }
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot read config " + file, e);
        }
    }

    public void save() {
        if (file == null) return;
        try {
            File parent = file.getAbsoluteFile().getParentFile();
            if (parent != null) parent.mkdirs();
            try (Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
                out.write("# Configuration file\n");
                if (definedConfigVersion != null) out.write("~CONFIG_VERSION: " + definedConfigVersion + "\n");
                for (Map.Entry<String, Map<String, Property>> cat : categories.entrySet()) {
                    out.write("\n" + quote(cat.getKey()) + " {\n");
                    for (Property p : cat.getValue().values()) {
                        out.write("\n");
                        if (p.comment != null) {
                            for (String c : p.comment.split("\n")) out.write("    # " + c + "\n");
                        }
                        if (p.isList) {
                            out.write("    " + p.type + ":" + quote(p.name) + " <\n");
                            for (String v : p.values) out.write("        " + v + "\n");
                            out.write("     >\n");
                        } else {
                            out.write("    " + p.type + ":" + quote(p.name) + "=" + p.value + "\n");
                        }
                        p.changed = false;
                    }
                    out.write("}\n");
                }
            }
            changed = false;
        } catch (IOException e) {
            throw new RuntimeException("Cannot write config " + file, e);
        }
    }

    public boolean hasChanged() {
        if (changed) return true;
        for (Map<String, Property> cat : categories.values()) {
            for (Property p : cat.values()) {
                if (p.changed) return true;
            }
        }
        return false;
    }

    public Property get(String category, String key, String defaultValue, String comment) {
        return scalar(category, key, 'S', defaultValue, comment);
    }

    public Property get(String category, String key, double defaultValue, String comment, double minValue, double maxValue) {
        Property p = scalar(category, key, 'D', Double.toString(defaultValue), comment + "\nMin: " + minValue + "\nMax: " + maxValue);
        double v = Property.parseDouble(p.value, Double.NaN);
        if (Double.isNaN(v)) p.set(Double.toString(defaultValue));
        return p;
    }

    public Property get(String category, String key, double[] defaultValues, String comment, double minValue, double maxValue,
                        boolean listLengthFixed, int maxListLength) {
        String[] defaults = new String[defaultValues.length];
        for (int i = 0; i < defaults.length; i++) defaults[i] = Double.toString(defaultValues[i]);
        Property p = list(category, key, 'D', defaults, comment + "\nMin: " + minValue + "\nMax: " + maxValue);
        boolean valid = listShapeValid(p, defaults.length, listLengthFixed, maxListLength);
        for (int i = 0; valid && i < p.values.length; i++) {
            double v = Property.parseDouble(p.values[i], Double.NaN);
            valid = !Double.isNaN(v) && v >= minValue && v <= maxValue;
        }
        if (!valid) p.setList(defaults);
        return p;
    }

    public Property get(String category, String key, int[] defaultValues, String comment, int minValue, int maxValue,
                        boolean listLengthFixed, int maxListLength) {
        String[] defaults = new String[defaultValues.length];
        for (int i = 0; i < defaults.length; i++) defaults[i] = Integer.toString(defaultValues[i]);
        Property p = list(category, key, 'I', defaults, comment + "\nMin: " + minValue + "\nMax: " + maxValue);
        boolean valid = listShapeValid(p, defaults.length, listLengthFixed, maxListLength);
        for (int i = 0; valid && i < p.values.length; i++) {
            try {
                int v = Integer.parseInt(p.values[i].trim());
                valid = v >= minValue && v <= maxValue;
            } catch (NumberFormatException e) {
                valid = false;
            }
        }
        if (!valid) p.setList(defaults);
        return p;
    }

    /** The integer value, or the default when it is missing or unreadable; clamped to [minValue, maxValue]. */
    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        Property p = scalar(category, name, 'I', Integer.toString(defaultValue),
                comment + "\nMin: " + minValue + "\nMax: " + maxValue + "\nDefault: " + defaultValue);
        int v;
        try {
            v = Integer.parseInt(p.value.trim());
        } catch (NumberFormatException e) {
            p.set(Integer.toString(defaultValue));
            v = defaultValue;
        }
        return Math.max(minValue, Math.min(maxValue, v));
    }

    /** The float value, or the default when it is missing or unreadable; clamped to [minValue, maxValue]. */
    public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue, String comment) {
        Property p = scalar(category, name, 'D', Float.toString(defaultValue),
                comment + "\nMin: " + minValue + "\nMax: " + maxValue + "\nDefault: " + defaultValue);
        float v;
        try {
            v = Float.parseFloat(p.value.trim());
        } catch (NumberFormatException e) {
            p.set(Float.toString(defaultValue));
            v = defaultValue;
        }
        return Math.max(minValue, Math.min(maxValue, v));
    }

    /** The boolean value ("true"/"false", any case), or the default when it is missing or unreadable. */
    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        Property p = scalar(category, name, 'B', Boolean.toString(defaultValue), comment + "\nDefault: " + defaultValue);
        String v = p.value.trim();
        if (v.equalsIgnoreCase("true")) return true;
        if (v.equalsIgnoreCase("false")) return false;
        p.set(Boolean.toString(defaultValue));
        return defaultValue;
    }

    private Map<String, Property> category(String category) {
        return categories.computeIfAbsent(category.toLowerCase(Locale.ENGLISH), k -> new LinkedHashMap<>());
    }

    private Property scalar(String category, String key, char type, String defaultValue, String comment) {
        Map<String, Property> cat = category(category);
        Property p = cat.get(key);
        if (p == null || p.isList) {
            p = new Property(key, type, defaultValue);
            p.changed = true;
            cat.put(key, p);
        }
        p.comment = comment;
        return p;
    }

    private Property list(String category, String key, char type, String[] defaults, String comment) {
        Map<String, Property> cat = category(category);
        Property p = cat.get(key);
        if (p == null || !p.isList) {
            p = new Property(key, type, defaults);
            p.changed = true;
            cat.put(key, p);
        }
        p.comment = comment;
        return p;
    }

    private static boolean listShapeValid(Property p, int defaultLength, boolean fixed, int maxLength) {
        if (fixed && p.values.length != defaultLength) return false;
        return maxLength <= 0 || p.values.length <= maxLength;
    }

    private static int indexOfAssign(String s) {
        if (s.startsWith("\"")) {
            int close = s.indexOf('"', 1);
            return close < 0 ? -1 : s.indexOf('=', close);
        }
        return s.indexOf('=');
    }

    private static String unquote(String s) {
        if (s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"")) return s.substring(1, s.length() - 1);
        return s;
    }

    private static String quote(String s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!(Character.isLetterOrDigit(c) || c == '_' || c == '-' || c == '.')) return "\"" + s + "\"";
        }
        return s;
    }
}
