/*
 * Blocks normal use of Galacticraft rockets and points players to the dark station block. On the
 * client, tier 1 to 3 rocket items get a tooltip line naming that block. Interacting with any
 * tiered rocket entity is cancelled on both sides, with a chat message shown only on the client.
 */
package unnamed;

import micdoodle8.mods.galacticraft.api.prefab.entity.EntityTieredRocket;
import micdoodle8.mods.galacticraft.core.items.ItemTier1Rocket;
import micdoodle8.mods.galacticraft.planets.asteroids.items.ItemTier3Rocket;
import micdoodle8.mods.galacticraft.planets.mars.items.ItemTier2Rocket;

import net.minecraft.client.resources.I18n;
import net.minecraft.item.Item;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class RocketEventHandler
{
	@SubscribeEvent
	@SideOnly(Side.CLIENT)
	public void addRocketTooltip(ItemTooltipEvent event)
	{
		Item item = event.getItemStack().func_77973_b();

		if (item instanceof ItemTier1Rocket ||
				item instanceof ItemTier2Rocket ||
				item instanceof ItemTier3Rocket)
		{
			String s = I18n.func_135052_a("chat.borealisexpansion.rocket.text",
					ModBlocks.darkStation.func_149732_F());
			// Inserted at index 1, right under the item's name line, so the list must already have
			// that first line.
			event.getToolTip().add(1, s);
		}
	}

	@SubscribeEvent
	public void onEntityInteract(PlayerInteractEvent.EntityInteractSpecific event)
	{
		if (event.getTarget() instanceof EntityTieredRocket)
		{
			// Cancelling with a SUCCESS result marks the interaction as handled, so the rocket's
			// own interaction doesn't run.
			event.setCanceled(true);
			event.setCancellationResult(EnumActionResult.SUCCESS);

			// Sent only on the client, so the player sees the message once.
			if (event.getEntity().field_70170_p.field_72995_K)
			{
				event.getEntity().func_145747_a(new TextComponentTranslation(
						"chat.borealisexpansion.rocket.text",
						"§e" + ModBlocks.darkStation.func_149732_F()));
			}
		}
	}
}
