package unnamed;

import net.minecraft.item.ItemStack;

public class EnergyItem extends BaseEnergyItem {
    public EnergyItem(ItemStack stack, double maxEnergy) {
        super(stack, maxEnergy);
    }
}
