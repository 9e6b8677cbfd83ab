package unnamed;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.api.item.ItemWithSubtypes;

public class DestructionMatrixItem extends ItemWithSubtypes {

    public DestructionMatrixItem() {
        super(ExpansionMod.instance, "material");
    }

    @Override
    public int[] collectingMetas() {
        return Arrays.stream(ExpansionItemType.values()).filter(ExpansionItemType::isEnabled).mapToInt(ExpansionItemType::getMeta).toArray();
    }

    @Override
    public String getRegistryNameSubtype(int meta) {
        return ExpansionItemType.byMeta(meta).getName();
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return func_77658_a() + "." + ExpansionItemType.byMeta(stack.func_77960_j()).getName();
    }

    @Override
    public boolean func_77636_d(ItemStack stack) {
        return ExpansionItemType.byMeta(stack.func_77960_j()).isEnchanted() || super.func_77636_d(stack);
    }
}
