/*
 * Draws the explorer screen: an energy bar filled from the bottom, an icon for the selected
 * dimension, and a marker that orbits while progress is above zero. Every sprite is cut from the
 * texture at u = 206, to the right of the 206-pixel-wide background.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import ru.nikitavov.starngelib.api.gui.components.guiComponent.EnergyGuiComponent;
import ru.nikitavov.starngelib.client.ClientTickHandler;

public class ExplorerGui extends UpgradeGui<ExplorerWorldTile, ExplorerContainer>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("borealisexpansion", "textures/gui/container/explorer.png");
	private EnergyGuiComponent energyComponent;

	public ExplorerGui(EntityPlayer player, ExplorerWorldTile explorerTile)
	{
		super(player, explorerTile, new ExplorerContainer(player, explorerTile), TEXTURE);
		// The screen size matches the background region of the texture; the sprites sit to its
		// right.
		field_146999_f = 206;
		field_147000_g = 192;
	}

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		this.energyComponent = (EnergyGuiComponent) addGuiComponent(new EnergyGuiComponent(
				this
				, this.field_147003_i + 10
				, this.field_147009_r + 13
				, 39
				, 17
				, tile.getEnergyComponent()
		));
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		super.func_146976_a(partialTicks, mouseX, mouseY);
		if(tile.getEnergyComponent().getAmountEnergy() > 0)
		{
			// scale is the filled height out of 37 pixels. It is drawn upward from y + 52 with v =
			// 37 − scale, so scale 10 draws from y + 42 using texture rows 27 to 36.
			int scale = getEnergyBarHeight(tile.getEnergyComponent(), 37);
			func_73729_b(
					field_147003_i + 11,
					field_147009_r + 52 - scale,
					206,
					37 - scale,
					16,
					scale
			);
		}
		// Drawn whenever the dimension is unknown, whether or not progress is running.
		if(tile.getDimension() == WorldVariant.UNKNOWN)
			func_73729_b(
					this.field_147003_i + 87, this.field_147009_r + 27,
					206, 180,
					32, 32
			);
		if(tile.getProgress() > 0)
		{
			// Each known dimension takes a 32×32 icon at v = 52, 84 or 116, and any other value
			// uses v = 148, all at the same screen spot.
			switch (tile.getDimension())
			{
				case OVER_WORLD:
					func_73729_b(
							this.field_147003_i + 87, this.field_147009_r + 27,
							206, 52,
							32, 32
					);
					break;
				case NETHER:
					func_73729_b(
							this.field_147003_i + 87, this.field_147009_r + 27,
							206, 84,
							32, 32
					);
					break;
				case END:
					func_73729_b(
							this.field_147003_i + 87, this.field_147009_r + 27,
							206, 116,
							32, 32
					);
					break;
				default:
					func_73729_b(
							this.field_147003_i + 87, this.field_147009_r + 27,
							206, 148,
							32, 32
					);
			}
			// The angle grows one radian every 6 ticks, so the 15×15 marker circles a radius of 8
			// around (92, 39) about every 38 ticks.
			float vx = (ClientTickHandler.ticksInGame + partialTicks) / 6;
			func_146110_a(
					(int) (8 * Math.cos(vx) + field_147003_i + 92),
					(int) (8 * Math.sin(vx) + field_147009_r + 39),
					206,
					37,
					15,
					15,
					256,
					256
			);
		}


	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		drawGuiContainerForegroundLayer(mouseX, mouseY, 4, 10, 80, 0x67E773);
	}
}
