/*
 * Draws the energy filler screen on top of UpgradeGui: a fixed 206×192 panel, an energy gauge
 * component, a vertical energy bar, a progress bar and a durability percentage for the item in
 * slot 1. The tile is read again on every background draw, so the bars and label follow its
 * current energy, progress and stack, and no state is kept here beyond the component.
 */
package unnamed;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import ru.nikitavov.starngelib.api.gui.components.guiComponent.EnergyGuiComponent;

public class EnergyGui extends UpgradeGui<TileEnergyFiller, EnergyContainer>
{
    private static final ResourceLocation TEXTURE = new ResourceLocation("borealisexpansion", "textures/gui/container/energy_filler.png");

    private EnergyGuiComponent energyComponent;

    public EnergyGui(EntityPlayer player, TileEnergyFiller tile)
    {
        super(player, tile, new EnergyContainer(player, tile), TEXTURE);
        this.field_146999_f = 206; // total width
        this.field_147000_g = 192; // total height
    }

    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();
        // The component is built here, not in the constructor, because its position uses the
        // screen offsets field_147003_i and field_147009_r, which super's init computes from the
        // panel size.
        this.energyComponent = addGuiComponent(
                new EnergyGuiComponent(this, field_147003_i + 10, field_147009_r + 13, 39, 17, tile.getEnergyComponent()));
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
        super.func_146976_a(partialTicks, mouseX, mouseY);

        // draw energy bar
        if (tile.getEnergyComponent().getAmountEnergy() > 0 )
        {
            // Both the screen y (52 - k) and the texture v (79 - k) shift with k, so the bar's
            // bottom edge stays fixed and the bar grows upward as k rises; k is the height
            // returned for a 37-pixel range.
            int k = getEnergyBarHeight(tile.getEnergyComponent(), 37);
            this.func_73729_b(field_147003_i + 11, field_147009_r + 52 - k, 206, 79 - k, 16, k);
        }

        // draw progress bar
        if (tile.getEnergyComponent().canDrainEnergy(1000))
        {
            // The empty track (texture v 192) is drawn first and the filled part (v 210) is drawn
            // over it from the left edge, and only while the tile can drain 1000 energy.
            this.func_73729_b(field_147003_i + 52, field_147009_r + 56, 0, 192, 102, 18);

            if (tile.getProgress() > 0 )
            {
                int k = getEnergyBarWidth();
                this.func_73729_b(field_147003_i + 52, field_147009_r + 56, 0, 210, k, 18);
            }
        }

        // draw durability of the item in slot 1
        int color = 0xFFFFA0;
        ItemStack item = tile.getInventoryComponent().getMultipleInventory().getStackInSlot(1);
        double d = item.func_77973_b().getDurabilityForDisplay(item);
        // d is the share shown as used, so d = 0.25 gives (1 - 0.25) * 100 = 75 and the label
        // reads 75%; the range check drops any value outside 0..100.
        int durability = (int)((1-d)*100);
        if (durability >= 0 && durability <= 100)
        {
            func_73732_a(Minecraft.func_71410_x().field_71466_p, durability+"%", field_146294_l/2, field_147009_r + 60, color);
        }

    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY)
    {
        // With a height of 192 the third argument works out to 192 - 112 = 80.
        super.drawGuiContainerForegroundLayer(mouseX, mouseY, 4, 11, this.field_147000_g - 112, 0x67E773);
    }

    public int getEnergyBarWidth(){
        // Progress is scaled so that 20 fills all 102 pixels: progress 10 gives 10 / 20 * 102 =
        // 51, and rint rounds the result to the nearest integer.
        return (int) Math.rint(tile.getProgress() / 20.0 * 102.0);
    }

}
