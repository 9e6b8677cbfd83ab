/*
 * Client-side GeckoLib model that gives every MultiblockTileEntity the same trading terminal
 * geometry, texture and animation files in the borealisexpansion namespace. Each of the three
 * location getters the library calls delegates to a matching For method, which ignores its
 * argument and returns a fixed location.
 */
package unnamed;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import software.bernie.geckolib3.model.AnimatedGeoModel;

@SideOnly(Side.CLIENT)
public class TradingTerminalModel extends AnimatedGeoModel<MultiblockTileEntity> {

	/**
	 * Locations are created once, when the class is initialised, and shared by all instances.
	 */
	private static final ResourceLocation modelLocation = new ResourceLocation("borealisexpansion", "geo/trading_terminal.geo.json");
	private static final ResourceLocation textureLocation = new ResourceLocation("borealisexpansion", "textures/geo/trading_terminal.png");
	private static final ResourceLocation animationLocation = new ResourceLocation("borealisexpansion", "animations/trading_terminal.animation.json");

	/**
	 * The entity argument is ignored, so every tile entity maps to the same files.
	 */
	public ResourceLocation modelFor(MultiblockTileEntity animatable) {
		return modelLocation;
	}

	public ResourceLocation textureFor(MultiblockTileEntity animatable) {
		return textureLocation;
	}

	public ResourceLocation animationFor(MultiblockTileEntity animatable) {
		return animationLocation;
	}

	/**
	 * These overrides forward to the For methods, so overriding one of those changes what the
	 * library loads.
	 */
	@Override
	public ResourceLocation getAnimationFileLocation(MultiblockTileEntity animatable) {
		return this.animationFor(animatable);
	}

	@Override
	public ResourceLocation getTextureLocation(MultiblockTileEntity animatable) {
		return this.textureFor(animatable);
	}

	@Override
	public ResourceLocation getModelLocation(MultiblockTileEntity object) {
		return this.modelFor(object);
	}
}
