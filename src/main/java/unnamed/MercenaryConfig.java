package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import lombok.SneakyThrows;
import org.apache.logging.log4j.LogManager;

/**
 * The mercenary config: the mercenary names, the default settings and the per-template
 * settings, read from and written to a JSON file.
 *
 * <p>A template that leaves a value out inherits the default's value.</p>
 */
public final class MercenaryConfig {

    public static final int CONFIG_VERSION = 1;

    /** Names beyond this many are dropped from the end. */
    public static final int MAX_NAMES = 8;

    /**
     * Unmodifiable, so getNames can hand it out directly before any load.
     */
    private static final List<String> DEFAULT_NAMES = Collections.unmodifiableList(new ArrayList<>(Arrays.asList(
            "barako", "ferrous_wroughtnaut", "naga", "frostmaw",
            "kamina", "corsairs", "marko", "necr")));
    private static final int DEFAULT_AMOUNT = 10;
    private static final double DEFAULT_CHANCE = 0.1;
    private static final double DEFAULT_RATIO = 0.6;

    /** The shared instance. */
    public static final MercenaryConfig INSTANCE = new MercenaryConfig();

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * These values hold until load is called.
     */
    private List<String> names = DEFAULT_NAMES;
    private MercenarySettings defaults = createDefaultSettings();
    private Map<String, MercenarySettings> templates = Collections.emptyMap();

    private static MercenarySettings createDefaultSettings() {
        return new MercenarySettings(DEFAULT_AMOUNT, DEFAULT_CHANCE, DEFAULT_RATIO,
                Collections.<ExtraLoot>emptyList());
    }

