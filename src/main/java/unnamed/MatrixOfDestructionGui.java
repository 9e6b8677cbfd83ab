/*
 * Screen for the destruction-matrix tile, built on UpgradeGui. It sets a 206 by 192 window and
 * adds an energy component at init, keeping it in energyBar. After the parent's background pass,
 * it draws a vertical energy fill and a horizontal progress arrow from the texture. The foreground
 * pass delegates to the parent's foreground helper with fixed numeric arguments.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import ru.nikitavov.starngelib.api.gui.components.guiComponent.EnergyGuiComponent;

public class MatrixOfDestructionGui extends UpgradeGui<MatrixOfDestructionTile, MatrixOfDestructionContainer> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("borealisexpansion", "textures/gui/container/matrix_of_destruction.png");

    EnergyGuiComponent energyBar;

    public MatrixOfDestructionGui(EntityPlayer player, MatrixOfDestructionTile tile) {
        super(player, tile, new MatrixOfDestructionContainer(player, tile), TEXTURE);

        field_146999_f = 206;
        field_147000_g = 192;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();

        // addGuiComponent's return value is cast back so the field refers to the component just
        // added.
        energyBar = (EnergyGuiComponent) this
                .addGuiComponent(new EnergyGuiComponent(this, this.field_147003_i + 10, this.field_147009_r + 13, 39, 17,
                        tile.getEnergyComponent()));
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        super.func_146976_a(partialTicks, mouseX, mouseY);

        if (tile.getEnergyComponent().getAmountEnergy() > 0) {
            // The fill bottom sits at y offset 52 and grows upward by al pixels, reading the
            // matching lower part of the strip at u 206.
            int al = this.getEnergyBarHeight(tile.getEnergyComponent(), 37);
            func_73729_b(field_147003_i + 11, field_147009_r + 52 - al, 206, 37 - al, 16, al);
        }

        int width = getProgressWidth();

        // At zero progress nothing is drawn.
        if (width > 0) {
            this.func_73729_b(field_147003_i + 72, field_147009_r + 30, 0, 192, width, 28);
        }
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        super.drawGuiContainerForegroundLayer(mouseX, mouseY, 4, 11, 80, 6809459);
    }

    /**
     * Scales tile progress to the 74-pixel arrow width and rounds to the nearest pixel, so
     * progress 0.5 gives 37.
     */
    public int getProgressWidth() {
        return (int) Math.rint(((MatrixOfDestructionTile) tile).getProgress() * 74);
    }
}
