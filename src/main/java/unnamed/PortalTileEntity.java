/*
 * Central tile of a map-portal multiblock: it fills a 5 by 5 by 3 frame of DarkMatterFrameBlock
 * around itself according to its facing, removes it on disassembly, and supplies facing-rotated
 * bounds and collision boxes. It links to a remote map instance through Api.maps() callbacks. On
 * the server it is linked while instanceName is non-empty, while clients read the "linked" flag
 * synced through NBT. That flag drives the animation, the collision shape and chunk loading, and
 * linkPending locks the keycard slot while a creation request is outstanding.
 */
package unnamed;

import gg.borealis.megaserver.api.Api;
import gg.borealis.megaserver.api.OperationError;
import gg.borealis.megaserver.api.OperationResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.function.BiConsumer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.ItemStackHandler;

import ru.nikitavov.starngelib.api.block.StrangeLibProperties;
import ru.nikitavov.starngelib.api.tile.CustomTileEntity;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class PortalTileEntity extends CustomTileEntity implements CapabilityTileInterface, ExpansionTile, IAnimatable {
	/**
	 * Offsets laid out for SOUTH: x from -2 to 2, y from 0 to 4, z from -1 to 1, with the centre
	 * skipped, giving 5 * 5 * 3 - 1 = 74 offsets.
	 */
	public static final BlockPos[] surroundingPositions = buildSurroundingPositions();

	private static BlockPos[] buildSurroundingPositions() {
		List<BlockPos> list = new ArrayList<>();
		for (int x = -2; x <= 2; x++) {
			for (int y = 0; y <= 4; y++) {
				for (int z = -1; z <= 1; z++) {
					if (x == 0 && y == 0 && z == 0) continue;
					list.add(new BlockPos(x, y, z));
				}
			}
		}
		return list.toArray(new BlockPos[0]);
	}

	/**
	 * Turns a SOUTH offset about the vertical axis; any facing other than NORTH, EAST or WEST
	 * returns pos unchanged. For (2, 0, 1): NORTH gives (-2, 0, -1), EAST gives (-1, 0, 2), WEST
	 * gives (1, 0, -2).
	 */
	public static BlockPos rotatePos(BlockPos pos, EnumFacing facing) {
		int x = pos.func_177958_n(), z = pos.func_177952_p();
		return switch (facing) {
			case NORTH -> new BlockPos(-x, pos.func_177956_o(), -z);
			case EAST -> new BlockPos(-z, pos.func_177956_o(), x);
			case WEST -> new BlockPos(z, pos.func_177956_o(), -x);
			default -> pos;
		};
	}

	private BlockPos[] getRotatedSurroundings() {
		return rotateOffsets(getFacing());
	}

	/** Convenience wrapper: rotate all stored surrounding offsets for the given facing. */
	public static BlockPos[] rotateOffsets(EnumFacing facing) {
		BlockPos[] rotated = new BlockPos[surroundingPositions.length];
		for (int i = 0; i < surroundingPositions.length; i++) {
			rotated[i] = rotatePos(surroundingPositions[i], facing);
		}
		return rotated;
	}

	public PortalTileEntity() {}

	public PortalTileEntity(World world, IBlockState state) {
		this();
	}

	@Override
	protected void initCapability() {}

	/**
	 * Refuses extraction while a create request is pending, so the keycard stays in place until
	 * handleInstanceResults reads and consumes it.
	 */
	private final ItemStackHandler inputHandler = new ItemStackHandler(1) {
		@Override
		public ItemStack extractItem(int slot, int amount, boolean simulate) {
			if (linkPending) return ItemStack.field_190927_a;
			return super.extractItem(slot, amount, simulate);
		}
	};
	private final ItemStackHandler storage = new ItemStackHandler(12);

	public ItemStackHandler getInputHandler() { return inputHandler; }
	public ItemStackHandler getStorage() { return storage; }

	/**
	 * With no world the answer is false; the client uses the synced clientLinked flag and the
	 * server checks instanceName.
	 */
	public boolean isLinked() {
		if (this.field_145850_b == null) return false;
		if (this.field_145850_b.field_72995_K) return this.clientLinked;
		return isLinkedServer();
	}

	public boolean isLinkPending() { return linkPending; }
	public String getTemplateName() { return templateName; }

	/**
	 * Server only. Each of the 74 rotated positions gets DarkMatterFrameBlock's default state, and
	 * a MultiblockPartTile placed there is pointed back at this tile; pendingCleanup is set so a
	 * later disassemble has a frame to clear.
	 */
	public void assembleMultiblock() {
		if (this.field_145850_b == null || this.field_145850_b.field_72995_K) return;
		for (BlockPos offset : getRotatedSurroundings()) {
			BlockPos pos = this.field_174879_c.func_177971_a(offset);
			this.field_145850_b.func_175656_a(pos, DarkMatterFrameBlock.INSTANCE.func_176223_P());
			TileEntity tile = this.field_145850_b.func_175625_s(pos);
			if (tile instanceof MultiblockPartTile) {
				((MultiblockPartTile) tile).setMasterPos(this.field_174879_c);
			}
		}
		this.pendingCleanup = true;
		this.func_70296_d();
	}

	@Override
	public void disassemble() {
		if (this.field_145850_b == null || this.field_145850_b.field_72995_K) return;
		// disassemble acts once per assembly: pendingCleanup is dropped before the loop, and
		// clearing blocks a nested call while blocks are being removed.
		if (!this.pendingCleanup || this.clearing) return;
		this.clearing = true;
		this.pendingCleanup = false;

		for (BlockPos offset : getRotatedSurroundings()) {
			BlockPos pos = this.field_174879_c.func_177971_a(offset);
			// Only positions still holding a DarkMatterFrameBlock are removed; other blocks there
			// are left alone.
			if (this.field_145850_b.func_180495_p(pos).func_177230_c() instanceof DarkMatterFrameBlock) {
				this.field_145850_b.func_175698_g(pos);
			}
		}
		this.clearing = false;
	}

	@Override public boolean isDisassembling() { return this.clearing; }
	public double adjustValue(double value) { return value; }
	public double getBaseCost() { return 0; }
	public double getExtraCost() { return 0; }
	@Override public int getSinkTier() { return 0; }
	@Override public World getWorld() { return this.func_145831_w(); }
	@Override public BlockPos getPos() { return this.func_174877_v(); }
	/**
	 * On the client or without a world these return an empty list and false; on the server owners
	 * come from storage, and chunk loading lasts exactly as long as the portal is linked.
	 */
	@Override public Collection<UUID> getPlayerUuids() {
		if (this.field_145850_b == null || this.field_145850_b.field_72995_K) return new ArrayList<>();
		return this.getOwnersServer();
	}
	@Override public boolean keepChunkLoaded() {
		if (this.field_145850_b == null || this.field_145850_b.field_72995_K) return false;
		return this.updateChunkloadingServer();
	}
	@Override public int getLoaderTier() { return 2; }

	private static final int LINK_TIMEOUT = 300;
	/**
	 * Longest gap, measured with the world's func_82737_E counter, that processHeartbeat tolerates
	 * after a confirmed heartbeat before it unlinks.
	 */
	private static final int HEARTBEAT_TIMEOUT = 600;
	private static final int CHECK_INTERVAL = 50;
	private static final int SYNC_DELAY = 40;
	private boolean clientLinked;
	private String templateName = "";
	private boolean linkPending;
	private boolean pendingCleanup;
	private boolean clearing;
	private String instanceName = "";
	private long lastHeartbeat;
	private final List<String> playersInside = new ArrayList<>();
	public boolean isAlwaysActive() { return false; }
	@Override public void refreshState() {}
	@Override public boolean isRunning() { return isLinked(); }
	@Override public void markChanged() { this.changedTile.setChanged(true); }

	private boolean isLinkedServer() {
		return !this.instanceName.isEmpty();
	}

	private Collection<UUID> getOwnersServer() {
		List<UUID> owners = new ArrayList<>();
		// Each storage stack that passes both checks contributes the UUID under its "uuid" tag
		// key.
		for (int i = 0; i < this.storage.getSlots(); i++) {
			ItemStack stack = this.storage.getStackInSlot(i);
			if (!stack.func_190926_b() && stack.func_77942_o())
				owners.add(stack.func_77978_p().func_186857_a("uuid"));
		}
		return owners;
	}

	private boolean updateChunkloadingServer() {
		return isLinkedServer();
	}

	/**
	 * Emptying instanceName is what makes the server treat the portal as unlinked.
	 */
	private void unlink() {
		this.instanceName = "";
		this.playersInside.clear();
		this.markChanged();
	}
	public void resetState() {}
	public BlockPos[] getLinkedPositions() { return getRotatedSurroundings(); }

	/**
	 * Falls back to SOUTH, the unrotated layout, when there is no world or the block state lacks
	 * the ACTIVE property; otherwise FACING is read.
	 */
	private EnumFacing getFacing() {
		if (this.field_145850_b == null) return EnumFacing.SOUTH;
		IBlockState state = this.field_145850_b.func_180495_p(this.field_174879_c);
		if (state.func_177227_a().contains(StrangeLibProperties.ACTIVE)) {
			return state.func_177229_b(StrangeLibProperties.FACING);
		}
		return EnumFacing.SOUTH;
	}

	/**
	 * Covers the centre and all 74 SOUTH offsets: blocks from x -2 to 2, y 0 to 4 and z -1 to 1
	 * span -2 to 3, 0 to 5 and -1 to 2.
	 */
	private static final net.minecraft.util.math.AxisAlignedBB FULL_BOUNDS =
			new net.minecraft.util.math.AxisAlignedBB(-2, 0, -1, 3, 5, 2);

	@Override
	public net.minecraft.util.math.AxisAlignedBB getBoundingBox(BlockPos pos) {
		net.minecraft.util.math.AxisAlignedBB rotated = rotateBox(FULL_BOUNDS, getFacing());
		return rotated.func_186670_a(pos);
	}

	/**
	 * Frame pieces in SOUTH layout: a 0.3125-high base plate, a top beam from 3.875 up, two side
	 * pillars and front and back slabs, leaving the middle open.
	 */
	private static final net.minecraft.util.math.AxisAlignedBB BASE_PLATE   = new net.minecraft.util.math.AxisAlignedBB(-2.0,   0.0,   -1.0,   3.0,   0.3125, 2.0);
	private static final net.minecraft.util.math.AxisAlignedBB TOP_BOX      = new net.minecraft.util.math.AxisAlignedBB(-2.0,   3.875, -1.0,   3.0,   5.0    , 2.0);
	private static final net.minecraft.util.math.AxisAlignedBB LEFT_BOX     = new net.minecraft.util.math.AxisAlignedBB(-2.0,   0.0,   -1.0,  -0.5,   5.0    , 2.0);
	private static final net.minecraft.util.math.AxisAlignedBB RIGHT_BOX    = new net.minecraft.util.math.AxisAlignedBB( 1.5,   0.0,   -1.0,   3.0,   5.0    , 2.0);
	private static final net.minecraft.util.math.AxisAlignedBB FRONT_BOX    = new net.minecraft.util.math.AxisAlignedBB(-2.0,   0.0,  1.125,  3.0,   5.0    , 2.0);
	private static final net.minecraft.util.math.AxisAlignedBB BACK_BOX     = new net.minecraft.util.math.AxisAlignedBB(-2.0,   0.0,   -1.0,   3.0,   5.0    ,-0.25);

	private static final net.minecraft.util.math.AxisAlignedBB INNER_CORE = new net.minecraft.util.math.AxisAlignedBB(-1.5, 0.3125, -0.9, 2.5, 3.875, -0.1);

	public void addCollisionBoxes(BlockPos pos, net.minecraft.util.math.AxisAlignedBB bb, List<net.minecraft.util.math.AxisAlignedBB> list, @javax.annotation.Nullable net.minecraft.entity.Entity entity) {
		EnumFacing facing = getFacing();

		addBoxIfIntersects(rotateBox(BASE_PLATE, facing).func_186670_a(pos),   bb, list);
		addBoxIfIntersects(rotateBox(TOP_BOX,    facing).func_186670_a(pos),   bb, list);
		addBoxIfIntersects(rotateBox(LEFT_BOX,   facing).func_186670_a(pos),   bb, list);
		addBoxIfIntersects(rotateBox(RIGHT_BOX,  facing).func_186670_a(pos),   bb, list);
		addBoxIfIntersects(rotateBox(FRONT_BOX,  facing).func_186670_a(pos),   bb, list);
		// The back slab blocks only while unlinked, so a linked portal lets entities through its
		// back face into the frame.
		if (!isLinked()) {
			addBoxIfIntersects(rotateBox(BACK_BOX, facing).func_186670_a(pos), bb, list);
		}
	}

	private static void addBoxIfIntersects(net.minecraft.util.math.AxisAlignedBB box, net.minecraft.util.math.AxisAlignedBB bb, List<net.minecraft.util.math.AxisAlignedBB> list) {
		if (bb.func_72326_a(box)) {
			list.add(box);
		}
	}

	// Rotates a box laid out for SOUTH around the block centre to the given facing.
	private static net.minecraft.util.math.AxisAlignedBB rotateBox(net.minecraft.util.math.AxisAlignedBB bb, EnumFacing facing) {
		// Corners are shifted so the block centre (0.5, 0.5) is the origin, rotated, then shifted
		// back; the negated values swap min and max so min stays below max. FRONT_BOX spans z
		// 1.125 to 2 for SOUTH; for NORTH, z0 = 0.625 and z1 = 1.5 give z from -1 to -0.125.
		double cx = 0.5, cz = 0.5;
		double x0 = bb.field_72340_a - cx, z0 = bb.field_72339_c - cz;
		double x1 = bb.field_72336_d - cx, z1 = bb.field_72334_f - cz;
		return switch (facing) {
			case NORTH -> new net.minecraft.util.math.AxisAlignedBB(-x1 + cx, bb.field_72338_b, -z1 + cz, -x0 + cx, bb.field_72337_e, -z0 + cz);
			case EAST  -> new net.minecraft.util.math.AxisAlignedBB(z0 + cz, bb.field_72338_b, -x1 + cx, z1 + cz, bb.field_72337_e, -x0 + cx);
			case WEST  -> new net.minecraft.util.math.AxisAlignedBB(-z1 + cz, bb.field_72338_b, x0 + cx, -z0 + cz, bb.field_72337_e, x1 + cx);
			default    -> bb;
		};
	}

	/**
	 * Client packets carry only the link flag and templateName; full saves add the multiblock,
	 * inventory and link state, the template and link flag again under "bexp:" keys, and the
	 * players inside.
	 */
	@Override
	public NBTTagCompound writeToNBT(NBTTagCompound compound, boolean forClient) {
		super.writeToNBT(compound, forClient);
		compound.func_74757_a("linked", isLinked());
		compound.func_74778_a("templateName", this.templateName);
		if (!forClient) {
			compound.func_74757_a("pendingCleanup", this.pendingCleanup);
			compound.func_74778_a("instanceName", this.instanceName);
			compound.func_74782_a("input", this.inputHandler.serializeNBT());
			compound.func_74782_a("storage", this.storage.serializeNBT());
			compound.func_74757_a("bexp:linked", isLinked());
			compound.func_74778_a("bexp:mapName", this.templateName);
			NBTTagList players = new NBTTagList();
			for (String player : this.playersInside) players.func_74742_a(new NBTTagString(player));
			compound.func_74782_a("bexp:players", players);
		}
		return compound;
	}

	private void readMultiblockState(NBTTagCompound compound) {
		// Missing "input" or "storage" keys leave the handlers' current contents untouched.
		this.pendingCleanup = compound.func_74767_n("pendingCleanup");
		this.instanceName = compound.func_74779_i("instanceName");
		if (compound.func_74764_b("input")) this.inputHandler.deserializeNBT(compound.func_74775_l("input"));
		if (compound.func_74764_b("storage")) this.storage.deserializeNBT(compound.func_74775_l("storage"));
	}

	@Override
	public void readFromNBT(NBTTagCompound compound, boolean fromPacket) {
		super.readFromNBT(compound, fromPacket);
		this.clientLinked = compound.func_74767_n("linked");
		this.templateName = compound.func_74779_i("templateName");
		// Packets skip the multiblock and inventory state, which only full loads restore.
		if (!fromPacket) {
			readMultiblockState(compound);
		}
	}

	private boolean wasOpen = false;
	private boolean animationStarted = false;

	/**
	 * On the first call the loop matching the current state is set directly, so a portal already
	 * open when loaded does not replay "open". Later calls react only to a change, playing a
	 * one-shot "open" or "close" and then the matching loop.
	 */
	private <E extends TileEntity & IAnimatable> PlayState predicate(AnimationEvent<E> event) {
		boolean open = isLinked();
		AnimationController<?> controller = event.getController();

		if (!this.animationStarted) {
			if (open) {
				controller.setAnimation(new AnimationBuilder().addAnimation("idle", true));
			} else {
				controller.setAnimation(new AnimationBuilder().addAnimation("idle_stop", true));
			}
			this.wasOpen = open;
			this.animationStarted = true;
			return PlayState.CONTINUE;
		}

		if (open != this.wasOpen) {
			if (open) {
				controller.setAnimation(new AnimationBuilder()
						.addAnimation("open", false)
						.addAnimation("idle", true));
			} else {
				controller.setAnimation(new AnimationBuilder()
						.addAnimation("close", false)
						.addAnimation("idle_stop", true));
			}
			this.wasOpen = open;
		}

		return PlayState.CONTINUE;
	}

	private final AnimationFactory animationFactory = new AnimationFactory(this);

	@Override
	public void registerControllers(AnimationData data) {
		data.addAnimationController(new AnimationController<PortalTileEntity>(this, "body_controller", 0, this::predicate));	}

	@Override
	public AnimationFactory getFactory() { return animationFactory; }

	@SideOnly(Side.CLIENT)
	@Override
	public net.minecraft.util.math.AxisAlignedBB getRenderBoundingBox() {
		// Corners at pos + (-3, 0, -3) and pos + (4, 5, 4) enclose the frame in every facing,
		// since the rotated bounds reach at most -2 to 3 horizontally.
		return new net.minecraft.util.math.AxisAlignedBB(
				this.field_174879_c.func_177982_a(-3, 0, -3),
				this.field_174879_c.func_177982_a(4, 5, 4));
	}

	/**
	 * Failed or empty replies leave the previous list in place; on success the list is replaced by
	 * the string form of each id.
	 */
	private void onPlayersInsideResult(java.util.List playerIds, Throwable throwable) {
		if (throwable != null || playerIds == null) return;
		applyPlayersInside(playerIds);
	}


	private void applyPlayersInside(List playerIds) {
		this.playersInside.clear();
		for (Object id : playerIds) this.playersInside.add(String.valueOf(id));
	}

	/**
	 * Acts only while linked. A definite reply decides at once: true refreshes lastHeartbeat and
	 * false unlinks. An error or null reply unlinks only after more than HEARTBEAT_TIMEOUT: with
	 * lastHeartbeat 1000, a failure at 1500 keeps the link and one at 1700 drops it.
	 */
	private void processHeartbeat(Boolean valid, Throwable throwable, int expiresInSeconds) {
		if (!isLinkedServer() || this.field_145850_b == null) return;
		long now = this.field_145850_b.func_82737_E();
		if (throwable == null && valid != null) {
			if (valid) this.lastHeartbeat = now;
			else unlink();
			return;
		}
		if (now - this.lastHeartbeat > HEARTBEAT_TIMEOUT) unlink();
	}

	private void handleInstanceResults(EntityPlayerMP player, OperationResult result) {
		// Cleared first so that the inputHandler extraction below is not refused.
		this.linkPending = false;
		// A null result, a failed result or an ok result with no value all count as failure; the
		// error code is logged only when the result carries an error.
		if (result == null || !result.isOk() || !result.getValue().isPresent()) {
			if (result != null && result.getError().isPresent())
				ExpansionMod.logger.warn("Map portal at {}: no map instance ({})", this.field_174879_c, getErrorCode((OperationError) result.getError().get()));
			player.func_145747_a(new TextComponentTranslation("tile.borealisexpansion.map_portal.fail"));
			return;
		}
		// The template must be read from the keycard before the item is extracted. The heartbeat
		// clock is set at link time so that the timeout counts from here.
		this.templateName = MapKeycard.getTemplate(this.inputHandler.getStackInSlot(0));
		this.instanceName = String.valueOf(result.getValue().get());
		this.inputHandler.extractItem(0, 1, false);
		if (this.field_145850_b != null) this.lastHeartbeat = this.field_145850_b.func_82737_E();
		this.markChanged();
	}

	private void processDestroy(EntityPlayerMP player, String mapName, OperationResult result, Throwable throwable, int retries) {
		// Unlinks only if the destroyed instance is still the current one, so a link made since
		// the request stays. On failure a new request is sent with one fewer retry: starting from
		// 2, at most two more attempts follow before the warning.
		if (throwable == null && result != null && result.isOk()) {
			if (mapName.equals(this.instanceName)) unlink();
			return;
		}
		if (retries > 0) {
			Api.maps().destroyInstance(mapName).whenComplete((BiConsumer<OperationResult<Boolean>, Throwable>)
					(answer, error) -> onInstanceDestroyed(player, mapName, retries - 1, answer, error));
			return;
		}
		ExpansionMod.logger.warn("Map portal at {}: map instance {} could not be destroyed", this.field_174879_c, mapName, throwable);
	}

	private void onHeartbeatResult(int expiresInSeconds, Boolean valid, Throwable throwable) {
		processHeartbeat(valid, throwable, expiresInSeconds);
	}

	/**
	 * A thrown error bypasses handleInstanceResults, so linkPending and the failure message are
	 * handled here; any returned result, failed or not, goes through handleInstanceResults.
	 */
	private void onInstanceCreated(EntityPlayerMP player, OperationResult result, Throwable throwable) {
		if (throwable != null) {
			this.linkPending = false;
			player.func_145747_a(new TextComponentTranslation("tile.borealisexpansion.map_portal.fail"));
			throwable.printStackTrace();
			return;
		}
		handleInstanceResults(player, result);
	}

	private static Integer getErrorCode(OperationError error) {
		return error.getCode();
	}

	private void onInstanceDestroyed(EntityPlayerMP player, String mapName, int retries, OperationResult result, Throwable throwable) {
		processDestroy(player, mapName, result, throwable, retries);
	}

	public static final int MAX_LINKED_PORTALS = 10;
}
