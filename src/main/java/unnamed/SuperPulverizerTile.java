/*
 * Master tile of a 3x3x3 pulverizer multiblock that sits at the bottom centre of the structure. On
 * the server, buildStructure fills the 26 surrounding positions with dark matter frame blocks and
 * links their part tiles back to this position, while disassemble, also run when the tile is
 * invalidated, removes those frames again. The built and removing flags keep building and teardown
 * from running twice or re-entering. When Botania is loaded, sparks are found and placed relative
 * to the master's column. A GeckoLib controller reads the block's ACTIVE property to choose
 * looping idle or working animations, inserting start and stop clips when the state changes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Optional;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.nikitavov.starngelib.api.block.StrangeLibProperties;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.selleria.borealisexpansion.system.stat.base.config.StatConfig;
import su.selleria.borealisexpansion.system.stat.furnace.FurnaceStatType;
import su.selleria.borealisexpansion.system.stat.furnace.FurnaceUpgrade;
import su.selleria.borealisexpansion.system.stat.furnace.FurnaceStatConfig;

import vazkii.botania.api.mana.spark.ISparkEntity;

public class SuperPulverizerTile extends PulverizerTile implements CapabilityTileInterface, IAnimatable {

    // Every position of the 3x3x3 structure relative to the master block, except the master itself.
    public static final BlockPos[] OFFSETS = buildOffsets();

    /**
     * Set once the frame is placed and cleared at the start of teardown; guards against building
     * twice or disassembling an unbuilt structure.
     */
    private boolean built = false;
    /**
     * True only while disassemble is removing frame blocks; isDisassembling reports it, and it
     * makes nested disassemble calls during that window return at once.
     */
    private boolean removing = false;

    private final AnimationFactory factory = new AnimationFactory(this);
    /**
     * lastWorking and animationStarted remember what the animation last showed, so the predicate
     * can tell its first call apart from a later state change.
     */
    private boolean lastWorking = false;
    private boolean animationStarted = false;

    /**
     * x and z run from -1 to 1 and y from 0 to 2, putting the master at the bottom centre; the 27
     * cells minus the origin give 26 offsets.
     */
    private static BlockPos[] buildOffsets() {
        List<BlockPos> list = new ArrayList<>();
        for (int x = -1; x <= 1; x++) {
            for (int y = 0; y <= 2; y++) {
                for (int z = -1; z <= 1; z++) {
                    if (x == 0 && y == 0 && z == 0) continue;
                    
                    list.add(new BlockPos(x, y, z));
                }
            }
        }
        return list.toArray(new BlockPos[0]);
    }

    public SuperPulverizerTile() {
        super();
    }

    public SuperPulverizerTile(World world, IBlockState state) {
        super(world, state);
    }

    @Override
    protected AuctionListingView getConfig() {
        return PulverizerMachine.INSTANCE;
    }

    @Override
    protected StatConfig<FurnaceStatType, FurnaceUpgrade> getStatConfig() {
        return FurnaceStatConfig.INSTANCE.getManager();
    }

    public String getInventoryName() {
        return "super_pulverizer";
    }

    @Override
    public double getEnergyStored() {
        return MAX_ENERGY;
    }

    public double getRequestedEnergy() {
        return MAX_ENERGY - getDemandedEnergy();
    }

    public double acceptEnergy(double v) {
        return injectEnergy(EnumFacing.UP, v, Double.MAX_VALUE);
    }

    @Override
    public int getSinkTier() {
        return super.getSinkTier();
    }

    @Optional.Method(modid = "botania")
    @Override
    public ISparkEntity getAttachedSpark() {
        // Searches the one-block space directly above the top layer of the master's column, from
        // y+3 to y+4, for any entity implementing ISparkEntity; the first match is returned, or
        // null when there is none.
        List<?> sparks = field_145850_b.func_175647_a(Entity.class, new AxisAlignedBB(field_174879_c.func_177958_n(), field_174879_c.func_177956_o() + 3, field_174879_c.func_177952_p(), field_174879_c.func_177958_n() + 1, field_174879_c.func_177956_o() + 4, field_174879_c.func_177952_p() + 1), entity -> entity instanceof ISparkEntity);
        if (sparks.isEmpty()) {
            return null;
        } else {
            return (ISparkEntity) sparks.get(0);
        }
    }

    @Optional.Method(modid = "botania")
    @Override
    public BlockPos getPositionForSpark(BlockPos blockPos, EntityPlayer entityPlayer, ItemStack itemStack, EnumFacing enumFacing) {
        // Answers the top-layer block above the master, at y+2, whatever arguments are passed.
        return new BlockPos(field_174879_c.func_177958_n(), field_174879_c.func_177956_o() + 2, field_174879_c.func_177952_p());
    }

    public void buildStructure() {
        // Returns early when already built, before the world is set, or on the client, so only the
        // server places frame blocks.
        if (built || this.field_145850_b == null || this.field_145850_b.field_72995_K) {
            return;
        }

        for (BlockPos offset : OFFSETS) {
            BlockPos pos = field_174879_c.func_177971_a(offset);
            // Each offset is overwritten with the frame block's default state, replacing whatever
            // stood there.
            field_145850_b.func_175656_a(pos, DarkMatterFrameBlock.INSTANCE.func_176223_P());
            TileEntity tile = field_145850_b.func_175625_s(pos);
            // Only part tiles get the master position; any other tile at the spot stays unlinked.
            if (tile instanceof MultiblockPartTile) {
                ((MultiblockPartTile) tile).setMasterPos(field_174879_c);
            }
        }
        // Set only after every offset has been placed.
        built = true;
    }

    @Override
    public void disassemble() {
        if (!built || removing || this.field_145850_b == null) {
            return;
        }

        // Raising removing and clearing built before the loop makes any nested disassemble call
        // during removal stop at the guard.
        removing = true;
        built = false;

        for (BlockPos offset : OFFSETS) {
            BlockPos pos = field_174879_c.func_177971_a(offset);
            // Only positions still holding a frame block are removed, so blocks that replaced a
            // frame are kept.
            if (field_145850_b.func_180495_p(pos).func_177230_c() instanceof DarkMatterFrameBlock) {
                field_145850_b.func_175698_g(pos);
            }
        }

        removing = false;
    }

    @Override
    public boolean isDisassembling() {
        return removing;
    }

    @Override
    public AxisAlignedBB getBoundingBox(BlockPos pos) {
        // Spans one block on each side of pos on x and z and three blocks up, matching the 3x3x3
        // footprint; e.g. pos (10,64,10) gives x 9..12, y 64..67, z 9..12.
        return new AxisAlignedBB(-1, 0, -1, 2, 3, 2).func_186670_a(pos);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public AxisAlignedBB getRenderBoundingBox() {
        // Same extent as getBoundingBox, built from corner positions so the whole structure is
        // drawn even when the master is off screen.
        return new AxisAlignedBB(field_174879_c.func_177982_a(-1, 0, -1), field_174879_c.func_177982_a(2, 3, 2));
    }

    @Override
    public void func_145843_s() {
        // On the server the frame is torn down before the parent's own invalidation runs.
        if (this.field_145850_b != null && !this.field_145850_b.field_72995_K) {
            disassemble();
        }
        super.func_145843_s();
    }

    public boolean isWorking() {
        if (this.field_145850_b != null) {
            IBlockState state = this.field_145850_b.func_180495_p(field_174879_c);
            // A missing world or a state without the ACTIVE property counts as not working.
            if (state.func_177227_a().contains(StrangeLibProperties.ACTIVE)) {
                return state.func_177229_b(StrangeLibProperties.ACTIVE);
            }
        }
        return false;
    }

    private <E extends TileEntity & IAnimatable> PlayState animationPredicate(AnimationEvent<E> event) {
        boolean working = isWorking();
        AnimationController controller = event.getController();

        // The first call picks the loop that matches the current state, with no start or stop
        // clip.
        if (!animationStarted) {
            if (working) {
                controller.setAnimation(new AnimationBuilder().addAnimation("working", true));
            } else {
                controller.setAnimation(new AnimationBuilder().addAnimation("idle", true));
            }
            lastWorking = working;
            animationStarted = true;
            return PlayState.CONTINUE;
        }

        // On a change, a one-shot clip plays before the new loop; e.g. ACTIVE going from false to
        // true queues working_start, then working.
        if (working != lastWorking) {
            if (working) {
                controller.setAnimation(new AnimationBuilder()
                        .addAnimation("working_start", false)
                        .addAnimation("working", true));
            } else {
                controller.setAnimation(new AnimationBuilder()
                        .addAnimation("working_stop", false)
                        .addAnimation("idle", true));
            }
            lastWorking = working;
        }

        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // A single controller named controller with a transition length of 0, driven by
        // animationPredicate.
        data.addAnimationController(new AnimationController<>(this, "controller", 0, this::animationPredicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

}
