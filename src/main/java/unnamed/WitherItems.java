package unnamed;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public final class WitherItems {

    public static final ItemStack FIRST_INPUT = new ItemStack(Items.field_151144_bL, 1, 1);
    public static final ItemStack SECOND_INPUT = new ItemStack(Blocks.field_150425_aM);

    private WitherItems() {
    }
}
