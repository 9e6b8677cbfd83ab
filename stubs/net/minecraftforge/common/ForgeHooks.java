// Stand-in for Forge 1.12.2: hook deciding whether a player may break a block.
package net.minecraftforge.common;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraft.world.World;

public class ForgeHooks {
    /**
     * Returns -1 when the player may not break the block at pos (spectator or adventure mode, or creative mode with a
     * sword in the main hand), else the experience the break drops, which is 0 here (no block drops experience).
     */
    public static int onBlockBreakEvent(World world, GameType gameType, EntityPlayerMP player, BlockPos pos) {
        if (gameType == GameType.SPECTATOR || gameType == GameType.ADVENTURE) return -1;
        if (gameType == GameType.CREATIVE) {
            ItemStack held = player.func_184614_ca();
            if (!held.func_190926_b() && held.func_77973_b() instanceof ItemSword) return -1;
        }
        return 0;
    }
}
