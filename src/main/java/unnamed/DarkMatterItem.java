/*
 * Defines an item whose metadata subtypes come from DarkMatterType. Registry names, translation
 * keys and creative tab entries all follow the enabled metas and their names. A nested subclass
 * adds an enchantment glint and a custom rarity.
 */
package unnamed;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.common.IRarity;

import ru.nikitavov.starngelib.api.item.ItemWithSubtypes;

public class DarkMatterItem extends ItemWithSubtypes {
    public DarkMatterItem(String name) {
        super(ModTabs.TAB, name);
    }

    @Override
    public int[] collectingMetas() {
        return DarkMatterType.getEnabledMetas();
    }

    @Override
    public String getRegistryNameSubtype(int meta) {
        return DarkMatterType.fromMeta(meta).func_176610_l();
    }

    /**
     * Appends the subtype name to the base key, so each meta gets its own translation key.
     */
    @Override
    public String func_77667_c(ItemStack stack) {

        return this.func_77658_a() + "." + DarkMatterType.fromMeta(stack.func_77960_j()).func_176610_l();
    }

    /**
     * Adds one stack of size 1 for each enabled meta, but only for a tab this item belongs to.
     */
    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (this.func_194125_a(tab))
            for (int meta : DarkMatterType.getEnabledMetas())
                items.add(new ItemStack(this, 1, meta));
    }

    public static class GlowingDarkMatterItem extends DarkMatterItem {
        public GlowingDarkMatterItem(String name) {
            super(name);
        }

        /**
         * Always shows the enchantment glint.
         */
        @Override
        public boolean func_77636_d(ItemStack stack) {
            return true;
        }


        @Override
        public IRarity getForgeRarity(ItemStack stack) {
            return WitherRarities.awakenedRarity;
        }
    }
}
