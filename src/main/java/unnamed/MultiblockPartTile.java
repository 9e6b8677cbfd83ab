/*
 * Multiblock part tile that stands in for a master tile at a stored position and forwards nearly
 * all behaviour to it. Capability lookups first ask a CapabilityTileInterface master with this
 * part's offset, otherwise the master tile directly, and finally the part itself. IC2 energy,
 * Botania mana and spark, and AE2 grid calls are relayed when the master implements the matching
 * interface, with neutral defaults otherwise. Only masterPos is saved and synced, as a long under
 * "masterPos", and every master lookup goes through getMasterTile, so an unlinked or unreachable
 * master makes all forwarding fall back.
 */
package unnamed;

import appeng.api.networking.IGridHost;
import appeng.api.networking.IGridNode;
import appeng.api.util.AECableType;
import appeng.api.util.AEPartLocation;

import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergyEmitter;
import ic2.api.energy.tile.IEnergySink;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.common.Optional;

import ru.nikitavov.starngelib.api.block.tileBlock.BlockWithComponent;
import ru.nikitavov.starngelib.api.tile.TileWithComponent;

import vazkii.botania.api.mana.IManaReceiver;
import vazkii.botania.api.mana.spark.ISparkAttachable;
import vazkii.botania.api.mana.spark.ISparkEntity;

@Optional.InterfaceList({
		@Optional.Interface(modid = "botania", iface = "vazkii.botania.api.mana.IManaReceiver")
		, @Optional.Interface(modid = "botania", iface = "vazkii.botania.api.mana.spark.ISparkAttachable")
		, @Optional.Interface(modid = "ic2", iface = "ic2.api.energy.tile.IEnergySink", striprefs = true)
		, @Optional.Interface(modid = "appliedenergistics2", iface = "appeng.api.networking.IGridHost", striprefs = true)
})
public class MultiblockPartTile extends TileEntity implements IGridHost, IEnergySink, IManaReceiver, ISparkAttachable
{
	// Null means unlinked; every forwarding method then returns its default.
	private BlockPos masterPos;
	// Tracks whether the IC2 load event was posted, so load and unload events are each posted once
	// per registration.
	private boolean energyAdded = false;

	// After storing, calls func_70296_d and, when a world is present, func_184138_a with the same
	// state as old and new, so the new link is pushed through the update packet.
	public void setMasterPos(BlockPos masterPos)
	{
		this.masterPos = masterPos;
		this.func_70296_d();
		if (this.field_145850_b != null)
		{
			IBlockState state = this.field_145850_b.func_180495_p(this.field_174879_c);
			this.field_145850_b.func_184138_a(this.field_174879_c, state, state, 3);
		}
	}

	public BlockPos getMasterPos()
	{
		return this.masterPos;
	}

	// Null when unlinked, when there is no world, or when func_175667_e is false for the master
	// position; the tile is fetched only after these checks.
	@Nullable
	public TileEntity getMasterTile()
	{
		if (this.masterPos == null || this.field_145850_b == null || !this.field_145850_b.func_175667_e(this.masterPos))
		{
			return null;
		}

		return this.field_145850_b.func_175625_s(this.masterPos);
	}

	// True only for a linked part in a world whose master position fails func_175667_e; unlinked
	// parts report false.
	public boolean isMasterMissing()
	{
		return this.masterPos != null && this.field_145850_b != null && !this.field_145850_b.func_175667_e(this.masterPos);
	}

	@Nullable
	public CapabilityTileInterface getMaster()
	{
		TileEntity te = this.getMasterTile();
		return te instanceof CapabilityTileInterface ? (CapabilityTileInterface) te : null;
	}

	// Does nothing without a CapabilityTileInterface master or while it is already disassembling;
	// disassemble runs first, so calls from other parts during teardown return early on
	// isDisassembling.
	public void breakMaster()
	{
		CapabilityTileInterface master = getMaster();

		if (master == null || master.isDisassembling()) return;

		master.disassemble();
		// A non-null master already proves masterPos and field_145850_b were set; the drop and
		// removal happen only when field_72995_K is false and func_175623_d is false for the
		// master position.
		if (this.masterPos != null && !this.field_145850_b.field_72995_K && !this.field_145850_b.func_175623_d(this.masterPos))
		{
			IBlockState targetState = this.field_145850_b.func_180495_p(this.masterPos);
			Block targetBlock = targetState.func_177230_c();
			TileEntity te = this.field_145850_b.func_175625_s(this.masterPos);

			// Component blocks drop their harvest stack carrying the tile's stored NBT; any other
			// block uses its own func_176226_b drop with 0.
			if (te instanceof TileWithComponent && targetBlock instanceof BlockWithComponent)
			{
				ItemStack drop = ((BlockWithComponent) targetBlock).getHarvestStack(targetState);
				NBTTagCompound tileCompound = new NBTTagCompound();
				((TileWithComponent) te).storeTileToNbt(targetBlock, tileCompound);

				// An empty compound is not attached, so the drop keeps no tag.
				if (!tileCompound.func_82582_d())
				{
					drop.func_77982_d(tileCompound);
				}

				Block.func_180635_a(this.field_145850_b, this.masterPos, drop);
			}
			else
			{
				targetBlock.func_176226_b(this.field_145850_b, this.masterPos, targetState, 0);
			}

			// The master block is removed after its drop is produced, on both branches.
			this.field_145850_b.func_175698_g(this.masterPos);
		}
	}

