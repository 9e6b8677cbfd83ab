/*
 * Client-side player render layer that draws a follower model chosen by the charm the player wears
 * in a baubles slot. The overridden layer render method forwards to renderFollower. renderFollower
 * gets a SpecialPlayer from findFollower, resolves it to a PlayerProfileModel and passes it to the
 * shared followerHolder, which supplies a fixed rotation and vertical offset. When the optional
 * visuals API class is present, drawing is skipped unless the left follower slot is free.
 */
package unnamed;

import baubles.api.BaublesApi;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.IItemHandler;

import su.selleria.decoratives.api.visuals.VisualSlot;
import su.selleria.decoratives.api.visuals.VisualsClientApi;
import su.selleria.decoratives.utils.renderer.api.RenderAPI;

@ParametersAreNonnullByDefault
@SideOnly(Side.CLIENT)
public class FollowerLayer implements LayerRenderer<EntityPlayer> {

	/**
	 * Shared holder that supplies the benefit capability, a rotation of -115 and a Y offset of
	 * 0.8. renderFollower calls its doRender with 0.5f and 0 as the last two arguments.
	 */
	public static final RenderAPI.RenderHolder<PlayerProfileModel, BenefitCapability.BenefitData> followerHolder = new RenderAPI.RenderHolder<PlayerProfileModel, BenefitCapability.BenefitData>() {

		@Override
		public void renderModel(PlayerProfileModel follower) {
			follower.renderModel();
		}

		@Override
		public Capability<BenefitCapability.BenefitData> getCapability() {
			return BenefitCapability.BENEFIT_CAPABILITY;
		}

		@Override
		public float getRotation() {
			return -115;
		}

		@Override
		public float getYOffset() {
			return 0.8f;
		}

	};

	/**
	 * Checked once, when the class is initialised. Any Throwable, including a missing class,
	 * counts as absent.
	 */
	private static final boolean visualsApiPresent = isVisualsApiPresent();

	private static boolean isVisualsApiPresent() {
		try {
			Class.forName("su.selleria.decoratives.api.visuals.VisualsClientApi");
			return true;
		} catch (Throwable ignored) {
			return false;
		}
	}

	public void renderFollower(EntityPlayer playerentity, float limbSwing, float limbSwingAmount, float partialTicks,
			float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		// A null model ends the call before the slot check runs.
		PlayerProfileModel render = PlayerProfileModel.resolve(findFollower(playerentity));
		if (render == null) return;
		if (!canRender(playerentity)) return;
		followerHolder.doRender(playerentity, render, partialTicks, 0.5f, 0);
	}

	// Without the visuals API the follower is always drawn; with it, only when the left follower slot is free.
	private static boolean canRender(EntityPlayer player) {
		return !visualsApiPresent || VisualsCompat.isSlotFree(player);
	}

	/**
	 * Kept in its own nested class so that VisualsClientApi is touched only when isSlotFree runs.
	 * canRender calls it only after the presence flag is true.
	 */
	private static final class VisualsCompat {
		static boolean isSlotFree(EntityPlayer player) {
			return VisualsClientApi.isSlotFree(player, VisualSlot.FOLLOWER_LEFT);
		}
	}

	/**
	 * Returns SpecialPlayer.NULL when magicCore is not equipped (negative index) or when the stack
	 * in that slot is not a BenefitCharm item. Otherwise the magicCore item supplies the charm for
	 * that stack.
	 */
	public static SpecialPlayer findFollower(EntityPlayer player) {
		IItemHandler handler = BaublesApi.getBaublesHandler(player);

		int i = BaublesApi.isBaubleEquipped(player, ModContent.magicCore);
		if (i < 0) return SpecialPlayer.NULL;
		ItemStack stack = handler.getStackInSlot(i);
		if (!(stack.func_77973_b() instanceof BenefitCharm)) return SpecialPlayer.NULL;

		return ((BenefitCharm) ModContent.magicCore).getCharm(stack);
	}

	@Override
	public boolean func_177142_b() {
		return false;
	}

	@Override
	public void func_177141_a(EntityPlayer entity, float limbSwing, float limbSwingAmount, float partialTicks,
			float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		renderFollower(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw,
				headPitch, scale);
	}

}
