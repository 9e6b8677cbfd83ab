// Stand-in for Minecraft 1.12.2: statistic lookups.
package net.minecraft.stats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponentTranslation;

public class StatList {
    public static final List<StatBase> field_75940_b = new ArrayList<>();
    private static final Map<Item, StatBase> OBJECT_USE = new HashMap<>();

    public static StatBase func_188059_c(Item item) {
        return OBJECT_USE.computeIfAbsent(item, i -> {
            ResourceLocation name = Item.field_150901_e.func_177774_c(i);
            String id = "stat.useItem." + (name == null ? "unknown" : name.toString().replace(':', '.'));
            return new StatBase(id, new TextComponentTranslation("stat.useItem", i.func_77658_a()));
        });
    }

    public static StatBase func_151177_a(String id) { return StatBase.ID_TO_STAT.get(id); }
}
