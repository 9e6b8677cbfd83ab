/*
 * Draws the dark furnace screen as a 206 by 192 panel, adding an energy component, an
 * upward-filling energy bar and a progress arrow on top of what UpgradeGui draws.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import ru.nikitavov.starngelib.api.gui.components.guiComponent.EnergyGuiComponent;

public class EnergyMachineGui extends UpgradeGui<DarkFurnaceTile, DarkFurnaceContainer>
{

	private final static ResourceLocation TEXTURE = new ResourceLocation("borealisexpansion", "textures/gui/container/dark_furnace.png");
	EnergyGuiComponent energyComponent;

	public EnergyMachineGui(EntityPlayer entityPlayer, DarkFurnaceTile tile)
	{
		super(entityPlayer, tile, new DarkFurnaceContainer(entityPlayer, tile), TEXTURE);

		// Texture columns from u 206 onward lie past the panel width, and the background layer
		// copies its overlay sprites from them.
		field_146999_f = 206;
		field_147000_g = 192;
	}

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();


		// Built after the super call, which computes the panel's screen origin that the offsets 10
		// and 13 are added to.
		energyComponent = (EnergyGuiComponent) addGuiComponent(new EnergyGuiComponent(this, field_147003_i + 10, field_147009_r + 13, 39, 17, tile.getEnergyComponent()));
	}

	@Override
	protected void func_146976_a(float partialTicks, int x, int y)
	{
		super.func_146976_a(partialTicks, x, y);

		if (tile.getEnergyComponent().hasEnergy())
		{
			int x1 = 37;
			// The bar grows upward from y 52. With height 20 it starts at y 32 and copies texture
			// rows 28 to 47 at u 206, so the sprite's bottom edge stays fixed.
			int height = getEnergyBarHeight(tile.getEnergyComponent(), x1);

			func_73729_b(field_147003_i + 11, field_147009_r + 52 - height, 206, (48 - height), 16, height);
		}
		if (tile.getProcessCreation() > 0)
		{
			int j = getProgressScaled();

			func_73729_b(field_147003_i + 92, field_147009_r + 39, 206, 0, j, 11);
		}
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		super.drawGuiContainerForegroundLayer(mouseX, mouseY, 4, 11, 80, 0x67e773);

	}

	public int getProgressScaled()
	{
		// The arrow fills 0 to 22 pixels. With progress 30 of 120, 30 / 120 * 22 = 5.5, which is
		// truncated to 5.
		float scale = 22;
		float l = tile.getProcessCreation();
		float l1 = tile.getTimeCreation();
		return (int) (l / l1 * scale);
	}
}
