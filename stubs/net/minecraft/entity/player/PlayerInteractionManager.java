// Stand-in for Minecraft 1.12.2 (with Forge additions): server-side block breaking and item use of a player.
package net.minecraft.entity.player;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraft.world.World;

public class PlayerInteractionManager {
    public World field_73092_a;
    public EntityPlayerMP field_73090_b;
    private GameType gameType = GameType.NOT_SET;

    public PlayerInteractionManager(World world) { this.field_73092_a = world; }

    public void func_73076_a(GameType type) {
        this.gameType = type;
        if (field_73090_b != null) {
            field_73090_b.field_71075_bZ.field_75098_d = type.func_77145_d();
            field_73090_b.field_71075_bZ.field_75101_c = type.func_77145_d() || type == GameType.SPECTATOR;
        }
    }

    public GameType func_73081_b() { return gameType; }

    public boolean func_73083_d() { return gameType.func_77145_d(); }

    public double getBlockReachDistance() { return gameType.func_77145_d() ? 5.0D : 4.5D; }

    public void setBlockReachDistance(double distance) {}

    public boolean func_180237_b(BlockPos pos) {
        IBlockState state = field_73092_a.func_180495_p(pos);
        Block block = state.func_177230_c();
        if (block.isAir(state, field_73092_a, pos)) return false;
        if (gameType.func_82752_c()) return false;
        if (net.minecraftforge.common.ForgeHooks.onBlockBreakEvent(field_73092_a, gameType, field_73090_b, pos) == -1) return false;
        TileEntity te = field_73092_a.func_175625_s(pos);
        ItemStack stack = field_73090_b.func_184614_ca();
        if (!stack.func_190926_b() && stack.func_77973_b().onBlockStartBreak(stack, pos, field_73090_b)) return false;
        if (gameType.func_77145_d()) {
            block.removedByPlayer(state, field_73092_a, pos, field_73090_b, false);
            return true;
        }
        boolean canHarvest = block.canHarvestBlock(field_73092_a, pos, field_73090_b);
        ItemStack copy = stack.func_190926_b() ? ItemStack.field_190927_a : stack.func_77946_l();
        if (!stack.func_190926_b()) {
            stack.func_77973_b().func_179218_a(stack, field_73092_a, state, pos, field_73090_b);
        }
        boolean removed = block.removedByPlayer(state, field_73092_a, pos, field_73090_b, canHarvest);
        if (removed) block.func_176206_d(field_73092_a, pos, state);
        if (removed && canHarvest) block.func_180657_a(field_73092_a, field_73090_b, pos, state, te, copy);
        return removed;
    }

    public EnumActionResult func_187251_a(EntityPlayer player, World world, ItemStack stack, EnumHand hand, BlockPos pos, EnumFacing facing,
            float hitX, float hitY, float hitZ) {
        if (gameType == GameType.SPECTATOR) return EnumActionResult.PASS;
        net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock event =
                new net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock(player, pos);
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        if (!stack.func_190926_b()) {
            EnumActionResult r = stack.func_77973_b().onItemUseFirst(player, world, pos, facing, hitX, hitY, hitZ, hand);
            if (r != EnumActionResult.PASS) return r;
        }
        IBlockState state = world.func_180495_p(pos);
        if (!player.func_70093_af() || player.func_184614_ca().func_190926_b() && player.func_184592_cb().func_190926_b()) {
            if (state.func_177230_c().func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ)) return EnumActionResult.SUCCESS;
        }
        if (stack.func_190926_b()) return EnumActionResult.PASS;
        return stack.func_77973_b().func_180614_a(player, world, pos, hand, facing, hitX, hitY, hitZ);
    }
}
