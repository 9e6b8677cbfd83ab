// Stand-in for Minecraft 1.12.2: creative inventory tab.
package net.minecraft.creativetab;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public abstract class CreativeTabs {
    private static final List<CreativeTabs> TABS = new ArrayList<>();
    public static CreativeTabs[] field_78032_a = new CreativeTabs[0];

    public static final CreativeTabs field_78026_f = new CreativeTabs("misc") {
        public ItemStack func_78016_d() { return new ItemStack(Items.field_151137_ax); }
    };
    public static final CreativeTabs field_78027_g = new CreativeTabs("search") {
        public ItemStack func_78016_d() { return new ItemStack(Items.field_151122_aG); }
    };

    private final int index;
    private final String tabLabel;
    private ItemStack iconItemStack = ItemStack.field_190927_a;

    public CreativeTabs(String label) {
        synchronized (TABS) {
            this.index = TABS.size();
            TABS.add(this);
            field_78032_a = TABS.toArray(new CreativeTabs[0]);
        }
        this.tabLabel = label;
    }

    public int func_78021_a() { return index; }

    public String func_78013_b() { return tabLabel; }

    public String func_78024_c() { return "itemGroup." + tabLabel; }

    public ItemStack func_151244_d() {
        if (iconItemStack.func_190926_b()) iconItemStack = func_78016_d();
        return iconItemStack;
    }

    public abstract ItemStack func_78016_d();

    public void func_78018_a(NonNullList<ItemStack> items) {
        for (Item item : Item.field_150901_e) item.func_150895_a(this, items);
    }
}
