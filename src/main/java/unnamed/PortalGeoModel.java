/*
 * Supplies the model and texture for a multiblock machine's glow overlay, copies the live bone
 * poses of another model onto that overlay model, and draws it in two blended passes. A caller
 * runs syncBonePoses first and passes the returned model to renderGlowLayers, so the glow follows
 * the current pose. Matched bone pairs are cached in bonePairs by model identity and rebuilt only
 * when either model instance changes. renderGlowLayers is static and works only through GL state,
 * which it reads on entry and resets on exit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

@SideOnly(Side.CLIENT)
public class PortalGeoModel extends GeoModelProvider<MultiblockMachineTileEntity> {

	public static final ResourceLocation MODEL_LOCATION =
			new ResourceLocation("borealisexpansion", "geo/angry_pumpkin_glow.geo.json");
	public static final ResourceLocation TEXTURE_LOCATION =
			new ResourceLocation("borealisexpansion", "textures/geo/angry_pumpkin_glow.png");

	/**
	 * Floors and ceilings for the pulse interpolation in renderGlowLayers; ALPHA_TEST is the alpha
	 * threshold while drawing and ALPHA_CUTOFF the one set afterwards.
	 */
	private static final float BASE_ALPHA = 0.45f;
	private static final float MIN_GLOW = 0.15f;
	private static final float BASE_SCALE = 0.75f;
	private static final float MIN_BASE_ALPHA = 0.45f;
	private static final float GLOW_ALPHA = 0.80f;
	private static final float ALPHA_TEST = 0.004f;
	private static final float ALPHA_CUTOFF = 0.1f;

	@Nullable
	private GeoModel lastModel;
	@Nullable
	private GeoModel cachedSource;
	/**
	 * Flat list of pairs: each even index holds a bone of the provider's own model, and the next
	 * odd index holds the same-named bone of the model passed to syncBonePoses.
	 */
	private final List<GeoBone> bonePairs = new ArrayList<>();

	@Override
	public ResourceLocation getModelLocation(MultiblockMachineTileEntity object) {
		return MODEL_LOCATION;
	}

	@Override
	public ResourceLocation getTextureLocation(MultiblockMachineTileEntity object) {
		return TEXTURE_LOCATION;
	}

	@Nullable
	public GeoModel syncBonePoses(GeoModel currentModel) {
		GeoModel source = this.getModel(MODEL_LOCATION);
		if (source == null) return null;

		// Identity comparison, so the name lookups in collectBonePairs run only when a different
		// model object arrives or the provider reloads its model, not every frame.
		if (currentModel != this.lastModel || source != this.cachedSource) {
			this.bonePairs.clear();
			for (GeoBone rootBone : source.topLevelBones) {
				this.collectBonePairs(currentModel, rootBone);
			}
			this.lastModel = currentModel;
			this.cachedSource = source;
		}

		// Steps by two, copying pose, scale and hidden flags from the odd-index bone (from
		// currentModel) onto the even-index bone (from the returned model).
		for (int i = 0; i < this.bonePairs.size(); i += 2) {
			GeoBone destBone = this.bonePairs.get(i);
			GeoBone sourceBone = this.bonePairs.get(i + 1);

			destBone.setRotationX(sourceBone.getRotationX());
			destBone.setRotationY(sourceBone.getRotationY());
			destBone.setRotationZ(sourceBone.getRotationZ());
			destBone.setPositionX(sourceBone.getPositionX());
			destBone.setPositionY(sourceBone.getPositionY());
			destBone.setPositionZ(sourceBone.getPositionZ());
			destBone.setScaleX(sourceBone.getScaleX());
			destBone.setScaleY(sourceBone.getScaleY());
			destBone.setScaleZ(sourceBone.getScaleZ());
			destBone.setHidden(sourceBone.isHidden(), sourceBone.childBonesAreHiddenToo());
			destBone.setCubesHidden(sourceBone.cubesAreHidden());
		}

		return source;
	}

	private void collectBonePairs(GeoModel destModel, GeoBone sourceBone) {
		// A bone with no same-named partner is skipped, but its children are still searched, so
		// every bone that does match is paired.
		destModel.getBone(sourceBone.name).ifPresent(destBone -> {
			this.bonePairs.add(sourceBone);
			this.bonePairs.add(destBone);
		});

		for (GeoBone child : sourceBone.childBones) {
			this.collectBonePairs(destModel, child);
		}
	}

	public static <T> void renderGlowLayers(
			IGeoRenderer<T> renderer,
			GeoModel model,
			@Nullable T object,
			float partialTick,
			float pulse) {
		// With pulse 0.5: baseAlpha = 0.45 + 0.55 * 0.5 = 0.725, glowAlpha = 0.15 + 0.85 * 0.25 =
		// 0.3625, glowG = 0.875, glowB = 0.625; glowAlpha is quadratic, so the glow fades faster
		// than the base at low pulse.
		float baseAlpha = BASE_ALPHA + (1.0f - BASE_ALPHA) * pulse;
		float glowAlpha = MIN_GLOW + (1.0f - MIN_GLOW) * pulse * pulse;
		float glowG = BASE_SCALE + (1.0f - BASE_SCALE) * pulse;
		float glowB = MIN_BASE_ALPHA + (GLOW_ALPHA - MIN_BASE_ALPHA) * pulse;

		// Read before any change so that the end of the method re-enables lighting, and keeps
		// blending on, only if they were on at entry.
		boolean lightingEnabled = GL11.glIsEnabled(GL11.GL_LIGHTING);
		boolean blendEnabled = GL11.glIsEnabled(GL11.GL_BLEND);

		Minecraft.func_71410_x().field_71446_o.func_110577_a(TEXTURE_LOCATION);
		GlStateManager.func_179140_f();
		GlStateManager.func_179132_a(false);
		GlStateManager.func_179092_a(516, ALPHA_TEST);

		GlStateManager.func_179147_l();
		GlStateManager.func_187401_a(
				GlStateManager.SourceFactor.SRC_ALPHA,
				GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
		renderer.render(model, object, partialTick, 0xF000F0, 1.0f, 1.0f, 1.0f, baseAlpha);

		GlStateManager.func_187401_a(
				GlStateManager.SourceFactor.SRC_ALPHA,
				GlStateManager.DestFactor.ONE);
		// Destination factor ONE makes this second, tinted pass add light over the first pass
		// instead of covering it.
		renderer.render(model, object, partialTick, 0xF000F0, 1.0f, glowG, glowB, glowAlpha);

		GlStateManager.func_187401_a(
				GlStateManager.SourceFactor.SRC_ALPHA,
				GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
		if (!blendEnabled) {
			GlStateManager.func_179084_k();
		}
		GlStateManager.func_179092_a(516, ALPHA_CUTOFF);
		GlStateManager.func_179132_a(true);
		if (lightingEnabled) {
			GlStateManager.func_179145_e();
		}
	}
}
