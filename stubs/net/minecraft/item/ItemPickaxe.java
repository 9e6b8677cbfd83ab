// Stand-in for Minecraft 1.12.2: pickaxe item.
package net.minecraft.item;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.block.Block;
import net.minecraft.init.Blocks;

public class ItemPickaxe extends ItemTool {
    public static final Set<Block> field_150915_c = new HashSet<>(java.util.Arrays.asList(Blocks.field_150347_e, Blocks.field_150348_b,
            Blocks.field_150366_p, Blocks.field_150352_o, Blocks.field_150339_S, Blocks.field_150340_R, Blocks.field_150365_q,
            Blocks.field_150343_Z, Blocks.field_150432_aD, Blocks.field_150424_aL));

    protected ItemPickaxe(Item.ToolMaterial material) {
        super(1.0F, -2.8F, material, field_150915_c);
        setHarvestLevel("pickaxe", material.func_77996_d());
    }
}
