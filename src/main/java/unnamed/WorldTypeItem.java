package unnamed;

import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.api.item.ItemWithSubtypes;

public class WorldTypeItem extends ItemWithSubtypes {

    public WorldTypeItem() {
        super(ExpansionMod.instance, "world_type");
    }

    @Override
    public int[] collectingMetas() {
        return WorldVariant.getMetas();
    }

    @Override
    public String getRegistryNameSubtype(int meta) {
        return WorldVariant.fromMeta(meta).func_176610_l();
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return func_77658_a() + "." + WorldVariant.fromMeta(stack.func_77960_j()).func_176610_l();
    }
}
