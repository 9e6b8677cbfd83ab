/*
 * Container screen for a WashingTile that adds a fluid tank gauge on init and, while the tile has
 * surgery fluid, draws up to three stage progress sprites chosen from progress, speed and upgrade
 * values.
 */
package unnamed;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import ru.nikitavov.starngelib.api.gui.components.guiComponent.FluidGuiComponent;

public class WashingGui extends UpgradeGui<WashingTile, BankContainer> {

    private static final ResourceLocation WASHING_TEXTURE = new ResourceLocation("borealisexpansion", "textures/gui/container/washing.png");

    private FluidGuiComponent fluidComponent;

    public WashingGui(EntityPlayer player, WashingTile tileEntity) {
        super(player, tileEntity, new BankContainer(player, tileEntity), WASHING_TEXTURE);
        field_146999_f = 206;
        field_147000_g = 207;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Created after the super call on each init, so its position uses the current
        // field_147003_i and field_147009_r offsets.
        fluidComponent = this.addGuiComponent(new FluidGuiComponent(this, field_147003_i + 10, field_147009_r + 14, 60, 18, 11, 15, 16, 58, tile.getFluidTank()));
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        super.func_146976_a(partialTicks, mouseX, mouseY);

        if(tile.getFluidsForSurgery() > 0) {
            if(tile.getProcess1() > 1)
                func_73729_b(field_147003_i + 136, field_147009_r + 14, 206, scaleToPixels(tile.getProcess1(), WashingTile.processFactor), 19, 18);
            if(tile.getProcess2() > 1)
                func_73729_b(field_147003_i + 136, field_147009_r + 35, 206, scaleToPixels(tile.getProcess2(), WashingTile.fluidProcessFactor), 19, 18);
            if(tile.getProcess3() > 1)
                func_73729_b(field_147003_i + 136, field_147009_r + 56, 206, scaleToPixels(tile.getProcess3(), WashingTile.fluidFactor), 19, 18);
        }
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        super.drawGuiContainerForegroundLayer(mouseX, mouseY, 4, 10, 100, 0x67E773);

        Minecraft.func_71410_x().field_71446_o.func_110577_a(WASHING_TEXTURE);
        func_73729_b(11, 15, 224, 0, 16, 58);
    }

    private int scaleToPixels(double d, double d1) {
        // Total time is baseProcessTime over the speed multiplier, times fine and the stage
        // factor; progress over that total, times 9, rounded by Math.rint and times 18 gives v,
        // e.g. half done gives 4.5, rounded to even 4, so 72.
        return (int) Math.rint(d / (WashingTile.baseProcessTime / tile.getSpeedMultiplierModule().getSpeedMultiplier() * (tile.getUpgradeModule().getFine() * d1)) * 9) * 18;
    }
}
