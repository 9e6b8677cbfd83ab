// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: boolean settings of a mod, read from the FlagGuard settings file.
package ru.nikitavov.starngelib.api.config;

/** registerBool("key", default, comment) reads (the comment is for people; the file has none of its own) {@code modid:key} (or {@code modid:category.key}) from the flags file. */
public class BorealisFlags {
    private final String modId;

    private BorealisFlags(String modId) {
        this.modId = modId;
    }

    public static BorealisFlags of(String modId) {
        return new BorealisFlags(modId);
    }

    public Category category(String name) {
        return new Category(modId + ":" + name + ".");
    }

    public Flag registerBool(String key, boolean defaultValue, String comment) {
        return new Flag(modId + ":" + key, defaultValue);
    }

    public static class Category {
        private final String prefix;

        Category(String prefix) {
            this.prefix = prefix;
        }

        public Flag registerBool(String key, boolean defaultValue, String comment) {
            return new Flag(prefix + key, defaultValue);
        }
    }

    public static class Flag {
        private final String key;
        private final boolean defaultValue;

        Flag(String key, boolean defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public boolean get() {
            return Boolean.parseBoolean(FlagGuard.get(key, Boolean.toString(defaultValue)).trim());
        }
    }
}
