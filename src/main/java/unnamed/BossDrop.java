package unnamed;

import net.minecraft.item.ItemStack;

public class BossDrop extends DropGroup {

    public BossDrop(ItemStack stack, double chance) {
        super(stack, chance);
    }
}
