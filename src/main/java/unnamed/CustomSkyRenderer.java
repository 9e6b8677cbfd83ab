/*
 * Draws a custom sky each frame and supplies the sky and cloud colours it uses. render paints the
 * sky dome in the colour from getSkyColor and overlays a sunrise fan when getSunriseColors returns
 * a colour. It then draws the sun and the current moon phase, rotated by the celestial angle,
 * fades the stars by rainFade, and draws the lower dome shifted by the camera's height above the
 * horizon. getSunriseColors writes into one shared four-element array, so its result must be used
 * before the next call.
 */
package unnamed;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import org.lwjgl.opengl.GL11;

public class CustomSkyRenderer extends SkyRenderer {
	
    private static final ResourceLocation moonPhasesTexture = new ResourceLocation("textures/environment/moon_phases.png");
    private static final ResourceLocation sunTexture = new ResourceLocation("textures/environment/sun.png");
	
    
    /**
     * Shared result of getSunriseColors as red, green, blue, alpha; it is returned by reference,
     * so each call overwrites values an earlier caller may still hold.
     */
    private final float[] sunriseColors = new float[4];
	
	/**
	 * Nothing to clear, since the only field is refilled on every getSunriseColors call.
	 */
	@Override
	protected void resetSkyState() {
	}
	
	/**
	 * Depth writes are turned off at the start and back on at the very end, so each later layer
	 * draws over the earlier ones in call order. Reordering the steps changes what covers what.
	 * Every matrix push must keep its matching pop.
	 */
	@SideOnly(Side.CLIENT)
	public void render(float partialTicks, WorldClient world, Minecraft mc) {
		RenderGlobal renderGlobal = mc.field_71438_f;

		GlStateManager.func_179090_x();
		// Computed once from the view entity and reused for the lower dome near the end.
		Vec3d vec3d = this.getSkyColor(world, mc.func_175606_aa(), partialTicks);
		float skyR = (float) vec3d.field_72450_a;
		float skyG = (float) vec3d.field_72448_b;
		float skyB = (float) vec3d.field_72449_c;
		GlStateManager.func_179124_c(skyR, skyG, skyB);
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder buffer = tessellator.func_178180_c();
		GlStateManager.func_179132_a(false);
		GlStateManager.func_179127_m();
		GlStateManager.func_179124_c(skyR, skyG, skyB);

		// When the flag is set, the sky mesh is drawn from its vertex buffer, otherwise by list
		// id. The stars and the lower dome use the same pattern.
		if (renderGlobal.field_175005_X) {
			renderGlobal.field_175012_t.func_177359_a();
			GlStateManager.func_187410_q(32884);
			GlStateManager.func_187420_d(3, 5126, 12, 0);
			renderGlobal.field_175012_t.func_177358_a(GL11.GL_QUADS);
			renderGlobal.field_175012_t.func_177361_b();
			GlStateManager.func_187429_p(32884);
		} else {
			GlStateManager.func_179148_o(renderGlobal.field_72771_w);
		}

		GlStateManager.func_179106_n();
		GlStateManager.func_179118_c();
		GlStateManager.func_179147_l();
		GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA,
				GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE,
				GlStateManager.DestFactor.ZERO);
		RenderHelper.func_74518_a();
		// Null outside the twilight band, which skips the whole fan block.
		float[] sunriseColor = this.getSunriseColors(world.func_72826_c(partialTicks), partialTicks);
		float sunriseRed;
		float sunriseGreen;
		float sunriseBlue;

