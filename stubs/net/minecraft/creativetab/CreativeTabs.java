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


    public CreativeTabs(String label) {
        synchronized (TABS) {
            TABS.add(this);
            field_78032_a = TABS.toArray(new CreativeTabs[0]);
        }
    }

    public abstract ItemStack func_78016_d();
}
