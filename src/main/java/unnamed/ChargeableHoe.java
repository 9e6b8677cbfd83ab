/*
 * Defines a diamond-tier hoe that cannot be repaired and registers itself under "customhoe". On a
 * server-side use, it opens the bank event handler, replays the use through the player's
 * interaction manager at an adjacent position, and then performs the normal hoe action on the
 * original block.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemHoe;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import ru.nikitavov.starngelib.registry.RegistryHandler;

import su.selleria.borealisexpansion.util.interfaces.IChargeable;

public class ChargeableHoe extends ItemHoe implements IChargeable {
	/**
	 * Guards against re-entry. It lives on the item instance, so every stack of this hoe shares
	 * it.
	 */
	private boolean processing;
	public ChargeableHoe() {
		super(Item.ToolMaterial.DIAMOND);
		this.setNoRepair();
		RegistryHandler.registryItem(ExpansionMod.instance, "customhoe", this);
	}
	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		// The flag stops recursion if the replayed interaction below calls back into this method.
		// Client calls and nested calls take the plain hoe path instead.
		if (!processing && !world.field_72995_K && player instanceof EntityPlayerMP) {
			EntityPlayerMP entityPlayerMP = (EntityPlayerMP) player;
			try {
				processing = true;
				BankEventHandler.open(entityPlayerMP);
				entityPlayerMP.field_71134_c.func_187251_a(entityPlayerMP, world, player.func_184586_b(hand), hand, pos.func_177968_d(), facing, hitX, hitY, hitZ);
				return super.func_180614_a(player, world, pos, hand, facing, hitX, hitY, hitZ);
			} finally {
				processing = false;
				BankEventHandler.close(false);
			}
		}
		return super.func_180614_a(player, world, pos, hand, facing, hitX, hitY, hitZ);
	}
}