		if (sunriseColor != null) {
			GlStateManager.func_179090_x();
			GlStateManager.func_179103_j(GL11.GL_SMOOTH);
			GlStateManager.func_179094_E();
			GlStateManager.func_179114_b(90.0F, 1.0F, 0.0F, 0.0F);
			// Flips the fan 180 degrees about Z when the sine of the world's angle is negative, so
			// the glow faces one side or the other depending on that sign.
			GlStateManager.func_179114_b(MathHelper.func_76126_a(world.func_72929_e(partialTicks)) < 0.0F ? 180.0F : 0.0F, 0.0F,
					0.0F, 1.0F);
			GlStateManager.func_179114_b(90.0F, 0.0F, 0.0F, 1.0F);
			sunriseRed = sunriseColor[0];
			sunriseGreen = sunriseColor[1];
			sunriseBlue = sunriseColor[2];
			// The fan centre sits straight up at full sunrise alpha, while the rim vertices below
			// get alpha 0, so the glow fades outward.
			buffer.func_181668_a(GL11.GL_TRIANGLE_FAN, DefaultVertexFormats.field_181706_f);
			buffer.func_181662_b(0.0D, 100.0D, 0.0D).func_181666_a(sunriseRed, sunriseGreen, sunriseBlue, sunriseColor[3]).func_181675_d();

			// segment runs 0 to 16 inclusive, giving 17 rim vertices, so the last one, at angle
			// 2π, repeats the first and closes the fan. For example, segment 4 gives angle π/2,
			// sin 1, cos 0, so the vertex is (120, 0, 0).
			for (int segment = 0; segment <= 16; ++segment) {
				float angle = segment * (float) Math.PI * 2.0F / 16.0F;
				float sin = MathHelper.func_76126_a(angle);
				float cos = MathHelper.func_76134_b(angle);
				buffer.func_181662_b((sin * 120.0F), (cos * 120.0F), (-cos * 40.0F * sunriseColor[3]))
						.func_181666_a(sunriseColor[0], sunriseColor[1], sunriseColor[2], 0.0F).func_181675_d();
			}

			tessellator.func_78381_a();
			GlStateManager.func_179121_F();
			GlStateManager.func_179103_j(GL11.GL_FLAT);
		}