	@Nullable
	private BlockPos getOffsetToMaster()
	{
		// Null when unlinked, which sends capability lookups down the plain-tile branch.
		return this.masterPos == null ? null : this.field_174879_c.func_177973_b(this.masterPos);
	}

	@Override
	public boolean hasCapability(@Nonnull Capability<?> capability, @Nullable EnumFacing facing)
	{
		CapabilityTileInterface master = this.getMaster();
		BlockPos offset = this.getOffsetToMaster();

		// When a CapabilityTileInterface master answers false, the master tile's own hasCapability
		// is not asked; the check goes straight to super.
		if (master != null && offset != null)
		{
			if (master.hasCapabilityAt(offset, capability, facing)) return true;
		}
		else
		{
			TileEntity te = this.getMasterTile();
			if (te != null && te.hasCapability(capability, facing)) return true;
		}

		return super.hasCapability(capability, facing);
	}

	@Override
	@Nullable
	public <T> T getCapability(@Nonnull Capability<T> capability, @Nullable EnumFacing facing)
	{
		CapabilityTileInterface master = this.getMaster();
		BlockPos offset = this.getOffsetToMaster();

		// Same routing as hasCapability; a null from the master falls back to the part's own
		// capabilities.
		if (master != null && offset != null)
		{
			Object instance = master.getCapabilityAt(offset, capability, facing);
			if (instance != null) return (T) instance;
		}
		else
		{
			TileEntity te = this.getMasterTile();

			if (te != null)
			{
				T instance = te.getCapability(capability, facing);
				if (instance != null) return instance;
			}
		}

		return super.getCapability(capability, facing);
	}

	@Override
	@Nullable
	@Optional.Method(modid = "appliedenergistics2")
	public IGridNode getGridNode(AEPartLocation location)
	{
		// Offers no node on the side whose offset leads to the master position, and none when
		// unlinked or when the master is not an IGridHost.
		if (this.masterPos == null || this.field_145850_b == null) return null;

		if (this.field_174879_c.func_177982_a(location.xOffset, location.yOffset, location.zOffset).equals(masterPos)) return null;

		TileEntity te = this.getMasterTile();
		return te instanceof IGridHost ? ((IGridHost) te).getGridNode(location) : null;
	}

	@Optional.Method(modid = "appliedenergistics2")
	public AECableType getCableConnectionType(AEPartLocation location)
	{
		return AECableType.SMART;
	}

	// Removes the master block with func_175655_b, only when field_72995_K is false and a master
	// is linked.
	@Optional.Method(modid = "appliedenergistics2")
	public void securityBreak()
	{
		if (this.field_145850_b != null && !this.field_145850_b.field_72995_K && this.masterPos != null)
		{
			this.field_145850_b.func_175655_b(this.masterPos, true);
		}
	}

	// IC2 energy

	public boolean acceptsEnergyFrom(IEnergyEmitter emitter, EnumFacing side)
	{
		// Accepts from every side whenever a CapabilityTileInterface master exists, even when that
		// master is not an IEnergySink; injectEnergy then hands the whole amount back as unused.
		return this.getMaster() != null;
	}

	public int getSinkTier()
	{
		CapabilityTileInterface master = this.getMaster();
		// Tier 1 is reported while no master is found.
		return master != null ? master.getSinkTier() : 1;
	}

	public double getDemandedEnergy()
	{
		TileEntity master = this.getMasterTile();
		return master instanceof IEnergySink ? ((IEnergySink) master).getDemandedEnergy() : 0;
	}

	public double injectEnergy(EnumFacing directionFrom, double amount, double voltage)
	{
		TileEntity master = this.getMasterTile();
		return master instanceof IEnergySink ? ((IEnergySink) master).injectEnergy(directionFrom, amount, voltage) : amount;
	}

	@Override
	@Optional.Method(modid = "ic2")
	public void onLoad()
	{
		super.onLoad();

		// Posts the load event only when field_72995_K is false and not yet registered, so
		// repeated onLoad calls do not register twice.
		if (!this.field_145850_b.field_72995_K && !this.energyAdded)
		{
			MinecraftForge.EVENT_BUS.post(new EnergyTileLoadEvent(this));
			this.energyAdded = true;
		}
	}

	@Override
	@Optional.Method(modid = "ic2")
	public void func_145843_s()
	{
		// func_145843_s and onChunkUnload share this guard; whichever runs first unregisters and
		// the other posts nothing.
		if (!this.field_145850_b.field_72995_K && this.energyAdded)
		{
			MinecraftForge.EVENT_BUS.post(new EnergyTileUnloadEvent(this));
			this.energyAdded = false;
		}
		super.func_145843_s();
	}

