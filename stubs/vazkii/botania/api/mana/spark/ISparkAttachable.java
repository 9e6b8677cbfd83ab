// Stand-in for Botania API (1.12): a mana block that a spark can be attached to.
package vazkii.botania.api.mana.spark;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import vazkii.botania.api.mana.IManaReceiver;

public interface ISparkAttachable extends IManaReceiver {
    boolean canAttachSpark(ItemStack stack);

    void attachSpark(ISparkEntity entity);

    int getAvailableSpaceForMana();

    ISparkEntity getAttachedSpark();

    boolean areIncomingTranfersDone();

    default BlockPos getPositionForSpark(BlockPos fallback, EntityPlayer player, ItemStack stack, EnumFacing facing) {
        return fallback;
    }
}
