// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: item whose metadata values are named subtypes.
package ru.nikitavov.starngelib.api.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

import ru.nikitavov.starngelib.api.AbstractMainMod;
import ru.nikitavov.starngelib.api.interfaces.ISubtypes;

public class ItemWithSubtypes extends CustomItem implements ISubtypes {
    private int[] metas;

    public ItemWithSubtypes(AbstractMainMod mod, String name) {
        super(mod, name);
        func_77627_a(true);
        func_77656_e(0);
    }

    public ItemWithSubtypes(CreativeTabs tab, String name) {
        super(tab, name);
        func_77627_a(true);
        func_77656_e(0);
    }

    /** from..to inclusive. */
    public static int[] getNumberInterval(int from, int to) {
        if (to < from) return new int[0];
        int[] values = new int[to - from + 1];
        for (int i = 0; i < values.length; i++) values[i] = from + i;
        return values;
    }

    /** The metadata values this item has (asked once, on first use). */
    public int[] collectingMetas() {
        return new int[]{0};
    }

    @Override
    public int[] getMetas() {
        if (metas == null) metas = collectingMetas();
        return metas;
    }

    @Override
    public String getRegistryNameSubtype(int meta) {
        return String.valueOf(meta);
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return super.func_77667_c(stack) + "." + getRegistryNameSubtype(stack.func_77960_j());
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (!func_194125_a(tab)) return;
        for (int meta : getMetas()) items.add(new ItemStack(this, 1, meta));
    }
}