    /**
     * Loads the config, writing a default one when the file does not exist yet.
     * A malformed file resets the config to the defaults and throws an
     * {@link IOException}; the file on disk is left untouched.
     */
    @SneakyThrows
    public void load(Path file) {
        if (Files.notExists(file)) {
            // A missing file yields the defaults, which are then written out so there is a file to
            // edit.
            applyConfig(new ConfigFile());
            save(file);
            return;
        }
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            // Gson returns null for an empty file, which is then treated as a file with no
            // sections.
            ConfigFile loaded = GSON.fromJson(r, ConfigFile.class);
            applyConfig(loaded != null ? loaded : new ConfigFile());
        } catch (JsonParseException e) {
            // The reset happens before the throw, so a caller that catches the exception still
            // sees a complete config. Nothing is saved, so the malformed file stays as it is.
            applyConfig(new ConfigFile());
            throw new IOException("Malformed " + file, e);
        }
    }

    /** Writes the current config out, creating the parent directories if needed. */
    @SneakyThrows
    public void save(Path file) {
        Path parent = file.getParent();
        if (parent != null) {
            Files.createDirectories(parent);
        }
        // An existing file is overwritten from the start.
        try (Writer w = Files.newBufferedWriter(file, StandardCharsets.UTF_8)) {
            GSON.toJson(toConfig(), w);
        }
    }

    private void applyConfig(ConfigFile file) {
        // Names: blank entries are dropped, an empty list falls back to the defaults,
        // and the list is capped at MAX_NAMES.
        List<String> parsedNames = new ArrayList<String>();
        if (file.names != null) {
            for (String n : file.names) {
                // Only null and empty strings are dropped. Whitespace-only names are kept,
                // untrimmed.
                if (n != null && !n.isEmpty()) {
                    parsedNames.add(n);
                }
            }
        }
        if (parsedNames.isEmpty()) {
            parsedNames = new ArrayList<String>(DEFAULT_NAMES);
        }
        // Removing from the end keeps the first MAX_NAMES entries; for example, ten names leave
        // the first eight.
        while (parsedNames.size() > MAX_NAMES) {
            parsedNames.remove(parsedNames.size() - 1);
        }
        names = Collections.unmodifiableList(parsedNames);

        // The defaults must be parsed before the templates, because each template inherits from
        // this field. The built-in values fill whatever the defaults section leaves out.
        defaults = parseSettings(createDefaultSettings(), file.defaults, "defaults", false);

        Map<String, MercenarySettings> parsedTemplates = new LinkedHashMap<String, MercenarySettings>();
        if (file.templates != null) {
            for (Map.Entry<String, SettingsJson> e : file.templates.entrySet()) {
                // Null keys are skipped. Lookups by name use these keys exactly, with no trimming
                // or case folding.
                if (e.getKey() == null) {
                    continue;
                }
                parsedTemplates.put(e.getKey(),
                        parseSettings(defaults, e.getValue(), "template '" + e.getKey() + "'", true));
            }
        }
        templates = Collections.unmodifiableMap(parsedTemplates);
    }

    private static MercenarySettings parseSettings(MercenarySettings inherited, SettingsJson from,
            String where, boolean allowExtraMobs) {
        // With no settings object the inherited instance itself is returned. A template given as
        // null therefore shares the defaults object, flags included.
        if (from == null) {
            return inherited;
        }
        // A present but empty extraLoot list counts as set and replaces the inherited loot with
        // none. Leaving the key out keeps the inherited entries.
        boolean lootSet = from.extraLoot != null;
        List<ExtraLoot> loot = lootSet ? parseExtraLoot(from.extraLoot, where) : inherited.getExtraLoot();
        boolean mobsSet = from.extraMobs != null;
        List<ExtraMob> mobs = Collections.emptyList();
        if (!mobsSet) {
            mobs = Collections.emptyList();
        } else if (!allowExtraMobs) {
            // extraMobs only applies to templates, never to the defaults.
            logWarn("Mercenary {}: extraMobs names mobs of one map, so it has no meaning here; ignoring it.", where);
            // Clearing the flag keeps the defaults' extraMobs from being written back, so the
            // ignored entries vanish from the file after the next save.
            mobsSet = false;
        } else {
            mobs = parseExtraMobs(from.extraMobs, where);
        }
        return new MercenarySettings(
                from.amount != null ? from.amount : inherited.getAmount(),
                from.chance != null ? from.chance : inherited.getChance(),
                from.ratio != null ? from.ratio : inherited.getRatio(),
                loot, lootSet,
                mobs, mobsSet);
    }

    /**
     * Resolves the raw {@code extraMobs} entries; each invalid entry is logged and skipped.
     */
    private static List<ExtraMob> parseExtraMobs(List<ExtraMobJson> raw, String where) {
        if (raw == null || raw.isEmpty()) {
            return Collections.emptyList();
        }
        List<ExtraMob> out = new ArrayList<ExtraMob>(raw.size());
        for (int i = 0; i < raw.size(); i++) {
            ExtraMobJson e = raw.get(i);
            String at = where + " extraMobs[" + i + "]";
            if (e == null || e.id == null || e.id.trim().isEmpty()) {
                logWarn("Mercenary {}: no entity id, skipping the entry.", at);
                continue;
            }
            // A missing count means one mob.
            int count = e.count != null ? e.count : 1;
            if (count < 1) {
                logWarn("Mercenary {}: count {} is below one, skipping the entry.", at, count);
                continue;
            }
            if (e.loot == null || e.loot.isJsonNull() || !e.loot.isJsonObject()) {
                logWarn("Mercenary {}: 'loot' must be an object {type, table}, skipping the entry.", at);
                continue;
            }
            JsonObject loot = e.loot.getAsJsonObject();
            String typeName = getString(loot, "type");
            LootReference.LootType type;
            // The type is matched after trimming and lower-casing, so " Vanilla " is accepted. A
            // missing or non-primitive type becomes the empty string and falls into the
            // unknown-type branch.
            String rawType = typeName != null ? typeName.trim().toLowerCase(Locale.ROOT) : "";
            if ("vanilla".equals(rawType)) {
                type = LootReference.LootType.VANILLA;
            } else if ("customnpc".equals(rawType)) {
                type = LootReference.LootType.CUSTOMNPC;
            } else if ("customnpc_inline".equals(rawType)) {
                // LootType has no constant for this kind, so it gets its own message instead of
                // the generic one.
                logWarn("Mercenary {}: loot type 'customnpc_inline' cannot be configured by hand - "
                        + "there is no inline table to reference - skipping the entry.", at);
                continue;
            } else {
                logWarn("Mercenary {}: loot type '{}' is neither 'vanilla' nor 'customnpc', "
                        + "skipping the entry.", at, rawType);
                continue;
            }
            String table = getString(loot, "table");
            if (table == null || table.trim().isEmpty()) {
                logWarn("Mercenary {}: no loot table, skipping the entry.", at);
                continue;
            }
            // The name falls back to the trimmed id when it is missing or blank.
            String scoreboardName = e.name != null && !e.name.trim().isEmpty()
                    ? e.name.trim() : e.id.trim();
            out.add(new ExtraMob(e.id.trim(), scoreboardName, count,
                    new LootReference(type, table.trim())));
        }
        return Collections.unmodifiableList(out);
    }

    /**
     * Resolves raw {@code extraLoot} entries into {@link ExtraLoot}; each invalid entry
     * is logged and skipped.
     */
    private static List<ExtraLoot> parseExtraLoot(List<ExtraLootJson> raw, String where) {
        if (raw == null || raw.isEmpty()) {
            return Collections.emptyList();
        }
        List<ExtraLoot> out = new ArrayList<ExtraLoot>(raw.size());
        for (int i = 0; i < raw.size(); i++) {
            ExtraLootJson e = raw.get(i);
            String at = where + " extraLoot[" + i + "]";
            if (e == null || e.item == null || e.item.isJsonNull()) {
                logWarn("Mercenary {}: no item, skipping the entry.", at);
                continue;
            }
            if (!e.item.isJsonObject()) {
                logWarn("Mercenary {}: 'item' must be an object {id, damage, tag}, skipping the entry.", at);
                continue;
            }
            JsonObject item = e.item.getAsJsonObject();
            String id = getString(item, "id");
            if (id == null || id.trim().isEmpty()) {
                logWarn("Mercenary {}: no item id, skipping the entry.", at);
                continue;
            }
            // Unlike damage, min and max, chance has no default and must be given.
            if (e.chance == null) {
                logWarn("Mercenary {}: no chance, skipping the entry.", at);
                continue;
            }
            double chance = e.chance;
            // The negated comparison rejects NaN as well as negative values. Both 0 and 100 are
            // accepted.
            if (!(chance >= 0) || chance > 100.0) {
                logWarn("Mercenary {}: chance {} is outside 0..100, skipping the entry.", at, chance);
                continue;
            }
            Integer rawDamage = getInt(item, "damage");
            // A missing or non-numeric damage counts as 0, and that includes a number written as a
            // string.
            int damage = rawDamage != null ? rawDamage : 0;
            if (damage < 0) {
                logWarn("Mercenary {}: damage {} is negative, skipping the entry.", at, damage);
                continue;
            }
            // max defaults to min, so {"min": 3} gives exactly 3, while {"min": 2, "max": 1} is
            // rejected below.
            int min = e.min != null ? e.min : 1;
            int max = e.max != null ? e.max : min;
            if (min < 1) {
                logWarn("Mercenary {}: min {} is below one, skipping the entry.", at, min);
                continue;
            }
            if (min > max) {
                logWarn("Mercenary {}: min {} is above max {}, skipping the entry.", at, min, max);
                continue;
            }
            // The entry is still kept; only the count is ignored.
            if (item.has("count")) {
                logWarn("Mercenary {}: count is ignored; use min/max.", at);
            }
            String tag = getString(item, "tag");
            // A blank tag is stored as empty. A non-blank tag is kept as written, surrounding
            // whitespace included.
            out.add(new ExtraLoot(new LootItem(id.trim(), damage, tag != null && !tag.trim().isEmpty() ? tag : ""),
                    chance, min, max));
        }
        return Collections.unmodifiableList(out);
    }

    /** A primitive's value, or null when the key is absent or holds something else. */
    private static String getString(JsonObject obj, String key) {
        JsonElement v = obj.get(key);
        if (v != null && v.isJsonPrimitive()) {
            // Any primitive is accepted, so a number or boolean here comes back as its text.
            return v.getAsString();
        }
        return null;
    }

    /** A numeric primitive's int value, or null when the key is absent or holds no number. */
    private static Integer getInt(JsonObject obj, String key) {
        JsonElement v = obj.get(key);
        if (v != null && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) {
            return v.getAsInt();
        }
        return null;
    }

    private static void logWarn(String message, Object... args) {
        try {
            LogManager.getLogger("BorealisExpansion").warn(message, args);
        } catch (Throwable ignored) {
            // A logging failure never stops the config from loading.
        }
    }

    private ConfigFile toConfig() {
        ConfigFile c = new ConfigFile();
        // The version read from the file is not consulted when it is applied. Saving always writes
        // CONFIG_VERSION.
        c.version = CONFIG_VERSION;
        c.names = new ArrayList<String>(names);
        c.defaults = SettingsJson.fromSettings(defaults);
        c.templates = new LinkedHashMap<String, SettingsJson>();
        for (Map.Entry<String, MercenarySettings> e : templates.entrySet()) {
            c.templates.put(e.getKey(), SettingsJson.fromSettings(e.getValue()));
        }
        return c;
    }

    /** The configured mercenary names. */
    public List<String> getNames() {
        return names;
    }

    /** The name at the 0-based {@code index}, or empty when {@code index} is out of range. */
    public Optional<String> getName(int index) {
        if (index >= 0 && index < names.size()) {
            return Optional.of(names.get(index));
        }
        return Optional.empty();
    }

    /** The 0-based index of this name, or -1 when it is absent, null or empty. */
    public int indexOfName(String name) {
        if (name == null || name.isEmpty()) {
            return -1;
        }
        return names.indexOf(name);
    }

    /** The named template, falling back to the defaults when there is none. */
    public MercenarySettings getTemplate(String factionName) {
        // A null or unknown name gets the defaults, never null.
        MercenarySettings t = factionName != null ? templates.get(factionName) : null;
        return t != null ? t : defaults;
    }

    /** The default settings. */
    public MercenarySettings getDefaults() {
        return defaults;
    }

    /**
     * The extra loot of the template found through {@link #getTemplate} - a template
     * that sets no loot inherits the defaults'.
     */
    public List<ExtraLoot> getExtraLoot(String factionName) {
        return getTemplate(factionName).getExtraLoot();
    }

    /**
     * The extra mobs of the named template only. {@code extraMobs} never inherits from
     * the defaults - see {@link #parseSettings} - so this does a plain map lookup.
     */
    public List<ExtraMob> getExtraMobs(String factionName) {
        // Unlike getTemplate, a null or unknown name yields an empty list rather than the
        // defaults' mobs.
        MercenarySettings t = factionName != null ? templates.get(factionName) : null;
        return t != null ? t.getExtraMobs() : Collections.emptyList();
    }

    /**
     * The settings of one template or of the defaults, with flags telling whether
     * {@code extraLoot} and {@code extraMobs} were set explicitly.
     */
    public static final class MercenarySettings {
        private final int amount;
        private final double chance;
        private final double ratio;
        private final List<ExtraLoot> extraLoot;
        /** Whether {@code extraLoot} was set explicitly rather than inherited. */
        private final boolean lootSet;
        private final List<ExtraMob> extraMobs;
        /** Whether {@code extraMobs} was set explicitly. */
        private final boolean extraMobsSet;

        /**
         * This constructor marks the loot as explicitly set and the mobs as not set. The built-in
         * defaults therefore save with an empty extraLoot list and no extraMobs key.
         */
        public MercenarySettings(int amount, double chance, double ratio, List<ExtraLoot> extraLoot) {
            this(amount, chance, ratio, extraLoot, true, Collections.<ExtraMob>emptyList(), false);
        }

        MercenarySettings(int amount, double chance, double ratio, List<ExtraLoot> extraLoot,
                boolean lootSet, List<ExtraMob> extraMobs, boolean extraMobsSet) {
            this.amount = amount;
            this.chance = chance;
            this.ratio = ratio;
            // Both lists are copied and wrapped, so later changes to the caller's lists do not
            // show here. Null becomes an empty list.
            this.extraLoot = extraLoot != null ? Collections.unmodifiableList(new ArrayList<ExtraLoot>(extraLoot))
                    : Collections.<ExtraLoot>emptyList();
            this.lootSet = lootSet;
            this.extraMobs = extraMobs != null ? Collections.unmodifiableList(new ArrayList<ExtraMob>(extraMobs))
                    : Collections.<ExtraMob>emptyList();
            this.extraMobsSet = extraMobsSet;
        }

        public int getAmount() { return amount; }
        public double getChance() { return chance; }
        public double getRatio() { return ratio; }
        public List<ExtraLoot> getExtraLoot() { return extraLoot; }
        public boolean isLootSet() { return lootSet; }

        public List<ExtraMob> getExtraMobs() { return extraMobs; }
        public boolean isExtraMobsSet() { return extraMobsSet; }
    }

    /** A loot table reference: how to read it and the table's name. */
    public static final class LootReference {

        /** How the table name is interpreted. */
        public enum LootType {
            /** A vanilla loot table. */
            VANILLA,
            /** A CustomNPCs loot table. */
            CUSTOMNPC;

            /** The lower-case key written to the config. */
            public String toKey() {
                // Yields "vanilla" and "customnpc", the same strings the parser accepts, so saved
                // entries load back. Renaming a constant changes the stored key.
                return name().toLowerCase(Locale.ROOT);
            }
        }

        private final LootType type;

        private final String table;

        public LootReference(LootType type, String table) {
            this.type = type;
            this.table = table;
        }

        public LootType getType() { return type; }
        public String getTable() { return table; }

        @Override
        public String toString() {
            return type.toKey() + ":" + table;
        }
    }

    /** One extra mob entry: entity id, name, count and loot reference. */
    public static final class ExtraMob {
        private final String id;

        /** The configured name, or the id when none was given. */
        private final String name;
        private final int count;
        private final LootReference loot;

        public ExtraMob(String id, String name, int count, LootReference loot) {
            this.id = id;
            this.name = name;
            this.count = count;
            this.loot = loot;
        }

        public String getId() { return id; }
        public String getName() { return name; }
        public int getCount() { return count; }
        public LootReference getLoot() { return loot; }

        @Override
        public String toString() {
            return id + " \"" + name + "\" x" + count + " [" + loot + "]";
        }
    }

    /** One extra drop: an item, its chance in percent and its min/max amount. */
    public static final class ExtraLoot {
        private final LootItem item;
        private final double chance;
        private final int min;
        private final int max;

        public ExtraLoot(LootItem item, double chance, int min, int max) {
            this.item = item;
            this.chance = chance;
            this.min = min;
            this.max = max;
        }

        public LootItem getItem() { return item; }
        public double getChance() { return chance; }
        public int getMin() { return min; }
        public int getMax() { return max; }

        @Override
        public String toString() {
            // For an item with damage 2, min 1, max 3 and chance 12.5 this gives "<id>@2 x1..3
            // @12.5%".
            return item + " x" + min + ".." + max + " @" + chance + "%";
        }
    }

    /** An item by id, damage and NBT tag. */
    public static final class LootItem {
        private final String id;
        private final int damage;

        /** The item's NBT; empty when none is given. */
        private final String tag;

        public LootItem(String id, int damage, String tag) {
            this.id = id;
            this.damage = damage;
            this.tag = tag != null ? tag : "";
        }

        public String getId() { return id; }
        public int getDamage() { return damage; }
        public String getTag() { return tag; }

        @Override
        public String toString() {
            return id + "@" + damage;
        }
    }

    private static final class ConfigFile {
        int version = CONFIG_VERSION;
        List<String> names;
        SettingsJson defaults;
        Map<String, SettingsJson> templates;
    }

    /**
     * Nullable on purpose - a field left null means the value is inherited.
     */
    private static final class SettingsJson {
        Integer amount;
        Double chance;
        Double ratio;
        List<ExtraLootJson> extraLoot;
        List<ExtraMobJson> extraMobs;

        static SettingsJson fromSettings(MercenarySettings s) {
            SettingsJson j = new SettingsJson();
            // Amount, chance and ratio are always written, even when they were inherited. After a
            // save, every template spells out the defaults' values of that moment, and later
            // changes to the defaults no longer reach it.
            j.amount = s.getAmount();
            j.chance = s.getChance();
            j.ratio = s.getRatio();
            // Only explicitly set loot is written, so a template that inherits its loot still
            // inherits it after a save and reload.
            if (s.isLootSet()) {
                j.extraLoot = new ArrayList<ExtraLootJson>();
                for (ExtraLoot l : s.getExtraLoot()) {
                    j.extraLoot.add(ExtraLootJson.fromExtraLoot(l));
                }
            }
            if (s.isExtraMobsSet()) {
                j.extraMobs = new ArrayList<ExtraMobJson>();
                for (ExtraMob m : s.getExtraMobs()) {
                    j.extraMobs.add(ExtraMobJson.fromExtraMob(m));
                }
            }
            return j;
        }
    }

    /** One {@code extraLoot} entry as stored in the file. */
    private static final class ExtraLootJson {
        /** An object {id, damage, tag}. */
        JsonElement item;
        Double chance;
        Integer min;
        Integer max;

        /** Converts an entry to its stored form; an empty tag is left out. */
        static ExtraLootJson fromExtraLoot(ExtraLoot l) {
            ExtraLootJson j = new ExtraLootJson();
            JsonObject item = new JsonObject();
            item.addProperty("id", l.getItem().getId());
            item.addProperty("damage", l.getItem().getDamage());
            // An empty tag is left out, and reading the entry back yields the empty tag again.
            if (!l.getItem().getTag().isEmpty()) {
                item.addProperty("tag", l.getItem().getTag());
            }
            j.item = item;
            j.chance = l.getChance();
            j.min = l.getMin();
            j.max = l.getMax();
            return j;
        }
    }


    /** One {@code extraMobs} entry as stored in the file; {@code loot} is an object {type, table}. */
    private static final class ExtraMobJson {
        String id;
        String name;
        Integer count;
        JsonElement loot;

        /** Converts an entry to its stored form. */
        static ExtraMobJson fromExtraMob(ExtraMob m) {
            ExtraMobJson j = new ExtraMobJson();
            j.id = m.getId();
            j.name = m.getName();
            j.count = m.getCount();
            JsonObject loot = new JsonObject();
            loot.addProperty("type", m.getLoot().getType().toKey());
            loot.addProperty("table", m.getLoot().getTable());
            j.loot = loot;
            return j;
        }
    }
}
