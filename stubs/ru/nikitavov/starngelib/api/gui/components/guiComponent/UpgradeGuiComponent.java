// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: the upgrade icon of a machine GUI; its tooltip lists the installed upgrades.
package ru.nikitavov.starngelib.api.gui.components.guiComponent;

import java.util.ArrayList;

import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

import ru.nikitavov.starngelib.api.common.upgradeModule.CommonUpgradeModule;
import ru.nikitavov.starngelib.api.gui.CustomGui;
import ru.nikitavov.starngelib.core.component.UpgradeComponent;

public class UpgradeGuiComponent extends BaseGuiComponent {
    private final UpgradeComponent upgrades;

    public UpgradeGuiComponent(CustomGui gui, ContourComponent.Square contour, UpgradeComponent upgrades) {
        super(gui, contour);
        this.upgrades = upgrades;
    }

    /** Draws the icon (u, v) or, under the mouse, (hoverU, hoverV); nothing is drawn here. */
    public void drawIcon(int mouseX, int mouseY, int x, int y, int u, int v, int hoverU, int hoverV,
                         int width, int height, int iconWidth, int iconHeight, float textureWidth, float textureHeight,
                         ResourceLocation texture) {
    }

    @Override
    public void drawTooltip(ArrayList<String> tooltip, int mouseX, int mouseY) {
        if (upgrades != null) {
            for (CommonUpgradeModule module : upgrades.getModules()) {
                if (module.getCount() > 0 && module.getType() != null) {
                    tooltip.add(I18n.func_135052_a(module.getType().getName() + ".name") + " x" + module.getCount());
                }
            }
        }
        super.drawTooltip(tooltip, mouseX, mouseY);
    }
}
