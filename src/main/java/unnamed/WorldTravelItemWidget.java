/*
 * Shows one item requirement of a world-travel step as a button whose label reads collected over
 * needed.
 */
package unnamed;

import com.feed_the_beast.ftblib.lib.util.misc.MouseButton;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;

public class WorldTravelItemWidget extends EntryButton<ItemStackEntry> {

    private final Minecraft mc = Minecraft.func_71410_x();

    public WorldTravelItemWidget(WorldTravelStepPanel expansionNode, ItemStackEntry entry) {
        super(expansionNode, entry);
    }

    @Override
    public void onClicked(MouseButton mouseButton) {
    }

    /**
     * The hover text adds the stack's tooltip and then a localized progress line built from the
     * cached label.
     */
    public void addMouseOverText(List<String> list) {
        ItemStackJsonAdapter.addTooltip(this.mc, list, holder.getStack());
        list.add(I18n.func_135052_a("gui.borealisexpansion.worldTravel.step.item.hover.progress", text));
    }

    @Override
    public String getDisplayText() {
        // The label is computed only once and kept in the inherited text field. When the step
        // handler accepts the player, it shows need over need and marks the widget active.
        // Otherwise it counts what is available, for example "5/16".
        if(text == null) {
            int needCount = holder.getStack().func_190916_E();

            if(holder.getType().getStepHandler().canUse(mc.field_71439_g, panel.getRocket(), holder)) {
                active = true;
                text = String.format("%d/%d", needCount, needCount);
            } else {
                int totalCount = ItemRequirement.countAvailable(mc.field_71439_g, this.holder);

                text = String.format("%d/%d", totalCount, needCount);
            }
        }

        return text;
    }
}
