// Stand-in for Minecraft 1.12.2: loads loot tables from JSON files under a folder (<folder>/<namespace>/<path>.json).
package net.minecraft.world.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.conditions.LootCondition;
import net.minecraft.world.storage.loot.conditions.RandomChance;
import net.minecraft.world.storage.loot.conditions.RandomChanceWithLooting;
import net.minecraft.world.storage.loot.functions.LootFunction;
import net.minecraft.world.storage.loot.functions.LootingEnchantBonus;
import net.minecraft.world.storage.loot.functions.SetCount;
import net.minecraft.world.storage.loot.functions.SetMetadata;
import net.minecraft.world.storage.loot.functions.Smelt;

public class LootTableManager {
    private final File baseFolder;
    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

    public LootTableManager(File folder) { this.baseFolder = folder; }

    public LootTable func_186521_a(ResourceLocation name) {
        return tables.computeIfAbsent(name, this::load);
    }

    public void func_186522_a() { tables.clear(); }

    private LootTable load(ResourceLocation name) {
        if (baseFolder == null) return LootTable.field_186464_a;
        File file = new File(new File(baseFolder, name.func_110624_b()), name.func_110623_a() + ".json");
        if (!file.isFile()) return LootTable.field_186464_a;
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            return parseTable(new JsonParser().parse(reader).getAsJsonObject());
        } catch (Exception e) {
            throw new RuntimeException("Couldn't load loot table " + name + " from " + file, e);
        }
    }

    private LootTable parseTable(JsonObject json) {
        List<LootPool> pools = new ArrayList<>();
        if (json.has("pools")) {
            int i = 0;
            for (JsonElement p : json.getAsJsonArray("pools")) pools.add(parsePool(p.getAsJsonObject(), i++));
        }
        return new LootTable(pools.toArray(new LootPool[0]));
    }

    private LootPool parsePool(JsonObject json, int index) {
        List<LootEntry> entries = new ArrayList<>();
        int i = 0;
        if (json.has("entries")) for (JsonElement e : json.getAsJsonArray("entries")) entries.add(parseEntry(e.getAsJsonObject(), i++));
        String name = json.has("name") ? json.get("name").getAsString() : index == 0 ? "main" : "pool" + index;
        return new LootPool(entries.toArray(new LootEntry[0]), conditions(json), range(json.get("rolls"), 1), range(json.get("bonus_rolls"), 0), name);
    }

    private LootEntry parseEntry(JsonObject json, int index) {
        String type = json.has("type") ? json.get("type").getAsString() : "item";
        int weight = json.has("weight") ? json.get("weight").getAsInt() : 1;
        int quality = json.has("quality") ? json.get("quality").getAsInt() : 0;
        String name = json.has("entryName") ? json.get("entryName").getAsString() : json.has("name") ? json.get("name").getAsString() : "entry#" + index;
        if ("loot_table".equals(type)) {
            LootEntryTable entry = new LootEntryTable(new ResourceLocation(json.get("name").getAsString()), weight, quality, conditions(json), name);
            entry.manager = this;
            return entry;
        }
        if ("item".equals(type)) {
            Item item = Item.field_150901_e.func_82594_a(new ResourceLocation(json.get("name").getAsString()));
            List<LootFunction> functions = new ArrayList<>();
            if (json.has("functions")) {
                for (JsonElement f : json.getAsJsonArray("functions")) {
                    LootFunction fn = parseFunction(f.getAsJsonObject());
                    if (fn != null) functions.add(fn);
                }
            }
            if (item != null) return new LootEntryItem(item, weight, quality, functions.toArray(new LootFunction[0]), conditions(json), name);
        }
        return new LootEntry(weight, quality, conditions(json), name) {
            public void func_186363_a(java.util.Collection<net.minecraft.item.ItemStack> stacks, java.util.Random rand, LootContext context) {}
        };
    }

    private LootFunction parseFunction(JsonObject json) {
        String fn = new ResourceLocation(json.get("function").getAsString()).func_110623_a();
        LootCondition[] conds = conditions(json);
        switch (fn) {
            case "set_count": return new SetCount(conds, range(json.get("count"), 1));
            case "set_data": return new SetMetadata(conds, range(json.get("data"), 0));
            case "furnace_smelt": return new Smelt(conds);
            case "looting_enchant": return new LootingEnchantBonus(conds, range(json.get("count"), 0), json.has("limit") ? json.get("limit").getAsInt() : 0);
            default: return null;
        }
    }

    private LootCondition[] conditions(JsonObject json) {
        List<LootCondition> out = new ArrayList<>();
        if (json.has("conditions")) {
            JsonArray arr = json.getAsJsonArray("conditions");
            for (JsonElement c : arr) {
                JsonObject o = c.getAsJsonObject();
                String type = new ResourceLocation(o.get("condition").getAsString()).func_110623_a();
                if ("random_chance".equals(type)) out.add(new RandomChance(o.get("chance").getAsFloat()));
                else if ("random_chance_with_looting".equals(type)) {
                    out.add(new RandomChanceWithLooting(o.get("chance").getAsFloat(), o.has("looting_multiplier") ? o.get("looting_multiplier").getAsFloat() : 0F));
                }
            }
        }
        return out.toArray(new LootCondition[0]);
    }

    private static RandomValueRange range(JsonElement json, float dflt) {
        if (json == null) return new RandomValueRange(dflt);
        if (json.isJsonPrimitive()) return new RandomValueRange(json.getAsFloat());
        JsonObject o = json.getAsJsonObject();
        return new RandomValueRange(o.get("min").getAsFloat(), o.get("max").getAsFloat());
    }
}
