/*
 * Acts as the controller tile of a 5×5×5 multiblock: assemble fills every other cell with frame
 * blocks that point back here, and disassemble clears them again. Collision and ray tracing use
 * one of four precomputed, facing-rotated sets of boxes measured from the controller, and the last
 * box is swapped for a taller core box while animating. Animation is driven by block events:
 * sendSyncEvent emits them, func_145842_c records the tick, and predicate consumes each recorded
 * tick once to step an IDLE/START/WORK/STOP state machine. Only multiblockFormed is saved in NBT.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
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
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.nikitavov.starngelib.api.block.StrangeLibProperties;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.Animation;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class MultiblockMachineTileEntity extends TileEntity implements CapabilityTileInterface, IAnimatable {

    public static final int STRUCTURE_RADIUS = 2;
    public static final int STRUCTURE_HEIGHT = 5;
    /**
     * STRUCTURE_RADIUS and STRUCTURE_HEIGHT are constant expressions, so buildPartOffsets can read
     * them here even though this field is set during static initialization.
     */
    public static final BlockPos[] PART_OFFSETS = buildPartOffsets();
    public static final int BASE_Y = 1;

    /**
     * Minimum gap, in the units of func_82737_E, between two events sent by sendSyncEvent.
     */
    private static final int ANIM_DELAY = 2;

    /**
     * Persisted in NBT, and used by assemble and disassemble as a guard so that each runs only
     * from the opposite state.
     */
    private boolean multiblockFormed;
    /**
     * True only while disassemble is removing parts, so re-entrant calls made during that loop
     * return at its guard.
     */
    private boolean disassembling;

    /**
     * Long.MIN_VALUE marks that no event has been sent yet.
     */
    private long lastSyncTime = Long.MIN_VALUE;

    /**
     * Multiplies every box coordinate; at 1.0 the values below are block units measured from the
     * controller position.
     */
    private static final double UNIT_SCALE = 1.0;

    /**
     * Each box is minX, minY, minZ, maxX, maxY, maxZ. The first is a 0.1875-high plate spanning
     * -2..3 on x and z, the full 5×5 footprint, and the next four are thin 1-high walls along its
     * edges. The last entry (index 11) is the one replaced by coreBox while animating.
     */
    private static final BoxUtils.Box[] baseBoxes = {
            new BoxUtils.Box(-2.000 * UNIT_SCALE, 0.000 * UNIT_SCALE, -2.000 * UNIT_SCALE, 3.000 * UNIT_SCALE, 0.1875 * UNIT_SCALE, 3.000 * UNIT_SCALE),
            new BoxUtils.Box(-1.875 * UNIT_SCALE, 0.000 * UNIT_SCALE, -1.875 * UNIT_SCALE, 2.875 * UNIT_SCALE, 1.000 * UNIT_SCALE, -1.750 * UNIT_SCALE),
            new BoxUtils.Box(-1.875 * UNIT_SCALE, 0.000 * UNIT_SCALE,  2.750 * UNIT_SCALE, 2.875 * UNIT_SCALE, 1.000 * UNIT_SCALE,  2.875 * UNIT_SCALE),
            new BoxUtils.Box(-1.875 * UNIT_SCALE, 0.000 * UNIT_SCALE, -1.750 * UNIT_SCALE, -1.750 * UNIT_SCALE, 1.000 * UNIT_SCALE,  2.750 * UNIT_SCALE),
            new BoxUtils.Box( 2.750 * UNIT_SCALE, 0.000 * UNIT_SCALE, -1.750 * UNIT_SCALE,  2.875 * UNIT_SCALE, 1.000 * UNIT_SCALE,  2.750 * UNIT_SCALE),
            new BoxUtils.Box(-0.875 * UNIT_SCALE, 0.000 * UNIT_SCALE, -0.750 * UNIT_SCALE, 1.6875 * UNIT_SCALE, 1.125 * UNIT_SCALE,  1.625 * UNIT_SCALE),
            new BoxUtils.Box( 1.6875 * UNIT_SCALE, 0.000 * UNIT_SCALE, 0.375 * UNIT_SCALE, 2.0625 * UNIT_SCALE, 1.125 * UNIT_SCALE,  1.125 * UNIT_SCALE),
            new BoxUtils.Box(-1.250 * UNIT_SCALE, 0.000 * UNIT_SCALE, -0.250 * UNIT_SCALE, -0.875 * UNIT_SCALE, 1.125 * UNIT_SCALE, 0.500 * UNIT_SCALE),
            new BoxUtils.Box( 1.6875 * UNIT_SCALE, 0.000 * UNIT_SCALE, -1.000 * UNIT_SCALE, 2.4375 * UNIT_SCALE, 0.625 * UNIT_SCALE, 0.375 * UNIT_SCALE),
            new BoxUtils.Box(-1.0625 * UNIT_SCALE, 0.000 * UNIT_SCALE, -1.500 * UNIT_SCALE, 0.3125 * UNIT_SCALE, 0.625 * UNIT_SCALE, -0.750 * UNIT_SCALE),
            new BoxUtils.Box( 0.5625 * UNIT_SCALE, 0.000 * UNIT_SCALE, 1.625 * UNIT_SCALE, 1.9375 * UNIT_SCALE, 0.625 * UNIT_SCALE, 2.375 * UNIT_SCALE),
            new BoxUtils.Box(-0.375 * UNIT_SCALE, 1.125 * UNIT_SCALE, -0.625 * UNIT_SCALE, 1.4375 * UNIT_SCALE, 2.6875 * UNIT_SCALE, 1.5625 * UNIT_SCALE),
    };

    /**
     * Same x/z start height as the last base box (1.125) but reaching 4.1875 instead of 2.6875.
     */
    private static final BoxUtils.Box coreBox = new BoxUtils.Box(-0.750 * UNIT_SCALE, 1.125 * UNIT_SCALE, -0.625 * UNIT_SCALE, 1.625 * UNIT_SCALE, 4.1875 * UNIT_SCALE, 1.9375 * UNIT_SCALE);
    /**
     * Indexed by the value of facingToRotation; both tables are filled once by the static block
     * below.
     */
    private static final BoxUtils.Box[][] boxesByFacing = new BoxUtils.Box[4][];
    private static final BoxUtils.Box[][] boxesByFacingWithCore = new BoxUtils.Box[4][];

    private AnimState animState = AnimState.IDLE;
    private long lastEventTick = Long.MIN_VALUE;
    private long lastCheckTick = Long.MIN_VALUE;
    /**
     * An event counts as pending work only if it is at most 60 ticks old when checked.
     */
    private static final int ACTIVE_WINDOW = 60;

    static {
        for (int rotation = 0; rotation < boxesByFacing.length; rotation++) {
            BoxUtils.Box[] rotated = new BoxUtils.Box[baseBoxes.length];
            for (int i = 0; i < baseBoxes.length; i++) {
                rotated[i] = BoxUtils.rotateY(baseBoxes[i], rotation);
            }
            // While animating, the core box takes the place of the last base box.
            BoxUtils.Box[] rotatedWithCore = rotated.clone();
            rotatedWithCore[rotatedWithCore.length - 1] = BoxUtils.rotateY(coreBox, rotation);
            boxesByFacing[rotation] = rotated;
            boxesByFacingWithCore[rotation] = rotatedWithCore;
        }
    }

    /**
     * x and z run -2..2 and y runs 0..4 with the controller at the origin skipped, giving 5×5×5−1
     * = 124 offsets, so the controller sits at the centre of the bottom layer.
     */
    private static BlockPos[] buildPartOffsets() {
        List<BlockPos> offsets = new ArrayList<BlockPos>();
        for (int x = -STRUCTURE_RADIUS; x <= STRUCTURE_RADIUS; x++) {
            for (int y = 0; y < STRUCTURE_HEIGHT; y++) {
                for (int z = -STRUCTURE_RADIUS; z <= STRUCTURE_RADIUS; z++) {
                    if (x == 0 && y == 0 && z == 0) {
                        continue;
                    }
                    offsets.add(new BlockPos(x, y, z));
                }
            }
        }
        return offsets.toArray(new BlockPos[0]);
    }

    /**
     * UP, DOWN and NORTH all fall to rotation 0.
     */
    private static int facingToRotation(EnumFacing facing) {
        switch (facing) {
            case WEST:  return 1;
            case SOUTH: return 2;
            case EAST:  return 3;
            case NORTH:
            default:    return 0;
        }
    }

    /**
     * Falls back to NORTH when there is no world or the block state has no
     * StrangeLibProperties.FACING property.
     */
    public EnumFacing getFacing() {
        if (field_145850_b == null) {
            return EnumFacing.NORTH;
        }
        IBlockState state = field_145850_b.func_180495_p(field_174879_c);
        return state.func_177227_a().contains(StrangeLibProperties.FACING)
                ? (EnumFacing) state.func_177229_b((IProperty) StrangeLibProperties.FACING) : EnumFacing.NORTH;
    }

    /**
     * Always the set without the core box, whatever the animation state.
     */
    private BoxUtils.Box[] getBaseBoxes() {
        return boxesByFacing[facingToRotation(getFacing())];
    }

    /**
     * Uses the core-box set whenever animState is anything but IDLE.
     */
    private BoxUtils.Box[] getActiveBoxes() {
        int rotation = facingToRotation(getFacing());
        return isAnimating() ? boxesByFacingWithCore[rotation] : boxesByFacing[rotation];
    }

    /**
     * Adds the controller position's three coordinates to the box bounds, so boxes must be in
     * controller-relative units.
     */
    private static AxisAlignedBB toAabb(BoxUtils.Box box, BlockPos controllerPos) {
        return new AxisAlignedBB(
                controllerPos.func_177958_n() + box.minX,
                controllerPos.func_177956_o() + box.minY,
                controllerPos.func_177952_p() + box.minZ,
                controllerPos.func_177958_n() + box.maxX,
                controllerPos.func_177956_o() + box.maxY,
                controllerPos.func_177952_p() + box.maxZ
        );
    }

    @Override
    public AxisAlignedBB getBoundingBox(BlockPos controllerPos) {
        // Spans (-2, 0, -2) to (3, 5, 3) before the shift, exactly the 125 cells of the structure;
        // BASE_Y - 1 evaluates to 0, the controller's own layer.
        return new AxisAlignedBB(
                -STRUCTURE_RADIUS, BASE_Y - 1, -STRUCTURE_RADIUS,
                STRUCTURE_RADIUS + 1, STRUCTURE_HEIGHT, STRUCTURE_RADIUS + 1
        ).func_186670_a(controllerPos);
    }

    /**
     * Returns the whole active set for the structure, not one part's share, as a read-only list.
     */
    public List<AxisAlignedBB> getCollisionBoxes(BlockPos controllerPos) {
        BoxUtils.Box[] boxes = getActiveBoxes();
        List<AxisAlignedBB> list = new ArrayList<AxisAlignedBB>(boxes.length);
        for (BoxUtils.Box box : boxes) {
            list.add(toAabb(box, controllerPos));
        }
        return Collections.unmodifiableList(list);
    }

    public void addCollisionBoxes(BlockPos controllerPos, BlockPos partPos, AxisAlignedBB mask,
                                  List<AxisAlignedBB> list, @Nullable Entity entity) {
        // Part offset from the controller; for example a part at controller + (1, 2, -1) gives ox
        // = 1, oy = 2, oz = -1.
        int ox = partPos.func_177958_n() - controllerPos.func_177958_n();
        int oy = partPos.func_177956_o() - controllerPos.func_177956_o();
        int oz = partPos.func_177952_p() - controllerPos.func_177952_p();
        for (BoxUtils.Box box : getBaseBoxes()) {
            // The result of BoxUtils.intersect for this offset is still placed relative to the
            // controller by toAabb; a null result adds nothing.
            BoxUtils.Box translated = BoxUtils.intersect(box, ox, oy, oz);
            if (translated != null) {
                AxisAlignedBB aabb = toAabb(translated, controllerPos);
                if (mask.func_72326_a(aabb)) {
                    list.add(aabb);
                }
            }
        }
    }

    @Nullable
    public RayTraceResult rayTrace(BlockPos controllerPos, BlockPos partPos, Vec3d start, Vec3d end) {
        // Same offset computation as addCollisionBoxes, but this walks the active boxes, so the
        // core box can be hit while animating.
        int ox = partPos.func_177958_n() - controllerPos.func_177958_n();
        int oy = partPos.func_177956_o() - controllerPos.func_177956_o();
        int oz = partPos.func_177952_p() - controllerPos.func_177952_p();
        RayTraceResult result = null;
        double best = Double.MAX_VALUE;
        for (BoxUtils.Box box : getActiveBoxes()) {
            BoxUtils.Box translated = BoxUtils.intersect(box, ox, oy, oz);
            if (translated == null) {
                continue;
            }
            AxisAlignedBB aabb = toAabb(translated, controllerPos);
            // A box for which func_72318_a(start) holds is skipped and cannot produce a hit.
            if (aabb.func_72318_a(start)) {
                continue;
            }
            RayTraceResult r = aabb.func_72327_a(start, end);
            if (r != null) {
                // Keeps the hit with the smallest func_72436_e value from start across all boxes.
                double d = start.func_72436_e(r.field_72307_f);
                if (d < best) {
                    best = d;
                    result = r;
                }
            }
        }
        // Rebuilt so the result carries partPos, keeping the hit vector and side of the nearest
        // hit.
        return result == null ? null : new RayTraceResult(result.field_72307_f, result.field_178784_b, partPos);
    }

    /**
     * Hands out the shared static array itself, so callers must not write to it.
     */
    public BlockPos[] getPartOffsets() {
        return PART_OFFSETS;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public AxisAlignedBB getRenderBoundingBox() {
        // Arguments are controller + (-3, 0, -3) and controller + (4, 6, 4), one block past the
        // structure on every side but the bottom.
        return new AxisAlignedBB(field_174879_c.func_177982_a(-3, 0, -3), field_174879_c.func_177982_a(4, 6, 4));
    }

    public void assemble() {
        // Runs only once per formation, only with a world, and never when field_72995_K is set.
        if (multiblockFormed || field_145850_b == null || field_145850_b.field_72995_K) {
            return;
        }

        for (BlockPos offset : PART_OFFSETS) {
            BlockPos target = field_174879_c.func_177971_a(offset);
            // Every offset is overwritten with the frame block's default state, whatever block was
            // there before.
            field_145850_b.func_175656_a(target, DarkMatterFrameBlock.INSTANCE.func_176223_P());

            TileEntity te = field_145850_b.func_175625_s(target);
            // Only part tiles of type MultiblockPartTile learn the controller position; other
            // tiles are left alone.
            if (te instanceof MultiblockPartTile) {
                ((MultiblockPartTile) te).setMasterPos(field_174879_c);
            }
        }

        multiblockFormed = true;
        // Marks the tile changed so the new multiblockFormed value gets saved.
        func_70296_d();
    }

    @Override
    public void disassemble() {
        if (!multiblockFormed || disassembling || field_145850_b == null) {
            return;
        }

        // Both flags are set before any block is removed, so calls back into disassemble during
        // the loop return at the guard.
        disassembling = true;
        multiblockFormed = false;

        for (BlockPos offset : PART_OFFSETS) {
            BlockPos target = field_174879_c.func_177971_a(offset);
            // Only frame blocks are removed; any other block now standing in the area is kept.
            if (field_145850_b.func_180495_p(target).func_177230_c() instanceof DarkMatterFrameBlock) {
                field_145850_b.func_175698_g(target);
            }
        }

        disassembling = false;
    }

    @Override
    public boolean isDisassembling() {
        return disassembling;
    }

    /**
     * The power methods below are fixed: the EU amount passes through unchanged, loss and
     * generation are zero and the sink tier is 1.
     */
    public double applyPowerFactor(double eu) {
        return eu;
    }

    public double getPowerLoss() {
        return 0.0D;
    }

    public double getPowerGeneration() {
        return 0.0D;
    }

    @Override
    public int getSinkTier() {
        return 1;
    }

    @Override
    public void func_145843_s() {
        // Tears the structure down before super.func_145843_s runs, but only when a world exists
        // and field_72995_K is not set.
        if (field_145850_b != null && !field_145850_b.field_72995_K) {
            disassemble();
        }
        super.func_145843_s();
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound tag) {
        // Only multiblockFormed is written; disassembling and the animation fields start from
        // their defaults after a load.
        tag.func_74757_a("multiblockFormed", multiblockFormed);
        return super.func_189515_b(tag);
    }

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        multiblockFormed = tag.func_74767_n("multiblockFormed");
    }

    /**
     * Sends a work event to clients, at most once every {@code ANIM_DELAY} ticks.
     */
    public void sendSyncEvent() {
        if (field_145850_b == null || field_145850_b.field_72995_K) {
            return;
        }
        long now = field_145850_b.func_82737_E();
        // The first call always passes, which also avoids computing now - Long.MIN_VALUE. With the
        // last send at 100, a call at 101 gives 1 < 2 and is skipped, while one at 102 sends.
        if (lastSyncTime != Long.MIN_VALUE && now - lastSyncTime < ANIM_DELAY) {
            return;
        }
        lastSyncTime = now;
        // Event id 1 with argument 0; func_145842_c matches on id 1.
        field_145850_b.func_175641_c(field_174879_c, func_145838_q(), 1, 0);
    }

    @Override
    public boolean func_145842_c(int id, int arg) {
        // Other event ids go to the superclass.
        if (id != 1) {
            return super.func_145842_c(id, arg);
        }
        if (field_145850_b != null && field_145850_b.field_72995_K) {
            // Records the arrival tick only when field_72995_K is set, yet id 1 is reported as
            // handled either way.
            lastEventTick = field_145850_b.func_82737_E();
        }
        return true;
    }

    private boolean isWorkPending() {
        if (lastEventTick == lastCheckTick) {
            return false; // consume each activation edge once
        }
        if (field_145850_b == null) {
            return false; // edge not consumed; retry when world is available
        }
        lastCheckTick = lastEventTick;
        // Example: an event at 100 checked at 150 gives 50 ≤ 60, so work is pending; checked first
        // at 170 it gives 70 and returns false, but the event is consumed in both cases.
        return field_145850_b.func_82737_E() - lastEventTick <= ACTIVE_WINDOW;
    }

    public AnimState getAnimState() {
        return animState;
    }

    public boolean isAnimating() {
        return animState != AnimState.IDLE;
    }

    /**
     * Runs the state machine once per call: IDLE waits for work; START goes to WORK when its clip
     * ends; WORK repeats while new work keeps arriving, else goes to STOP; STOP restarts at START
     * or falls back to IDLE. The builder for the resulting state is set on every call.
     */
    private <E extends TileEntity & IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        AnimationController<?> controller = event.getController();

        switch (animState) {
            case IDLE:
                if (isWorkPending()) {
                    setState(controller, AnimState.START);
                }
                break;
            case START:
                if (isClipFinished(controller, event.getAnimationTick())) {
                    setState(controller, AnimState.WORK);
                }
                break;
            case WORK:
                if (isClipFinished(controller, event.getAnimationTick())) {
                    if (isWorkPending()) {
                        setState(controller, AnimState.WORK);
                    } else {
                        setState(controller, AnimState.STOP);
                    }
                }
                break;
            case STOP:
                if (isClipFinished(controller, event.getAnimationTick())) {
                    if (isWorkPending()) {
                        setState(controller, AnimState.START);
                    } else {
                        setState(controller, AnimState.IDLE);
                    }
                }
                break;
        }

        controller.setAnimation(getAnimationBuilder(animState));
        return PlayState.CONTINUE;
    }

    /**
     * The comparison has to happen before animState is overwritten, or a repeat of the same state
     * would never reload the clip.
     */
    private void setState(AnimationController<?> controller, AnimState state) {
        if (state == animState) {
            controller.markNeedsReload(); // restart the clip when staying in the same state
        }
        animState = state;
    }

    /**
     * Declared above the static block that fills it, as Java runs static initializers in text
     * order.
     */
    private static final AnimationBuilder[] animationBuilders = new AnimationBuilder[AnimState.values().length];

    static {
        for (AnimState state : AnimState.values()) {
            // IDLE loops; the other clips hold their last frame so isClipFinished can see them end
            // and the predicate can move on.
            animationBuilders[state.ordinal()] = new AnimationBuilder()
                    .addAnimation(state.clip, state == AnimState.IDLE ? ILoopType.EDefaultLoopTypes.LOOP : ILoopType.EDefaultLoopTypes.HOLD_ON_LAST_FRAME);
        }
    }

    private static AnimationBuilder getAnimationBuilder(AnimState state) {
        return animationBuilders[state.ordinal()];
    }

    private boolean isClipFinished(AnimationController<?> controller, double currentTick) {
        // Not finished unless the controller is running and its current clip is the one for
        // animState, so a leftover clip from the previous state never counts.
        if (controller.getAnimationState() != AnimationState.Running) {
            return false;
        }
        Animation current = controller.getCurrentAnimation();
        if (current == null || !animState.clip.equals(current.animationName)) {
            return false;
        }
        // Example: with tickOffset 200 and animationLength 40, the clip counts as finished from
        // tick 240 on.
        return (currentTick - controller.tickOffset) >= current.animationLength;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // A single controller with a transition length of 0 that takes all its decisions from
        // predicate.
        data.addAnimationController(new AnimationController<>(this, "controller", 0.0F, this::predicate));
    }

    private final AnimationFactory animationFactory = new AnimationFactory(this);

    @Override
    public AnimationFactory getFactory() {
        return animationFactory;
    }

    /**
     * clip is the animation name passed to AnimationBuilder and compared against the current
     * animation's name in isClipFinished.
     */
    public enum AnimState {
        IDLE("idle"),
        START("work_start"),
        WORK("work"),
        STOP("work_stop");

        public final String clip;

        AnimState(String clip) {
            this.clip = clip;
        }
    }
}
