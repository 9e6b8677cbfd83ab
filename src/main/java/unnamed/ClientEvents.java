/*
 * Client-side event handlers. While the player holds an item implementing IStorageFilter and is
 * breaking a block, they draw crack overlays on every other block of the configured area. They
 * clear those overlays when breaking stops or the break position changes. They also spawn an
 * orbiting pair of smoke puffs around players holding ModContent.areaMatrix in either hand, and
 * append two localized lines to one vanilla block's item tooltip. The highlight handler keeps the
 * computed area and the last positions in static fields between frames, and rebuilds the area only
 * after it has been set to null.
 */
package unnamed;

import java.util.HashSet;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.client.event.DrawBlockHighlightEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.nikitavov.starngelib.client.ClientTickHandler;
import ru.nikitavov.starngelib.util.itemutil.NBTTagCompoundHelper;
import su.selleria.borealisexpansion.util.interfaces.IStorageFilter;

@SideOnly(Side.CLIENT)
@Mod.EventBusSubscriber(Side.CLIENT)
public class ClientEvents {

    /**
     * Sentinel for "no position"; lastPos and lastTarget start here, and a break position equal to
     * it ends the highlight handler early.
     */
    private static final BlockPos NONE_POS = new BlockPos(-1, -1, -1);
    private static BlockPos lastPos = NONE_POS;
    private static BlockPos lastTarget = NONE_POS;
    /**
     * Positions of the current area, or null when it must be rebuilt on the next frame while
     * breaking; null also means there are no overlays left to clear.
     */
    private static HashSet<BlockPos> affectedBlocks;
    private static EnumFacing hitFacing;
    private static int blockCount;

    @SubscribeEvent
    public static void onDrawHighlight(DrawBlockHighlightEvent event) {
        Minecraft minecraft = Minecraft.func_71410_x();

        PlayerControllerMP playerController = minecraft.field_71442_b;
        if (playerController == null) return;
        EntityPlayerSP player = minecraft.field_71439_g;
        if (player == null) return;

        ItemStack heldItem = player.func_184614_ca();
        if (!(heldItem.func_77973_b() instanceof IStorageFilter)) return;
        IStorageFilter areaMinable = (IStorageFilter) heldItem.func_77973_b();

        // When not breaking, a progress of -1 removes the crack overlay at each area position, and
        // the area and face are dropped. Each overlay is keyed by the position's hash code, so
        // every block gets its own overlay id.
        if (!playerController.field_78778_j) {
            if (affectedBlocks != null) {
                for (BlockPos pos : affectedBlocks) {
                    player.field_70170_p.func_175715_c(pos.hashCode(), pos, -1);
                }
            }
            hitFacing = null;
            affectedBlocks = null;
            return;
        }

        // Taking down() here and up() below makes lastTarget equal this position, so the next
        // frame builds the area and reads the block state at the position seen on this frame.
        BlockPos currentPos = playerController.field_178895_c.func_177977_b();
        if (currentPos.equals(NONE_POS)) return;

        // The area is built once per target, from the hit face and the held item's NBT size;
        // ensureTagCompound gives the stack a compound before fromNbt reads it.
        if (affectedBlocks == null) {
            hitFacing = event.getTarget().field_178784_b;
            MiningArea size = MiningArea.fromNbt(NBTTagCompoundHelper.ensureTagCompound(heldItem));
            affectedBlocks = AreaMiner.getAreaPositionSet(player, hitFacing, lastTarget, size.getHeight(), size.getWidth(), size.getDepth());
        }

        IBlockState state = player.field_70170_p.func_180495_p(lastTarget);
        for (BlockPos pos : affectedBlocks) {
            // The centre block is skipped so it shows only the overlay drawn by the game's own
            // breaking, and a one-block area has nothing else to draw.
            if (pos.equals(lastTarget) || affectedBlocks.size() == 1) continue;
            if (AreaMiner.canBreakBlock(player, state, lastTarget, pos, player.func_184614_ca(), player.field_70170_p, areaMinable, false)) {
                // Break damage in 0..1 becomes an overlay stage: 0.45 gives (int)4.5 - 1 = 3,
                // while 0 gives -1, which clears.
                player.field_70170_p.func_175715_c(pos.hashCode(), pos, (int) (playerController.field_78770_f * 10.0F) - 1);
            }
        }

        // A new break position clears every overlay and forces the area to be rebuilt on the next
        // frame.
        if (!lastPos.equals(currentPos)) {
            for (BlockPos pos : affectedBlocks) {
                minecraft.field_71439_g.field_70170_p.func_175715_c(pos.hashCode(), pos, -1);
            }
            affectedBlocks = null;
        }
        lastPos = currentPos;
        lastTarget = lastPos.func_177984_a();
    }

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public static void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
        // Fires for every living entity; only players holding the matrix item in the main or off
        // hand emit smoke.
        if (!(event.getEntityLiving() instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) event.getEntityLiving();
        if (player.func_184614_ca().func_77973_b() == ModContent.areaMatrix || player.func_184592_cb().func_77973_b() == ModContent.areaMatrix) {
            spawnSmokeParticles(player);
        }
    }

    public static void spawnSmokeParticles(EntityPlayer player) {
        // The cycle is 3600 / 50 = 72 ticks at 5 degrees per tick, so the angle sweeps 0 to 355
        // degrees and repeats; tick 18 gives 90 degrees.
        double time = Math.toRadians((ClientTickHandler.ticksInGame % (3600 / 50)) * 5);

        float xOffset = (float) Math.sin(time) / 2F;
        float zOffset = (float) Math.cos(time) / 2F;

        // The two puffs sit on opposite sides of a circle of radius 0.5 around the player, a
        // quarter block above the position, with no velocity.
        player.func_130014_f_().func_175688_a(EnumParticleTypes.SMOKE_NORMAL, player.field_70165_t + xOffset, player.field_70163_u + 0.25D, player.field_70161_v + zOffset, 0D, 0D, 0D);
        player.func_130014_f_().func_175688_a(EnumParticleTypes.SMOKE_NORMAL, player.field_70165_t - xOffset, player.field_70163_u + 0.25D, player.field_70161_v - zOffset, 0D, 0D, 0D);
    }

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        // Only the item form of this one vanilla block gets the two extra lines, looked up by key
        // in the client's current language.
        if(event.getItemStack().func_77973_b() != Item.func_150898_a(Blocks.field_150461_bJ)) return;
        event.getToolTip().add(I18n.func_135052_a("tile.beacon.borealisexpansion.tooltip.1"));
        event.getToolTip().add(I18n.func_135052_a("tile.beacon.borealisexpansion.tooltip.2"));
    }
}
