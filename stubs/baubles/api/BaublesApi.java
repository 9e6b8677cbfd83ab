// Stand-in for Baubles API (1.12): each player's bauble inventory.
package baubles.api;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public final class BaublesApi {
    private static final int SLOTS = 7;

    private static final Map<EntityPlayer, ItemStackHandler> HANDLERS = new WeakHashMap<>();

    private BaublesApi() {
    }

    public static IItemHandler getBaublesHandler(EntityPlayer player) {
        synchronized (HANDLERS) {
            return HANDLERS.computeIfAbsent(player, p -> new ItemStackHandler(SLOTS));
        }
    }

    /** The first slot holding the item, or -1. */
    public static int isBaubleEquipped(EntityPlayer player, Item item) {
        IItemHandler handler = getBaublesHandler(player);
        for (int i = 0; i < handler.getSlots(); i++) {
            ItemStack stack = handler.getStackInSlot(i);
            if (!stack.func_190926_b() && stack.func_77973_b() == item) {
                return i;
            }
        }
        return -1;
    }
}
