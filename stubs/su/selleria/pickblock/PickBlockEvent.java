// Stand-in for PickBlock (1.12): posted on the Forge bus to hand a picked stack to a player.
package su.selleria.pickblock;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PickBlockEvent extends Event {
    public PickBlockEvent(EntityPlayer player, ItemStack stack, int slot) {
    }
}
