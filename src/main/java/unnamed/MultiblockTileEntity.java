/*
 * A tile entity that is the master block of a 2x2x2 multiblock, with a GeckoLib animation that
 * loops "idle". The layout is a fixed set of seven offsets, rotated by the block's FACING property
 * and shifted one block to -X when the block state's FORMED flag is set. Those rotated offsets
 * drive forming (placing frame blocks and linking part tiles back to this position), disassembly,
 * and the collision bounds. The saved formed field records whether forming has happened and guards
 * against forming or tearing down twice. Disassembly also runs when func_145843_s is called on the
 * server side.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.nikitavov.starngelib.api.block.StrangeLibProperties;
import ru.nikitavov.starngelib.api.tile.CustomTileEntity;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class MultiblockTileEntity extends CustomTileEntity implements CapabilityTileInterface, IAnimatable {
	public static final String AE2_MOD_ID = "appliedenergistics2";
	/**
	 * A Boolean wrapper, so null means the mod loader has not been asked yet; the first call to
	 * isAe2Loaded caches the answer.
	 */
	private static Boolean ae2Loaded;
	/**
	 * Both arrays hold seven offsets: of the eight cube positions, the origin (0,0,0) is skipped,
	 * and it lies in the range for both variants, since dx covers 0..1 or -1..0.
	 */
	public static final BlockPos[] baseOffsets = createOffsets(false);
	public static final BlockPos[] expandedOffsets = createOffsets(true);
	private static final String FORMED_NBT_KEY = "multiblockFormed";
	private boolean formed;
	/**
	 * Set only while disassemble is removing frame blocks, so a second call during that removal
	 * returns early; isDisassembling exposes it.
	 */
	private boolean disassembling;
	private final AnimationFactory animationFactory = new AnimationFactory(this);
	/**
	 * Not saved to NBT, so onInit runs once per loaded instance.
	 */
	private boolean initialized;

	public static boolean isAe2Loaded() {
		if (ae2Loaded == null) {
			ae2Loaded = Loader.isModLoaded(AE2_MOD_ID);
		}
		return ae2Loaded;
	}

	// All positions of a 2x2x2 cube except the origin; the wide variant is shifted one block to -X.
	private static BlockPos[] createOffsets(boolean wide) {
		int start = wide ? -1 : 0;
		List<BlockPos> offsets = new ArrayList<>();

		for (int dx = start; dx <= start + 1; dx++) {
			for (int dy = 0; dy <= 1; dy++) {
				for (int dz = 0; dz <= 1; dz++) {
					if (dx == 0 && dy == 0 && dz == 0) {
						continue;
					}

					offsets.add(new BlockPos(dx, dy, dz));
				}
			}
		}

		return offsets.toArray(new BlockPos[0]);
	}

	/**
	 * Rotates about the vertical axis, with NORTH as the unrotated direction; UP and DOWN also
	 * fall through unchanged. For example, (1,0,1) becomes (-1,0,1) for EAST, (-1,0,-1) for SOUTH
	 * and (1,0,-1) for WEST.
	 */
	public static BlockPos rotatePos(BlockPos pos, EnumFacing facing) {
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();

		switch (facing) {
			case EAST:
				return new BlockPos(-z, y, x);
			case SOUTH:
				return new BlockPos(-x, y, -z);
			case WEST:
				return new BlockPos(z, y, -x);
			default:
				return pos;
		}
	}

	public static BlockPos[] rotateOffsets(EnumFacing facing, boolean wide) {
		BlockPos[] source = wide ? expandedOffsets : baseOffsets;
		BlockPos[] rotated = new BlockPos[source.length];

		for (int i = 0; i < source.length; i++) {
			rotated[i] = rotatePos(source[i], facing);
		}

		return rotated;
	}

	public static AxisAlignedBB getRotatedBounds(BlockPos origin, EnumFacing facing, boolean wide) {
		// Min and max start at 0, so the master block itself is always inside the box, even though
		// the offsets exclude it.
		int minX = 0;
		int minY = 0;
		int minZ = 0;
		int maxX = 0;
		int maxY = 0;
		int maxZ = 0;

		for (BlockPos offset : rotateOffsets(facing, wide)) {
			minX = Math.min(minX, offset.func_177958_n());
			minY = Math.min(minY, offset.func_177956_o());
			minZ = Math.min(minZ, offset.func_177952_p());
			maxX = Math.max(maxX, offset.func_177958_n());
			maxY = Math.max(maxY, offset.func_177956_o());
			maxZ = Math.max(maxZ, offset.func_177952_p());
		}

		// The +1 turns the largest block coordinate into the far face of that block; for NORTH
		// base offsets this gives a box from 0 to 2 on each axis, shifted to origin.
		return new AxisAlignedBB(minX, minY, minZ, maxX + 1, maxY + 1, maxZ + 1).func_186670_a(origin);
	}

	public MultiblockTileEntity() {
	}

	public MultiblockTileEntity(World world, IBlockState state) {
		this();
	}

	protected void initCapability() {
	}

	@Override
	public void func_73660_a() {
		super.func_73660_a();

		// Requires an attached world whose field_72995_K is false, so onInit never fires on a side
		// where that flag is true.
		if (!this.initialized && this.field_145850_b != null && !this.field_145850_b.field_72995_K) {
			this.initialized = true;
			this.onInit();
		}
	}

	protected void onInit() {
	}

	/**
	 * Falls back to NORTH when there is no world or the block state has no FACING property.
	 */
	public EnumFacing getFacing() {
		if (this.field_145850_b != null) {
			IBlockState state = this.field_145850_b.func_180495_p(this.field_174879_c);

			if (state.func_177227_a().contains(StrangeLibProperties.FACING)) {
				return (EnumFacing) state.func_177229_b((IProperty) StrangeLibProperties.FACING);
			}
		}

		return EnumFacing.NORTH;
	}

	/**
	 * Reads the block state's FORMED property, which is separate from the saved formed field; here
	 * it only selects the wide offset layout.
	 */
	public boolean isFormedState() {
		if (this.field_145850_b != null) {
			IBlockState state = this.field_145850_b.func_180495_p(this.field_174879_c);

			if (state.func_177227_a().contains(MultiblockProperties.FORMED)) {
				return (Boolean) state.func_177229_b((IProperty) MultiblockProperties.FORMED);
			}
		}

		return false;
	}

	public void formMultiblock() {
		// Forming happens only once, and only where field_72995_K is false.
		if (this.formed || this.field_145850_b == null || this.field_145850_b.field_72995_K) {
			return;
		}

		// Each offset cell is overwritten with the frame block's default state, replacing whatever
		// was there.
		for (BlockPos offset : rotateOffsets(this.getFacing(), this.isFormedState())) {
			BlockPos targetPos = this.field_174879_c.func_177971_a(offset);
			this.field_145850_b.func_175656_a(targetPos, DarkMatterFrameBlock.INSTANCE.func_176223_P());
			TileEntity tileEntity = this.field_145850_b.func_175625_s(targetPos);

			// Part tiles get this position as their master, which ties them to this tile.
			if (tileEntity instanceof MultiblockPartTile) {
				((MultiblockPartTile) tileEntity).setMasterPos(this.field_174879_c);
			}
		}

		// formed is set only after all cells are placed, so the guard above does not stop this
		// loop partway through.
		this.formed = true;
		this.func_70296_d();
		this.onFormed();
	}

	protected void onFormed() {
	}

	@Override
	public void disassemble() {
		if (!this.formed || this.disassembling || this.field_145850_b == null) {
			return;
		}

		// Both flags change before any block is removed, so any code run by those removals sees
		// this tile as unformed and disassembling.
		this.disassembling = true;
		this.formed = false;

		for (BlockPos offset : rotateOffsets(this.getFacing(), this.isFormedState())) {
			BlockPos targetPos = this.field_174879_c.func_177971_a(offset);

			// Only cells still holding a frame block are cleared, so a different block placed at
			// an offset since forming stays in place.
			if (this.field_145850_b.func_180495_p(targetPos).func_177230_c() instanceof DarkMatterFrameBlock) {
				this.field_145850_b.func_175698_g(targetPos);
			}
		}

		this.disassembling = false;
		this.onBroken();
	}

	protected void onBroken() {
	}

	@Override
	public boolean isDisassembling() {
		return this.disassembling;
	}

	public boolean isFormed() {
		return this.formed;
	}

	public BlockPos[] getOffsets() {
		return rotateOffsets(this.getFacing(), this.isFormedState());
	}

	@Override
	public AxisAlignedBB getBoundingBox(BlockPos pos) {
		return getRotatedBounds(pos, this.getFacing(), this.isFormedState());
	}

	public void addCollisionBoxes(BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity collidingEntity) {
		AxisAlignedBB boundingBox = this.getBoundingBox(pos);

		if (entityBox.func_72326_a(boundingBox)) {
			collidingBoxes.add(boundingBox);
		}
	}

	/**
	 * Returns the value unchanged; getDepthOffset and getHeightOffset likewise return 0.
	 */
	public double getScaledValue(double value) {
		return value;
	}

	public double getDepthOffset() {
		return 0.0D;
	}

	public double getHeightOffset() {
		return 0.0D;
	}

	/**
	 * Fixed at tier 1 for every instance.
	 */
	@Override
	public int getSinkTier() {
		return 1;
	}

	@Override
	public void func_145843_s() {
		// The structure is taken down before the superclass handling runs, and only where
		// field_72995_K is false.
		if (this.field_145850_b != null && !this.field_145850_b.field_72995_K) {
			this.disassemble();
		}

		super.func_145843_s();
	}

	@Override
	public NBTTagCompound writeToNBT(NBTTagCompound nbt, boolean itemData) {
		NBTTagCompound compound = super.writeToNBT(nbt, itemData);

		if (!itemData) {
			// Both keys store the same flag, but readFromNBT reads back only FORMED_NBT_KEY. When
			// itemData is true, the formed state is neither written nor read.
			compound.func_74757_a(FORMED_NBT_KEY, this.formed);
			compound.func_74757_a("bexp:marketFormed", this.formed);
		}

		return compound;
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt, boolean itemData) {
		super.readFromNBT(nbt, itemData);

		if (!itemData) {
			this.formed = nbt.func_74767_n(FORMED_NBT_KEY);
		}
	}

	@SideOnly(Side.CLIENT)
	public AxisAlignedBB getRenderBoundingBox() {
		// Spans from (-2,0,-2) to (+3,+3,+3) around this position, which covers every rotated
		// layout, since offsets reach at most one block either side on X and Z.
		return new AxisAlignedBB(this.field_174879_c.func_177982_a(-2, 0, -2), this.field_174879_c.func_177982_a(3, 3, 3));
	}

	/**
	 * Every animation tick sets the looping "idle" animation and continues, whatever the event
	 * holds.
	 */
	private <E extends TileEntity & IAnimatable> PlayState handlePredicate(AnimationEvent<E> event) {
		event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));

		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimationData animationData) {
		// A transition length of 0 means animation changes apply at once.
		animationData.addAnimationController(new AnimationController(this, "controller", 0.0F, this::handlePredicate));
	}

	@Override
	public AnimationFactory getFactory() {
		return this.animationFactory;
	}
}
