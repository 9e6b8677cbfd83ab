/*
 * Draws a pulsing glow layer over multiblock machine models on the client. Each render copies the
 * current bone poses onto a portal model and computes a 0 to 1 brightness from world time, a
 * per-position phase offset and a smoothed running level. It then passes both to
 * PortalGeoModel.renderGlowLayers. Smoothed levels are kept per tile entity in a weak map.
 */
package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import software.bernie.geckolib3.geo.render.built.GeoModel;

@SideOnly(Side.CLIENT)
public class MachineTileRenderer extends FacingGeoBlockRenderer<MultiblockMachineTileEntity> {

    private static final double TWO_PI = Math.PI * 2.0;
    private static final double PULSE_PERIOD = 80.0;
    private static final double PULSE_EXPONENT = 1.6;
    private static final double SHIMMER_PERIOD = 10.0;
    private static final double BASE_LEVEL = 0.75;
    private static final double SHIMMER_AMPLITUDE = 0.25;
    private static final double SLOW_RIPPLE_AMPLITUDE = 0.035;
    private static final double SLOW_RIPPLE_PERIOD = 7.3;
    private static final double RIPPLE_AMPLITUDE = 0.025;
    private static final double RIPPLE_PERIOD = 3.1;
    private static final double SMOOTHING_RATE = 0.06;
    private static final double PHASE_SCALE = 1000.0;

    private final PortalGeoModel portalGeoModel = new PortalGeoModel();
    private final Map<MultiblockMachineTileEntity, LevelState> levels = new WeakHashMap<>();
    // Guards against re-entering the glow pass while it is being rendered
    private boolean isRendering;

    public MachineTileRenderer() {
        super(new AngryPumpkinModel());
    }

    public void render(final MultiblockMachineTileEntity animatable, final float partialTicks, final float x, final float y, final float z, final float scale) {
        // Nested calls made while the glow pass is running return at once. A tile with no world is
        // skipped because pulseLevel reads its clock.
        if (this.isRendering || animatable == null || animatable.func_145831_w() == null) return;

        final GeoModel sourceModel = this.getGeoModelProvider().getModel(this.getGeoModelProvider().getModelLocation(animatable));
        final GeoModel textureModel = this.portalGeoModel.syncBonePoses(sourceModel);
        if (textureModel == null) return;

        this.isRendering = true;
        try {
            // The flag is cleared in finally so that an exception during the glow pass does not
            // block every later render.
            PortalGeoModel.renderGlowLayers(this, textureModel, animatable, partialTicks, this.pulseLevel(animatable, partialTicks));
        } finally {
            this.isRendering = false;
        }
    }

    private float pulseLevel(final MultiblockMachineTileEntity animatable, final float partialTicks) {
        final double time = animatable.func_145831_w().func_82737_E() + partialTicks;
        final double phase = time + phaseOffset(animatable);
        // The sine is shifted into 0 to 1 with an 80-tick period, then raised to the power 1.6,
        // which lowers middle values. At phase 20 the pulse is 1; at phase 0 it is 0.5^1.6 ≈ 0.33.
        final double pulse = Math.pow(0.5 + 0.5 * Math.sin(TWO_PI * phase / PULSE_PERIOD), PULSE_EXPONENT);
        final double shimmer = BASE_LEVEL + SHIMMER_AMPLITUDE * Math.sin(TWO_PI * phase / SHIMMER_PERIOD);
        // The smoothed level blends from the slow pulse (level 0) to the 10-tick shimmer around
        // 0.75 (level 1). For example, at level 0.5 with pulse 0.33 and shimmer 0.75 the target is
        // 0.54.
        final double target = pulse + (shimmer - pulse) * this.smoothLevel(animatable, time);
        final double ripple = SLOW_RIPPLE_AMPLITUDE * Math.sin(TWO_PI * phase / SLOW_RIPPLE_PERIOD)
                + RIPPLE_AMPLITUDE * Math.sin(TWO_PI * phase / RIPPLE_PERIOD);
        // The two ripples add at most ±0.06 before the result is clamped to 0 to 1.
        return (float) MathHelper.func_151237_a(target + ripple, 0.0, 1.0);
    }

    private static double phaseOffset(final MultiblockMachineTileEntity animatable) {
        final long hash = MathHelper.func_180186_a(animatable.func_174877_v());
        // Takes 16 bits of the position hash as a fraction of 65536 and scales it to 0 to 1000
        // ticks, so neighbouring machines pulse out of step.
        return ((hash >>> 16) & 0xFFFFL) / 65536.0 * PHASE_SCALE;
    }

    private double smoothLevel(final MultiblockMachineTileEntity animatable, final double time) {
        final MultiblockMachineTileEntity.AnimState current = animatable.getAnimState();
        final double target = current == MultiblockMachineTileEntity.AnimState.START || current == MultiblockMachineTileEntity.AnimState.WORK ? 1.0 : 0.0;
        LevelState state = this.levels.get(animatable);
        if (state == null) {
            state = new LevelState(target, time);
            this.levels.put(animatable, state);
            return target;
        }

        // The level moves toward the target by 0.06 per elapsed tick, so a full change from 0 to 1
        // takes about 17 ticks. A negative time gap counts as zero.
        final double delta = Math.max(0.0, time - state.lastTime) * SMOOTHING_RATE;
        if (state.level < target) {
            state.level = Math.min(target, state.level + delta);
        } else {
            state.level = Math.max(target, state.level - delta);
        }
        state.lastTime = time;
        return state.level;
    }

    @Override
    public void renderAfter(MultiblockMachineTileEntity animatable, float partialTicks, float x, float y, float z, float scale) {
        this.render(animatable, partialTicks, x, y, z, scale);
    }

    private static final class LevelState {
        double level;
        double lastTime;

        LevelState(final double level, final double lastTime) {
            this.level = level;
            this.lastTime = lastTime;
        }
    }
}
