/*
 * Container screen for the construction matrix tile. It passes a ContainerMatrixOfConstruction and
 * a texture to UpgradeGui and adds an energy component over the tile's energy store. Each
 * background pass draws an energy gauge that fills bottom-up and a progress bar that fills left to
 * right, both read from the tile's state.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import ru.nikitavov.starngelib.api.gui.components.guiComponent.EnergyGuiComponent;

public class GuiMatrixOfConstruction extends UpgradeGui<MatrixOfConstructionTile, ContainerMatrixOfConstruction> {
  private static final ResourceLocation TEXTURE = new ResourceLocation("borealisexpansion", "textures/gui/container/matrix_of_construction.png");

  EnergyGuiComponent energyComponent;

  public GuiMatrixOfConstruction(final EntityPlayer player, final MatrixOfConstructionTile tileEntity) {
    super(player, tileEntity, new ContainerMatrixOfConstruction(player, tileEntity), TEXTURE);
    this.field_146999_f = 206;
    this.field_147000_g = 192;
  }

  @Override
  public void func_73866_w_() {
    super.func_73866_w_();
    this.energyComponent = addGuiComponent(new EnergyGuiComponent(this, this.field_147003_i + 10, this.field_147009_r + 13, 39, 17, this.tile.getEnergyComponent()));
  }

  @Override
  protected void func_146976_a(final float partialTicks, final int mouseX, final int mouseY) {
    super.func_146976_a(partialTicks, mouseX, mouseY);

    if(tile.getEnergyComponent().getAmountEnergy() > 0) {
      // The gauge grows upward from y+52 and samples the texture column at x 206 for its full 37
      // pixels; with a height of 10 it is drawn at y+42 from texture rows 27 to 36.
      final int core_height = this.getEnergyBarHeight(tile.getEnergyComponent(), 37);
      func_73729_b(this.field_147003_i + 11, this.field_147009_r + 52 - core_height, 206, 37 - core_height, 16, core_height);
    }

    final int progress = this.getProgressWidth();
    if(progress > 0) {
      func_73729_b(this.field_147003_i + 60, this.field_147009_r + 30, 0, 192, progress, 28);
    }
  }

  @Override
  protected void func_146979_b(final int mouseX, final int mouseY) {
    super.drawGuiContainerForegroundLayer(mouseX, mouseY, 4, 11, 80, 6809459);
  }

  public int getProgressWidth() {
    // A progress of 0.5 gives rint(37.0) = 37 pixels; a width of 0 skips the draw in the
    // background pass.
    return (int) Math.rint(((MatrixOfConstructionTile) this.tile).getProgress() * 74D);
  }
}
