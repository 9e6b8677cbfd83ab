/*
 * Drill machine screen of 206 by 192 pixels showing water and lava tank gauges and a two-stage
 * progress indicator. Up to about 27.7% of progress fills short vertical bars; past that,
 * horizontal bars are drawn as well.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import ru.nikitavov.starngelib.api.gui.components.guiComponent.FluidGuiComponent;

public class StationaryDrillGui extends UpgradeGui<StationaryDrillTile, PumpContainer>
{
    private static final ResourceLocation TEXTURE = new ResourceLocation("borealisexpansion", "textures/gui/container/stationary_drill.png");

    private FluidGuiComponent leftTank;
    private FluidGuiComponent rightTank;

    public static final int DRILL_BAR_Y = 47;

    public StationaryDrillGui(EntityPlayer player, StationaryDrillTile tileEntity) {
        super(player, tileEntity, new PumpContainer(player, tileEntity), TEXTURE);
        field_146999_f = 206;
        field_147000_g = 192;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();

        // Created after the super call, which sets the screen's left and top offsets used for
        // placement.
        leftTank = addGuiComponent(new FluidGuiComponent(this, field_147003_i + 9, field_147009_r + 13, 40, 19, 11, 15, 16, 37, tile.getWaterTank()));
        rightTank = addGuiComponent(new FluidGuiComponent(this, field_147003_i + 30, field_147009_r + 13, 40, 19, 32, 15, 16, 37, tile.getLavaTank()));
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        super.drawGuiContainerForegroundLayer(mouseX, mouseY, 4, 10, 80, 0x67E773);

        int progress = tile.getProcess();
        int maxProgress = tile.getMaxProcess();

        int prFull = progressBarHeight(progress, maxProgress);

        // No progress, or a non-positive maximum, draws neither stage.
        if (prFull <= 0) return;

        // Upper bar ends at y 35 and grows upward as prFull rises, using the texture strip just
        // above v 205.
        this.func_73729_b(54, 47 - 12 - prFull, 0, 205 - prFull, 4, prFull);

        this.func_73729_b(54, 53, 0, 205, 4, prFull);

        prFull = secondaryBarHeight(progress, maxProgress);

        if (prFull <= 0) return;

        this.func_73729_b(54, 20, 4, 199, prFull, 6);

        this.func_73729_b(54, 62, 4, 205, prFull, 6);
    }

    private int progressBarHeight(int current, int max) {
        if (current <= 0 || max <= 0)
            return 0;

        double frac = (double) current / (double) max;
        double blockFrac =  0.2765957446808511;

        if (frac >= blockFrac) {
            return 13;
        }

        // Scales to 13 pixels over the first stage: 10 of 100 gives rint(0.1 × 13 / 0.2766) = 5.
        return (int) Math.rint(frac * 13.0 / blockFrac);
    }

    private int secondaryBarHeight(int current, int max) {
        if (current <= 0 || max <= 0)
            return 0;

        double frac = (double) current / (double) max;
        double blockFrac =  0.2765957446808511;

        if (frac < blockFrac) {
            return 0;
        }

        // Width uses the whole fraction: 50 of 100 gives rint(0.5 × 13 / 0.7234) = 9, and full
        // progress gives 18.
        return (int) Math.rint(frac * 13.0 / (1.0 - blockFrac));
    }
}
