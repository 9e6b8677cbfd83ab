package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.api.item.ItemWithSubtypes;

public class ArmorItem extends ItemWithSubtypes {

    private final MercenaryEquipment.EquipmentType type;

    public ArmorItem(MercenaryEquipment.EquipmentType type) {
        super(ExpansionMod.instance, type.getRegistryName());
        this.type = type;
    }

    @Override
    public int[] collectingMetas() {
        return MercenaryEquipment.listByType(type).stream().mapToInt(MercenaryEquipment::getMeta).toArray();
    }

    @Override
    public String getRegistryNameSubtype(int meta) {
        return MercenaryEquipment.getByTypeAndIndex(type, meta).map(MercenaryEquipment::getVariant).orElse("null");
    }

    public static boolean matches(ItemStack stack, MercenaryEquipment.EquipmentType type) {
        return stack != null && !stack.func_190926_b() && stack.func_77973_b() == ModContent.handlersByType.get(type);
    }

    public static int getSetBonus(List<ItemStack> stacks) {
        return ArmorSetBonus.getSetBonus(piecesOf(stacks));
    }

    public static ModifierStats statsFor(List<ItemStack> stacks) {
        return ModifierStats.combine(piecesOf(stacks));
    }

    private static List<MercenaryEquipment> piecesOf(List<ItemStack> stacks) {
        List<MercenaryEquipment> pieces = new ArrayList<>();
        for (ItemStack stack : stacks) {
            if (stack == null || stack.func_190926_b() || !(stack.func_77973_b() instanceof ArmorItem)) continue;
            MercenaryEquipment.getByTypeAndIndex(((ArmorItem) stack.func_77973_b()).type, stack.func_77960_j()).ifPresent(pieces::add);
        }
        return pieces;
    }
}
