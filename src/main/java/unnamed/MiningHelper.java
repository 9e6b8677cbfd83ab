/*
 * Breaks blocks in an area for a tool whose item implements IStorageFilter. mineArea builds a
 * material filter from the tool and wraps the work between BankEventHandler.open and close.
 * mineBlocks then mines each matching block in the min–max box and then the origin. mineBlock does
 * the per-block checks, fires Forge's break event, produces hammer or normal drops, awards
 * experience and damages the tool. canMine is a separate single-block check of similar conditions.
 */
package unnamed;

import java.util.function.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

import ru.nikitavov.starngelib.util.itemutil.NBTTagCompoundHelper;

import su.selleria.borealisexpansion.util.interfaces.IStorageFilter;
import su.selleria.borealisexpansion.util.interfaces.IDamageableItem;

public class MiningHelper {
	
	public static final MiningHelper INSTANCE = new MiningHelper();
	
	/**
	 * True only if the material is in the tool's list, the block is not air, its hardness is above
	 * zero, a DarkCrystalBlock is paired with an ore tool, and the player can harvest it.
	 */
	public boolean canMine(EntityPlayer player, World world, ItemStack stack, IBlockState state, BlockPos pos,
						   IStorageFilter tool) {
		if (!tool.getMaterials().contains(state.func_185904_a())) {
			return false;
		}
		if (state.func_177230_c().isAir(state, world, pos)) {
			return false;
		}
		if (state.func_185887_b(world, pos) <= 0F) {
			return false;
		}
		if (state.func_177230_c() instanceof DarkCrystalBlock &&
				!DarkCrystalBlock.isOreTool(stack)) {
			return false;
		}
		if (!state.func_177230_c() .canHarvestBlock(player.field_70170_p, pos, player))
			return false;
		
		return true;
	}
	
	public void mineArea(EntityPlayerMP player, World world, BlockPos pos, BlockPos min,
						 BlockPos max, ItemStack stack, EnumFacing side) {
		if (!(stack.func_77973_b() instanceof IStorageFilter)) {
			return;
		}
		
		IStorageFilter tool = (IStorageFilter)stack.func_77973_b();
		
		// Computed once from the origin block, so every position in the area is filtered by the
		// same rule.
		boolean isAllowed = world.func_180495_p(pos).func_177230_c() instanceof DarkCrystalBlock;
		
		// ore blocks are only mined in the area when the origin block is an ore block
		Predicate<IBlockState> filter = state -> {
			if (state == null) {
				return false;
			}
			
			boolean isMaterial = tool.getMaterials().contains(state.func_185904_a());
			
			if (isAllowed) {
				return isMaterial;
			}
			
			return isMaterial && !(state.func_177230_c() instanceof DarkCrystalBlock);
		};
		
		try {
			BankEventHandler.open(player);
			mineBlocks(player, stack, world, pos, min, max, filter);
		} finally {
			// Kept in finally so close runs even if mining throws.
			BankEventHandler.close(false);
		}
	}
	
	public static void mineBlocks(EntityPlayerMP player, ItemStack stack, World world, BlockPos originBlockPos,
								  BlockPos min, BlockPos max, Predicate<IBlockState> matcher) {
		// The area is mined only when the origin itself passes the matcher; the origin is
		// attempted afterwards in either case.
		if (matcher.test(world.func_180495_p(originBlockPos))) {
			for (BlockPos posOfBlock : BlockPos.func_177980_a(min, max)) {
				if (posOfBlock.equals(originBlockPos)) {
					continue;
				}

				// The origin is skipped above, so this flag is always false here and each area
				// block is tested against the matcher.
				mineBlock(player, stack, world, posOfBlock, matcher, originBlockPos.equals(posOfBlock));
			}
		}
		// The origin goes last with the flag true, which bypasses the matcher in mineBlock; the
		// remaining checks still apply.
		mineBlock(player, stack, world, originBlockPos, matcher, true);
	}
	
	public static void mineBlock(EntityPlayerMP player, ItemStack stack, World world, BlockPos pos,
								 Predicate<IBlockState> matcher, boolean shouldCheckTool) {
		// Positions in unloaded chunks are skipped rather than loaded.
		if (!world.func_175667_e(pos)) {
			return;
		}
		IBlockState state = world.func_180495_p(pos);
		Block block = state.func_177230_c();

		if (world.field_72995_K) {
			return;
		}
		
		if (!shouldCheckTool && !matcher.test(state)) {
			return;
		}
		
		// first check if the block can be mined
		if (block.isAir(state, world, pos)) {
			return;      // can't mine air
		}
		
		float blockHardness = state.func_185903_a(player, world, pos);
		if (blockHardness <= 0F) {
			return;   // unbreakable
		}
		
		// only harvestable blocks
		if (!block.canHarvestBlock(player.field_70170_p, pos, player)) {
			return;
		}
		
		// Forge returns -1 when a listener cancels the break, otherwise the experience to award.
		int xp = ForgeHooks.onBlockBreakEvent(world, player.field_71134_c.func_73081_b(), player, pos);
		if (xp == -1) {
			return;
		}
		
		
		// In creative mode the block is just cleared, with no drops, experience or tool damage.
		if (player.field_71075_bZ.field_75098_d) {
			world.func_175698_g(pos);
			return;
		}
		
		TileEntity tile = world.func_175625_s(pos);
		
		// serverside we do the following:
		if (block.removedByPlayer(state, world, pos, player, true)) {
			// Missing compounds or keys read as an empty tag and 0, so luck defaults to 0.
			int luck = NBTTagCompoundHelper.ensureTagCompound(stack).func_74775_l("accurate").func_74762_e("hummerLuck");
			NonNullList<ItemStack> list = ExpansionMod.exNihiloProxy.getHammerDrops(stack,
					world.field_73012_v, state,
					DarkEnergyMaterials.DARK_ENERGY_MATERIAL.func_77996_d(), luck);
			// An empty hammer result means the normal vanilla destroy-and-harvest path produces
			// the drops instead.
			if (list.isEmpty()) {
				// normal playbreaking
				// serverside we destroy and drop the block
				block.func_176206_d(world, pos, state);
				block.func_180657_a(world, player, pos, state, tile, stack);
			} else {
				for (ItemStack itemStack : list) {
					Block.func_180635_a(world, pos, itemStack);
				}
			}
			// Experience is given straight to the player, and only when the block was actually
			// removed.
			player.func_71023_q(xp);
		}
		if (player.func_184812_l_()) {
			return;
		}

		// One point of damage is applied per block that passed the break event, even if
		// removedByPlayer returned false.
		if (stack.func_77973_b() instanceof IDamageableItem) {
			((IDamageableItem)stack.func_77973_b()).damageItem(stack, 1, player);
		} else {
			stack.func_77972_a(1, player);
		}
	}
	
	
}
