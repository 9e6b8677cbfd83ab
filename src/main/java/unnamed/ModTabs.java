/*
 * Defines the mod's creative tab, with one TAB_ICON block at metadata 1 as its icon.
 */
package unnamed;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;

public class ModTabs {

    public static final CreativeTabs TAB = new CreativeTabs("borealis.expansion") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(ModBlocks.TAB_ICON, 1, 1);
        }
    };

}
