/*
 * Item with one subtype per SkyType constant except the first. Each subtype is named after its
 * lowercased constant and listed as a single stack in the creative tab.
 */
package unnamed;

import java.util.stream.IntStream;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

import ru.nikitavov.starngelib.api.item.ItemWithSubtypes;

public class SkyboxTypeItem extends ItemWithSubtypes {

    public SkyboxTypeItem() {
        super(ExpansionMod.instance, "skybox_type");
        this.func_77625_d(1);
    }

    @Override
    public int[] collectingMetas() {
        // Starts at 1, so the constant with ordinal 0 gets no meta: with four constants the metas
        // are 1, 2 and 3.
        return IntStream.range(1, SkyType.values().length).toArray();
    }

    @Override
    public String getRegistryNameSubtype(final int meta) {
        // Metas at or past the number of constants map to the string "null".
        return meta < SkyType.values().length ? SkyType.values()[meta].name() : "null";
    }

    @Override
    public String func_77667_c(final ItemStack stack) {
        // Builds the key as the base value plus a dot plus the lowercased constant name for the
        // stack's metadata.
        return this.func_77658_a() + "." + this.getRegistryNameSubtype(stack.func_77960_j()).toLowerCase();
    }

    @Override
    public void func_150895_a(final CreativeTabs tab, final NonNullList<ItemStack> items) {
        if (!this.func_194125_a(tab)) {
            return;
        }
        for (final int meta : this.getMetas()) {
            items.add(new ItemStack(this, 1, meta));
        }
    }
}
