// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: screen of an upgradable tile: upgrade icon and tooltip, title, energy bar height.
package ru.nikitavov.starngelib.api.gui;

import java.util.ArrayList;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.util.ResourceLocation;

import ru.nikitavov.starngelib.api.gui.components.guiComponent.ContourComponent;
import ru.nikitavov.starngelib.api.gui.components.guiComponent.UpgradeGuiComponent;
import ru.nikitavov.starngelib.api.tile.TileWithUpgrade;
import ru.nikitavov.starngelib.core.component.EnergyComponent;

public class GuiForTileUpgrade<T extends TileWithUpgrade, C extends Container> extends GuiForTile<T, C> {
    protected UpgradeGuiComponent upgradeGuiComponent;

    public GuiForTileUpgrade(EntityPlayer player, T tile, C container, ResourceLocation texture) {
        super(player, tile, container, texture);
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        upgradeGuiComponent = new UpgradeGuiComponent(this,
                new ContourComponent.Square(field_147003_i + field_146999_f, field_147009_r, 0, 0), tile.getUpgradeComponent());
    }

    /** Places the upgrade icon/tooltip area at (x, y) relative to the GUI. */
    public void initUpgradeTooltip(int x, int y, int width, int height) {
        upgradeGuiComponent = new UpgradeGuiComponent(this,
                new ContourComponent.Square(field_147003_i + x, field_147009_r + y, width, height), tile.getUpgradeComponent());
    }

    /** Bar height in pixels for the energy of component over its capacity. */
    public int getEnergyBarHeight(EnergyComponent component, int barHeight) {
        if (component == null || component.getCapacity() <= 0) return 0;
        return (int) Math.floor(Math.min((double) component.getAmountEnergy() / component.getCapacity(), 1D) * barHeight);
    }

    /** Shows the upgrade tooltip when the mouse is over the upgrade icon. */
    protected void drawTip(int mouseX, int mouseY) {
        if (upgradeGuiComponent != null && upgradeGuiComponent.isBound(mouseX, mouseY)) {
            upgradeGuiComponent.drawTooltip(new ArrayList<>(), mouseX, mouseY);
        }
    }

    /** The title (the tile's inventory name), centred over the GUI width. */
    protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY, int screenWidth, int xSize, int ySize, int height) {
        String title = I18n.func_135052_a(tile.getInventoryName());
        if (field_146289_q != null) {
            field_146289_q.func_78276_b(title, (xSize - field_146289_q.func_78256_a(title)) / 2, 6, 0x404040);
        }
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        super.func_146979_b(mouseX, mouseY);
        drawGuiContainerForegroundLayer(mouseX, mouseY, field_146294_l, field_146999_f, field_147000_g, field_146295_m);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        drawTip(mouseX, mouseY);
    }
}
