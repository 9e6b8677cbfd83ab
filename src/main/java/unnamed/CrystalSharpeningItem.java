/*
 * Item with metadata subtypes whose names come from SharpeningType. SharpeningType.loadedMetas()
 * decides both which metas are collected for registration and which stacks appear in a creative
 * tab, so the two lists always match.
 */
package unnamed;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

import ru.nikitavov.starngelib.api.item.ItemWithSubtypes;

public class CrystalSharpeningItem extends ItemWithSubtypes {

    public CrystalSharpeningItem() {
        super(ExpansionMod.instance, "crystal_sharpening");
    }

    @Override
    public int[] collectingMetas() {
        return SharpeningType.loadedMetas();
    }

    @Override
    public String getRegistryNameSubtype(int meta) {
        return SharpeningType.fromMeta(meta).func_176610_l();
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        // The name key is the base key plus "." plus the subtype name looked up from the stack's
        // metadata.
        return func_77658_a() + "." + SharpeningType.fromMeta(stack.func_77960_j()).func_176610_l();
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        // Fills the list only when func_194125_a accepts this tab, adding one stack of count 1 per
        // loaded meta.
        if (func_194125_a(tab)) {
            int[] metas = SharpeningType.loadedMetas();
            for (int meta : metas) {
                items.add(new ItemStack(this, 1, meta));
            }
        }
    }
}
