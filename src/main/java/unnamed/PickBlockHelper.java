/*
 * Tops up a player's stock of one item by posting a pick-block event for the shortfall. The
 * shortfall is the allowed amount (maximum minus already allocated) minus what the inventory
 * already holds. Null or empty input, a non-positive limit or no shortfall posts nothing.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;

import su.selleria.pickblock.PickBlockEvent;

public final class PickBlockHelper {
    private PickBlockHelper() {
    }

    public static void pickItem(EntityPlayer player, ItemStack stack, int maxAmount, int allocatedAmount) {
        if (player == null || stack == null || stack.func_190926_b()) {
            return;
        }

        if (maxAmount <= 0) {
            return;
        }

        // Worked example: maximum 64 and allocated 16 give 48. With 30 matching items in the
        // inventory, 18 are requested.
        int allowedAmount = maxAmount - allocatedAmount;
        if (allowedAmount <= 0) {
            return;
        }

        int amountPicked = allowedAmount - countInventory(player, stack);
        if (amountPicked <= 0) {
            return;
        }

        // The event gets a resized copy, so the caller's stack keeps its count.
        ItemStack playerStack = stack.func_77946_l();
        playerStack.func_190920_e(amountPicked);
        MinecraftForge.EVENT_BUS.post(new PickBlockEvent(player, playerStack, -2));
    }

    private static int countInventory(EntityPlayer player, ItemStack stack) {
        int amount = 0;
        // Every inventory slot is scanned. Whole stack sizes are summed for stacks that pass
        // ItemStack's item comparison against the given stack.
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            ItemStack inventoryStack = player.field_71071_by.func_70301_a(i);
            if (!inventoryStack.func_190926_b() && ItemStack.func_179545_c(inventoryStack, stack)) {
                amount += inventoryStack.func_190916_E();
            }
        }
        return amount;
    }
}
