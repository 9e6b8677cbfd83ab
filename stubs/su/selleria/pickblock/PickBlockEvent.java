// Stand-in for PickBlock (1.12): posted on the Forge bus to hand a picked stack to a player.
package su.selleria.pickblock;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PickBlockEvent extends Event {
    private final EntityPlayer player;
    private final ItemStack stack;
    private final int slot;

    public PickBlockEvent(EntityPlayer player, ItemStack stack, int slot) {
        this.player = player;
        this.stack = stack;
        this.slot = slot;
    }

    public EntityPlayer getPlayer() {
        return player;
    }

    public ItemStack getStack() {
        return stack;
    }

    /** The target slot; negative when the mod picks one. */
    public int getSlot() {
        return slot;
    }
}
