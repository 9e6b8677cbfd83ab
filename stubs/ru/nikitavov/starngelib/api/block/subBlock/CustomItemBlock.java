// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: item block whose metadata range is the block's variants.
package ru.nikitavov.starngelib.api.block.subBlock;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.api.interfaces.ISubtypes;
import ru.nikitavov.starngelib.api.item.ItemWithSubtypes;

public class CustomItemBlock extends ItemBlock implements ISubtypes {
    private final int[] metas;

    public CustomItemBlock(Block block, int minMeta, int maxMeta) {
        super(block);
        this.metas = ItemWithSubtypes.getNumberInterval(minMeta, maxMeta);
        func_77627_a(true);
        func_77656_e(0);
    }

    @Override
    public int[] getMetas() {
        return metas;
    }

    @Override
    public String getRegistryNameSubtype(int meta) {
        return String.valueOf(meta);
    }

    @Override
    public int func_77647_b(int damage) {
        return damage;
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return super.func_77667_c(stack) + "." + getRegistryNameSubtype(stack.func_77960_j());
    }
}
