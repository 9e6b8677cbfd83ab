package unnamed;

import com.feed_the_beast.ftblib.lib.util.misc.MouseButton;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;

public class WorldTravelItemWidget extends EntryWidget<ItemStackEntry> {

    private final Minecraft mc = Minecraft.func_71410_x();

    public WorldTravelItemWidget(ExpansionNode expansionNode, ItemStackEntry entry) {
        super(expansionNode, entry);
    }

    @Override
    public void onClicked(MouseButton mouseButton) {
    }

    public void addMouseOverText(List<String> list) {
        ItemStackJsonAdapter.addTooltip(this.mc, list, entry.getStack());
        list.add(I18n.func_135052_a("gui.borealisexpansion.worldTravel.step.item.hover.progress", progressText));
    }

    @Override
    public String getProgressText() {
        if(progressText == null) {
            int needCount = entry.getStack().func_190916_E();

            if(entry.getType().getRequirement().canUse(mc.field_71439_g, bankTile.getBankHandler(), entry)) {
                satisfied = true;
                progressText = String.format("%d/%d", needCount, needCount);
            } else {
                int totalCount = ItemRequirement.countAvailable(mc.field_71439_g, this.entry);

                progressText = String.format("%d/%d", totalCount, needCount);
            }
        }

        return progressText;
    }
}
