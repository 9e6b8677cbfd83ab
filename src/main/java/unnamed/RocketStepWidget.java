/*
 * Button for a rocket travel step that shows the reward's first item in its tooltip, plus a 100%
 * or 0% label for whether the step handler lets the client player use the panel's rocket.
 */
package unnamed;

import com.feed_the_beast.ftblib.lib.util.misc.MouseButton;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;

public class RocketStepWidget extends EntryButton<ItemReward> {

    private final Minecraft minecraft;

    public RocketStepWidget(WorldTravelStepPanel node, ItemReward step) {
        super(node, step);
        this.minecraft = Minecraft.func_71410_x();
    }

    /**
     * Clicks are ignored.
     */
    @Override
    public void onClicked(MouseButton button) {

    }

    public void addMouseOverText(List<String> list) {
        if (holder.getItems().isEmpty()) return;
        ItemStack stack = holder.getItems().get(0);
        list.add(I18n.func_135052_a("gui.borealisexpansion.worldTravel.step.rocket.hover.tooltip", stack.func_82833_r()));
        ItemStackJsonAdapter.addTooltip(minecraft, list, stack);
    }

    @Override
    public String getDisplayText() {
        // Checked only on the first call; the label and active flag are cached, so later changes
        // to the player or rocket are not picked up here.
        if (this.text == null) {
            active = holder.getType().getStepHandler().canUse(minecraft.field_71439_g, panel.getRocket(), holder);
            this.text = active ? "100%" : "0%";
        }
        return this.text;
    }
}