	@Override
	@Optional.Method(modid = "ic2")
	public void onChunkUnload()
	{
		if (!this.field_145850_b.field_72995_K && this.energyAdded)
		{
			MinecraftForge.EVENT_BUS.post(new EnergyTileUnloadEvent(this));
			this.energyAdded = false;
		}
		super.onChunkUnload();
	}

	// Botania mana and spark calls, forwarded to the master tile
	@Override
	@Optional.Method(modid = "botania")
	public boolean isFull()
	{
		TileEntity master = this.getMasterTile();
		// With no mana-receiving master the part reports full, so nothing is pushed into it.
		return !(master instanceof IManaReceiver) || ((IManaReceiver) master).isFull();
	}

	@Override
	@Optional.Method(modid = "botania")
	public void recieveMana(int mana)
	{
		TileEntity master = this.getMasterTile();
		if (master instanceof IManaReceiver)
		{
			((IManaReceiver) master).recieveMana(mana);
		}
	}

	@Override
	@Optional.Method(modid = "botania")
	public boolean canRecieveManaFromBursts()
	{
		TileEntity master = this.getMasterTile();
		// Bursts are refused unless the master is an IManaReceiver that accepts them.
		return master instanceof IManaReceiver && ((IManaReceiver) master).canRecieveManaFromBursts();
	}

	@Override
	@Optional.Method(modid = "botania")
	public int getCurrentMana()
	{
		TileEntity master = this.getMasterTile();
		return master instanceof IManaReceiver ? ((IManaReceiver) master).getCurrentMana() : 0;
	}

	@Override
	@Optional.Method(modid = "botania")
	public boolean canAttachSpark(ItemStack stack)
	{
		TileEntity master = this.getMasterTile();
		return master instanceof ISparkAttachable && ((ISparkAttachable) master).canAttachSpark(stack);
	}

	@Override
	@Optional.Method(modid = "botania")
	public void attachSpark(ISparkEntity entity)
	{
		TileEntity master = this.getMasterTile();
		if (master instanceof ISparkAttachable)
		{
			((ISparkAttachable) master).attachSpark(entity);
		}
	}

	@Override
	@Optional.Method(modid = "botania")
	public int getAvailableSpaceForMana()
	{
		TileEntity master = this.getMasterTile();
		return master instanceof ISparkAttachable ? ((ISparkAttachable) master).getAvailableSpaceForMana() : 0;
	}

	@Override
	@Optional.Method(modid = "botania")
	public ISparkEntity getAttachedSpark()
	{
		TileEntity master = this.getMasterTile();
		return master instanceof ISparkAttachable ? ((ISparkAttachable) master).getAttachedSpark() : null;
	}

	@Override
	@Optional.Method(modid = "botania")
	public boolean areIncomingTranfersDone()
	{
		TileEntity master = this.getMasterTile();
		// Reports transfers done when no spark-capable master exists, so nothing waits on the
		// part.
		return !(master instanceof ISparkAttachable) || ((ISparkAttachable) master).areIncomingTranfersDone();
	}

	@Optional.Method(modid = "botania")
	public BlockPos getProxyPos(BlockPos fallback)
	{
		// Resolves to the master position when linked, else the given fallback.
		return this.masterPos != null ? this.masterPos : fallback;
	}

	@Override
	@Optional.Method(modid = "botania")
	public BlockPos getPositionForSpark(BlockPos fallback, EntityPlayer player, ItemStack stack, EnumFacing facing)
	{
		TileEntity master = this.getMasterTile();
		// Passes the master's own position from func_174877_v as the fallback, not the part's
		// position.
		return master instanceof ISparkAttachable
			? ((ISparkAttachable) master).getPositionForSpark(master.func_174877_v(), player, stack, facing)
			: fallback;
	}

	@Override
	@Nonnull
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		super.func_189515_b(compound);

		if (this.masterPos != null)
		{
			// Stored as a long via func_177986_g, and omitted entirely while unlinked.
			compound.func_74772_a("masterPos", this.masterPos.func_177986_g());
		}

		return compound;
	}

	@Override
	public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);

		// When the key is absent, masterPos keeps its current value rather than being cleared.
		if (compound.func_74764_b("masterPos"))
		{
			this.masterPos = BlockPos.func_177969_a(compound.func_74763_f("masterPos"));
		}
	}

	@Nonnull
	public NBTTagCompound func_189517_E_()
	{
		// The update tag is the full saved data, so clients receive masterPos along with the base
		// fields.
		return this.func_189515_b(new NBTTagCompound());
	}

	public void handleUpdateTag(NBTTagCompound tag)
	{
		// Both client paths, the update tag here and onDataPacket, reuse func_145839_a, so they
		// apply masterPos exactly as a world load does.
		this.func_145839_a(tag);
	}

	@Nullable
	public SPacketUpdateTileEntity func_189518_D_()
	{
		return new SPacketUpdateTileEntity(this.field_174879_c, 0, this.func_189517_E_());
	}

	public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt)
	{
		this.func_145839_a(pkt.func_148857_g());
	}
}
