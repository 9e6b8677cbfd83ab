// Stand-in for Minecraft 1.12.2: creative inventory tab.
package net.minecraft.creativetab;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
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
    public static final CreativeTabs field_78031_c = tab("decorations", () -> Items.field_151144_bL);
    public static final CreativeTabs field_78028_d = tab("redstone", () -> Items.field_151137_ax);
    public static final CreativeTabs field_78029_e = tab("transportation", () -> Items.field_151141_av);
    public static final CreativeTabs field_78039_h = tab("food", () -> Items.field_151034_e);
    public static final CreativeTabs field_78040_i = tab("tools", () -> Items.field_151046_w);
    public static final CreativeTabs field_78037_j = tab("combat", () -> Items.field_151048_u);
    public static final CreativeTabs field_78038_k = tab("brewing", () -> Items.field_151068_bn);
    public static final CreativeTabs field_78035_l = tab("materials", () -> Items.field_151043_k);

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

    private static CreativeTabs tab(String label, Supplier<Item> icon) {
        return new CreativeTabs(label) {
            public ItemStack func_78016_d() { return new ItemStack(icon.get()); }
        };
    }

    public void func_78018_a(NonNullList<ItemStack> items) {
        for (Item item : Item.field_150901_e) item.func_150895_a(this, items);
    }
}
