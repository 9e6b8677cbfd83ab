/*
 * Item whose subtypes are material kinds: each damage value is an ordinal of MaterialType, and
 * only kinds that have a base prefix listed among their own kinds become metas. Those metas drive
 * the creative listing and the model registration. Names join the kind's registry name with its
 * base prefix.
 */
package unnamed;

import java.util.Arrays;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.client.model.ModelLoader;

import ru.nikitavov.starngelib.api.item.ItemWithSubtypes;

public class BorealisItem extends ItemWithSubtypes {

    public BorealisItem() {
        // Registers this instance in KindVariant.instances under each OrePrefix whose isBase() is
        // true.
        this("base");
        for (OrePrefix ex : OrePrefix.values()) {
            if (ex.isBase()) KindVariant.instances.put(ex, this);
        }
    }

    public BorealisItem(String suffixToName){
        super(ExpansionMod.instance, suffixToName);
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> subItems) {
        if (this.func_194125_a(tab)) {
            for(int meta : getMetas()) {
                subItems.add(new ItemStack(this, 1, meta));
            }
        }
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        // Damage indexes MaterialType.values() directly, so damage 2 names the third kind; a
        // damage outside that range throws ArrayIndexOutOfBoundsException.
        return func_77658_a()
                + "/"
                + MaterialType.values()[stack.func_77960_j()].registryName();
    }

    @Override
    public int[] collectingMetas() {
        // A kind is kept only if it has a base prefix and that prefix appears in its own kind
        // list; the ordinals of the kept kinds become the metas.
        return Arrays.stream(MaterialType.values()).filter(kind -> {
            OrePrefix basicMaterial = MaterialRegistry.getBase(kind);
            return basicMaterial != null && MaterialRegistry.getKinds(kind).contains(basicMaterial);
        }).mapToInt(Enum::ordinal).toArray();
    }

    @Override
    public String getRegistryNameSubtype(int variant) {
        MaterialType kind = MaterialType.values()[variant];
        OrePrefix material = MaterialRegistry.getBase(kind);

        // Kinds based on BASIC use the bare kind name; any other base gives "<prefix>/<kind>".
        if(material != OrePrefix.BASIC){
            return material.getRegistryName() + "/" + kind.registryName();
        }
        return kind.registryName();
    }

    protected OrePrefix variantAt(int variant) {
        return MaterialRegistry.getBase(MaterialType.values()[variant]);
    }

    @Override
    public boolean func_77636_d(ItemStack stack) {
        OrePrefix bMaterial = variantAt(stack.func_77960_j());
        // True when the kind has a base and its registry variant for that base is enabled;
        // otherwise the parent decides.
        if (bMaterial != null && MaterialRegistry.getVariant(MaterialType.values()[stack.func_77960_j()], bMaterial).isEnabled()) {
            return true;
        }
        return super.func_77636_d(stack);
    }

    @Override
    public boolean ignoreDefaultModels() {
        return true;
    }

    @Override
    public void registryAdditionalModels() {
        for(int meta : getMetas()) {
            // Each model path reuses the subtype name under the borealisexpansion domain, with the
            // inventory variant.
            ModelLoader.setCustomModelResourceLocation(this, meta, new ModelResourceLocation("borealisexpansion:" + getRegistryNameSubtype(meta), "inventory"));
        }
    }

}
