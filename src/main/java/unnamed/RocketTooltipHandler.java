/*
 * Client-only tooltip listener that adds one localized line to tier 4, 5 and 6 rocket items, built
 * from the chat.borealisexpansion.rocket.text key with a name from ModBlocks.darkStation as its
 * argument.
 */
package unnamed;

import galaxyspace.core.prefab.items.rockets.ItemTier4Rocket;
import galaxyspace.core.prefab.items.rockets.ItemTier5Rocket;
import galaxyspace.core.prefab.items.rockets.ItemTier6Rocket;

import net.minecraft.client.resources.I18n;
import net.minecraft.item.Item;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class RocketTooltipHandler {

    @SubscribeEvent
    public void onItemTooltip(ItemTooltipEvent event) {
        Item item = event.getItemStack().func_77973_b();
        if (item instanceof ItemTier4Rocket || item instanceof ItemTier5Rocket || item instanceof ItemTier6Rocket) {
            String s = I18n.func_135052_a("chat.borealisexpansion.rocket.text", ModBlocks.darkStation.func_149732_F());
            // Inserted at index 1 so it sits right below the first tooltip line; List.add throws
            // if the tooltip is empty.
            event.getToolTip().add(1, s);
        }
    }
}
