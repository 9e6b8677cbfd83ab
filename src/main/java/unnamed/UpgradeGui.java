/*
 * Extends the library's upgrade GUI for a tile with upgrades. On init it sets up the upgrade
 * tooltip area, and in the foreground layer it draws the upgrade icon.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.util.ResourceLocation;

import ru.nikitavov.starngelib.api.gui.GuiForTileUpgrade;
import ru.nikitavov.starngelib.api.tile.TileWithUpgrade;
import ru.nikitavov.starngelib.util.ConstantLib;

public class UpgradeGui<T extends TileWithUpgrade, C extends Container> extends GuiForTileUpgrade<T, C> {
	public UpgradeGui(EntityPlayer player, T tile, C container, ResourceLocation deviceID) {
		super(player, tile, container, deviceID);
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		// Called after the superclass's own initialisation.
		initUpgradeTooltip(188, -12,12, 14);
	}

	@Override
	protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY, int screenwidth, int xsize, int ysize, int height) {
		// The icon is drawn before the superclass foreground layer, so anything the superclass
		// draws in the same spot ends up on top of it.
		upgradeGuiComponent.drawIcon(mouseX, mouseY,
				190, -11,
				16, 0, 0, 0,
				16, 15,
				12, 11,
				256.0F, 256.0F, ConstantLib.ICONS);
		super.drawGuiContainerForegroundLayer(mouseX, mouseY, screenwidth, xsize, ysize, height);
	}
}