		GlStateManager.func_179098_w();
		// The destination factor ONE adds the sun and moon onto the sky colour instead of covering
		// it.
		GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA,
				GlStateManager.DestFactor.ONE, GlStateManager.SourceFactor.ONE,
				GlStateManager.DestFactor.ZERO);
		GlStateManager.func_179094_E();
		// For example, a value of 0.25 from the world gives 0.75, which dims the sun, the moon and
		// the stars.
		float rainFade = 1.0F - world.func_72867_j(partialTicks);
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, rainFade);
		GlStateManager.func_179114_b(-90.0F, 0.0F, 1.0F, 0.0F);
		// The rotation about X scales the celestial angle to degrees, so 0.5 turns 180. The sun at
		// y = +100 and the moon at y = -100 stay opposite each other.
		GlStateManager.func_179114_b(world.func_72826_c(partialTicks) * 360.0F, 1.0F, 0.0F, 0.0F);
		float sunSize = 30.0F;

		mc.field_71446_o.func_110577_a(sunTexture);
		buffer.func_181668_a(7, DefaultVertexFormats.field_181707_g);
		buffer.func_181662_b(-sunSize, 100.0D, -sunSize).func_187315_a(0.0D, 0.0D).func_181675_d();
		buffer.func_181662_b(sunSize, 100.0D, -sunSize).func_187315_a(1.0D, 0.0D).func_181675_d();
		buffer.func_181662_b(sunSize, 100.0D, sunSize).func_187315_a(1.0D, 1.0D).func_181675_d();
		buffer.func_181662_b(-sunSize, 100.0D, sunSize).func_187315_a(0.0D, 1.0D).func_181675_d();
		tessellator.func_78381_a();
		float moonSize = 20.0F;

		mc.field_71446_o.func_110577_a(moonPhasesTexture);
		// the moon texture is a 4x2 grid of phases
		int moonPhase = mc.field_71441_e.func_72853_d();
		// For example, phase 5 gives column 1 and row 1, so U runs 0.25 to 0.5 and V runs 0.5 to
		// 1.0. The % 2 keeps the row within 0..1 for phases of 8 and above.
		int phaseColumn = moonPhase % 4;
		int phaseRow = moonPhase / 4 % 2;
		float minU = phaseColumn / 4.0F;
		float minV = phaseRow / 2.0F;
		float maxU = (phaseColumn + 1) / 4.0F;
		float maxV = (phaseRow + 1) / 2.0F;
		buffer.func_181668_a(7, DefaultVertexFormats.field_181707_g);
		// The texture coordinates run in the opposite order to the sun quad's, since this quad
		// lies on the far side at y = -100.
		buffer.func_181662_b(-moonSize, -100.0D, moonSize).func_187315_a(maxU, maxV).func_181675_d();
		buffer.func_181662_b(moonSize, -100.0D, moonSize).func_187315_a(minU, maxV).func_181675_d();
		buffer.func_181662_b(moonSize, -100.0D, -moonSize).func_187315_a(minU, minV).func_181675_d();
		buffer.func_181662_b(-moonSize, -100.0D, -moonSize).func_187315_a(maxU, minV).func_181675_d();
		tessellator.func_78381_a();
		GlStateManager.func_179090_x();
		// At zero or below, the star mesh is skipped entirely. Otherwise the brightness goes into
		// all four colour channels.
		float starBrightness = world.func_72880_h(partialTicks) * rainFade;
		if (starBrightness > 0.0F) {
			GlStateManager.func_179131_c(starBrightness, starBrightness, starBrightness, starBrightness);
			if (renderGlobal.field_175005_X) {
				renderGlobal.field_175013_s.func_177359_a();
				GlStateManager.func_187410_q(32884);
				GlStateManager.func_187420_d(3, 5126, 12, 0);
				renderGlobal.field_175013_s.func_177358_a(GL11.GL_QUADS);
				renderGlobal.field_175013_s.func_177361_b();
				GlStateManager.func_187429_p(32884);
			} else {
				GlStateManager.func_179148_o(renderGlobal.field_72772_v);
			}
		}
		// Resets the colour to white and restores state. The pop pairs with the push before the
		// sun was drawn.
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
		GlStateManager.func_179084_k();
		GlStateManager.func_179141_d();
		GlStateManager.func_179127_m();
		GlStateManager.func_179121_F();
        GlStateManager.func_179090_x();
        GlStateManager.func_179124_c(0.0F, 0.0F, 0.0F);
        // A negative value means the camera is below the horizon level.
        double heightAboveHorizon = mc.field_71439_g.func_174824_e(partialTicks).field_72448_b - world.func_72919_O();

        // below the horizon: draw the dark void box around the camera
        if (heightAboveHorizon < 0.0D)
        {
            GlStateManager.func_179094_E();
            GlStateManager.func_179109_b(0.0F, 12.0F, 0.0F);

            if (renderGlobal.field_175005_X)
            {
            	renderGlobal.field_175011_u.func_177359_a();
                GlStateManager.func_187410_q(32884);
                GlStateManager.func_187420_d(3, 5126, 12, 0);
                renderGlobal.field_175011_u.func_177358_a(GL11.GL_QUADS);
                renderGlobal.field_175011_u.func_177361_b();
                GlStateManager.func_187429_p(32884);
            }
            else
            {
                GlStateManager.func_179148_o(renderGlobal.field_72781_x);
            }

            GlStateManager.func_179121_F();
            float unitSize = 1.0F;
            // For example, a height of -10 gives a voidBottom of -55. The twenty black vertices
            // form five quads: four walls between y = -1 and voidBottom, plus a cap at y = -1.
            float voidBottom = -((float)(heightAboveHorizon + 65.0D));
            float negativeUnit = -1.0F;
            buffer.func_181668_a(7, DefaultVertexFormats.field_181706_f);
            buffer.func_181662_b(-1.0D, (double)voidBottom, 1.0D).func_181669_b(0, 0, 0, 255).func_181675_d();
            buffer.func_181662_b(1.0D, (double)voidBottom, 1.0D).func_181669_b(0, 0, 0, 255).func_181675_d();
            buffer.func_181662_b(1.0D, -1.0D, 1.0D).func_181669_b(0, 0, 0, 255).func_181675_d();
            buffer.func_181662_b(-1.0D, -1.0D, 1.0D).func_181669_b(0, 0, 0, 255).func_181675_d();
            buffer.func_181662_b(-1.0D, -1.0D, -1.0D).func_181669_b(0, 0, 0, 255).func_181675_d();
            buffer.func_181662_b(1.0D, -1.0D, -1.0D).func_181669_b(0, 0, 0, 255).func_181675_d();
            buffer.func_181662_b(1.0D, (double)voidBottom, -1.0D).func_181669_b(0, 0, 0, 255).func_181675_d();
            buffer.func_181662_b(-1.0D, (double)voidBottom, -1.0D).func_181669_b(0, 0, 0, 255).func_181675_d();
            buffer.func_181662_b(1.0D, -1.0D, -1.0D).func_181669_b(0, 0, 0, 255).func_181675_d();
            buffer.func_181662_b(1.0D, -1.0D, 1.0D).func_181669_b(0, 0, 0, 255).func_181675_d();
            buffer.func_181662_b(1.0D, (double)voidBottom, 1.0D).func_181669_b(0, 0, 0, 255).func_181675_d();
            buffer.func_181662_b(1.0D, (double)voidBottom, -1.0D).func_181669_b(0, 0, 0, 255).func_181675_d();
            buffer.func_181662_b(-1.0D, (double)voidBottom, -1.0D).func_181669_b(0, 0, 0, 255).func_181675_d();
            buffer.func_181662_b(-1.0D, (double)voidBottom, 1.0D).func_181669_b(0, 0, 0, 255).func_181675_d();
            buffer.func_181662_b(-1.0D, -1.0D, 1.0D).func_181669_b(0, 0, 0, 255).func_181675_d();
            buffer.func_181662_b(-1.0D, -1.0D, -1.0D).func_181669_b(0, 0, 0, 255).func_181675_d();
            buffer.func_181662_b(-1.0D, -1.0D, -1.0D).func_181669_b(0, 0, 0, 255).func_181675_d();
            buffer.func_181662_b(-1.0D, -1.0D, 1.0D).func_181669_b(0, 0, 0, 255).func_181675_d();
            buffer.func_181662_b(1.0D, -1.0D, 1.0D).func_181669_b(0, 0, 0, 255).func_181675_d();
            buffer.func_181662_b(1.0D, -1.0D, -1.0D).func_181669_b(0, 0, 0, 255).func_181675_d();
            tessellator.func_78381_a();
        }

        // When the provider check is true, the lower dome gets a darker, bluer tint. For example,
        // a sky of (0.5, 0.5, 0.5) becomes (0.14, 0.14, 0.4).
        if (world.field_73011_w.func_76561_g())
        {
            GlStateManager.func_179124_c(skyR * 0.2F + 0.04F, skyG * 0.2F + 0.04F, skyB * 0.6F + 0.1F);
        }
        else
        {
            GlStateManager.func_179124_c(skyR, skyG, skyB);
        }

        GlStateManager.func_179094_E();
        // Moves the lower dome by the camera's height. For example, a height of 80 translates it
        // by -64.
        GlStateManager.func_179109_b(0.0F, -((float)(heightAboveHorizon - 16.0D)), 0.0F);
        GlStateManager.func_179148_o(renderGlobal.field_72781_x);
        GlStateManager.func_179121_F();
        GlStateManager.func_179098_w();
        // Restores the depth writes turned off at the start.
        GlStateManager.func_179132_a(true);
	}
	
	/**
	 * A colour is returned only while cos(2π·angle) lies in [-0.4, 0.4], and opaqueness is 0, so
	 * it changes nothing. progress maps that band to 0..1, and alpha peaks at 1 in the middle and
	 * falls to 0.0001 at the edges. For example, angle 0.25 gives cos 0 and progress 0.5, which
	 * yields red 0.85, green 0.375, blue 0.2 and alpha 1. Any angle outside the band returns null.
	 */
	public float[] getSunriseColors(float celestialAngle, float partialTicks) {
		float opaqueness = 0.0f;
		float cosAngle = MathHelper.func_76134_b(celestialAngle * ((float) Math.PI * 2F)) - opaqueness;

		if (cosAngle >= -0.4F && cosAngle <= 0.4F) {
			float progress = (cosAngle - opaqueness) / 0.4F * 0.5F + 0.5F;
			float alpha = 1.0F - (1.0F - MathHelper.func_76126_a(progress * (float) Math.PI)) * 0.99F;
			alpha = alpha * alpha;
			sunriseColors[0] = progress * 0.3F + 0.7F;
			sunriseColors[1] = progress * progress * 0.7F + 0.2F;
			sunriseColors[2] = progress * progress * 0.0F + 0.2F;
			sunriseColors[3] = alpha;
			return sunriseColors;
		} else {
			return null;
		}
	}
	
    /**
     * heightConstainer is a fixed 0.23333333, so the base hue never varies. skylightFactor =
     * clamp(cos(2π·angle)·2 + 0.5, 0, 1) scales that hue: angle 0 gives 2.5, clamped to 1, and
     * angle 0.5 gives -1.5, clamped to 0. The colour is then pulled toward grey by the two world
     * strengths and toward pale blue-white during a flash.
     */
    @Override
    public Vec3d getSkyColor(World worldIn, Entity entityIn, float partialTicks) {
		float celestialAngle = worldIn.func_72826_c(partialTicks);
		float skylightFactor = MathHelper.func_76131_a(MathHelper.func_76134_b(celestialAngle * ((float) Math.PI * 2F)) * 2.0F + 0.5F, 0.0F, 1.0F);
		float heightConstainer = MathHelper.func_76131_a(0.23333333F, -1.0F, 1.0F);
		int rgb = MathHelper.func_181758_c(0.62222224F - heightConstainer * 0.05F,
				0.5F + heightConstainer * 0.1F, 1.0F);
		float rwc = (float) (rgb >> 16 & 255) / 255.0F;
		float gwc = (float) (rgb >> 8 & 255) / 255.0F;
		float bwc = (float) (rgb & 255) / 255.0F;
		rwc *= skylightFactor;
		gwc *= skylightFactor;
		bwc *= skylightFactor;
		float rainBrightness = worldIn.func_72867_j(partialTicks);
		float blend;
		float temperatureSaturation;

		if (rainBrightness > 0.0F) {
			// The grey target is the 0.3/0.59/0.11 weighted sum times 0.6. A strength of 1 keeps
			// only 25% of the original colour.
			blend = (rwc * 0.3F + gwc * 0.59F + bwc * 0.11F) * 0.6F;
			temperatureSaturation = 1.0F - rainBrightness * 0.75F;
			rwc = rwc * temperatureSaturation + blend * (1.0F - temperatureSaturation);
			gwc = gwc * temperatureSaturation + blend * (1.0F - temperatureSaturation);
			bwc = bwc * temperatureSaturation + blend * (1.0F - temperatureSaturation);
		}

		temperatureSaturation = worldIn.func_72819_i(partialTicks);

		if (temperatureSaturation > 0.0F) {
			blend = (rwc * 0.3F + gwc * 0.59F + bwc * 0.11F) * 0.2F;
			float thunderSaturation = 1.0F - temperatureSaturation * 0.75F;
			rwc = rwc * thunderSaturation + blend * (1.0F - thunderSaturation);
			gwc = gwc * thunderSaturation + blend * (1.0F - thunderSaturation);
			bwc = bwc * thunderSaturation + blend * (1.0F - thunderSaturation);
		}

		// lightning flash
		if (worldIn.field_73016_r > 0) {
			// The counter minus partialTicks is capped at 1, then scaled by 0.45. For example, a
			// counter of 2 with partialTicks 0.5 gives 1.5, then 1, then 0.45, so red becomes
			// 0.55·red + 0.36.
			blend = (float) worldIn.field_73016_r - partialTicks;

			if (blend > 1.0F) {
				blend = 1.0F;
			}

			blend = blend * 0.45F;
			rwc = rwc * (1.0F - blend) + 0.8F * blend;
			gwc = gwc * (1.0F - blend) + 0.8F * blend;
			bwc = bwc * (1.0F - blend) + 1.0F * blend;
		}
        return new Vec3d((double)rwc, (double)gwc, (double)bwc);
    }

	
    /**
     * Uses the same daylight factor as getSkyColor. A factor of 0 gives about (0.045, 0.051,
     * 0.09), and a factor of 1 gives (0.753, 0.847, 1.0).
     */
    @Override
    public Vec3d getCloudColor(World world, float partialTicks)
    {
        float celestialAngle = world.func_72826_c(partialTicks);
		float colorMultiplier = MathHelper.func_76131_a(MathHelper.func_76134_b(celestialAngle * ((float) Math.PI * 2F)) * 2.0F + 0.5F, 0.0F, 1.0F);

        return new Vec3d(0.7529412F * (colorMultiplier * 0.94F + 0.06F), 0.84705883F * (colorMultiplier * 0.94F + 0.06F), 1.0F * (colorMultiplier * 0.91F + 0.09F));
    }

	/**
	 * Returns false for every provider and position.
	 */
	@Override
	public Boolean shouldRenderSky(WorldProvider provider, int x, int z) {
		return false;
	}

}
