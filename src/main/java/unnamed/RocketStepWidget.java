package unnamed;

import com.feed_the_beast.ftblib.lib.util.misc.MouseButton;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;

public class RocketStepWidget extends BaseWidget<WorldStep> {

    private final Minecraft minecraft;

    public RocketStepWidget(TravelNode travelNode, WorldStep step) {
        super(travelNode, step);
        this.minecraft = Minecraft.func_71410_x();
    }

    @Override
    public void onClicked(MouseButton button) {

    }

    public void addMouseOverText(List<String> list) {
        ItemStack stack = step.getItems().get(0);
        list.add(I18n.func_135052_a("gui.borealisexpansion.worldTravel.step.rocket.hover.tooltip", stack.func_82833_r()));
        ItemStackJsonAdapter.addTooltip(minecraft, list, stack);
    }

    @Override
    public String getCompletion() {
        if (this.percentage == null) {
            met = step.getType().getRequirement().check(minecraft.field_71439_g, travelNode.getNode(), step);
            this.percentage = met ? "100%" : "0%";
        }
        return this.percentage;
    }
}
