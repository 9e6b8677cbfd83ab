/*
 * Draws the particle collector screen on a 206 by 192 panel. Each background pass draws the energy
 * fill, then picks one status: a blocked output, then a sky mismatch, and otherwise the progress
 * frame with its fill and a possible low-energy warning.
 */
package unnamed;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import ru.nikitavov.starngelib.api.gui.components.guiComponent.EnergyGuiComponent;
import ru.nikitavov.starngelib.util.itemutil.RecipeHelper;

public class GuiParticleCollector extends UpgradeGui<ParticleCollectorTile, ContainerParticleCollector> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("borealisexpansion",
            "textures/gui/container/particlecollector.png");

    EnergyGuiComponent energyComponent;

    public GuiParticleCollector(EntityPlayer player, ParticleCollectorTile tile) {
        super(player, tile, new ContainerParticleCollector(player, tile), TEXTURE);

        this.field_146999_f = 206;
        this.field_147000_g = 192;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Placed from the panel's left and top edges, which super's initialisation sets, so it has
        // to follow that call.
        this.energyComponent = (EnergyGuiComponent) this.addGuiComponent(new EnergyGuiComponent(this, this.field_147003_i + 10, this.field_147009_r + 13, 39, 17, tile.getEnergyComponent()));
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        super.func_146976_a(partialTicks, mouseX, mouseY);

        if(this.tile.getEnergyComponent().getAmountEnergy() > 0) {
            int energyBarHeight = this.getEnergyBarHeight(this.tile.getEnergyComponent(), 37);

            // The fill grows upward from y+52. With a height of 10 it starts at y+42 and uses
            // texture rows 27 to 37 of the 37-pixel strip at u 206.
            func_73729_b(this.field_147003_i + 11, this.field_147009_r + 52 - energyBarHeight, 206, 37 - energyBarHeight, 16, energyBarHeight);
        }

        //check that the recipe output fits into the output slot
        if(!RecipeHelper.canMergeItemStack(this.tile.getInputHolder().getStack(), this.tile.getInventoryComponent().getMultipleInventory().getStackInSlot(1))) {
            this.drawStatusText("gui.particlecollector.text.recipe");
        } else if (!this.tile.isDisabled() && this.tile.isSkyOpen() != this.tile.shouldSeeSky()) {
            this.drawStatusText("gui.particlecollector.text.sky");
        } else {
            func_73729_b(this.field_147003_i + 73, this.field_147009_r + 15, 0, 192, 60, 39);

            if (this.tile.getProgress() > 0) {
                int progressHeight = getScaledProgress();
                // This uses the same bottom-up fill as the energy bar; 231 is the frame's bottom
                // texture row, 192 plus 39.
                func_73729_b(this.field_147003_i + 73, this.field_147009_r + 15 + 39 - progressHeight, 60, 231 - progressHeight, 60, progressHeight);
            }

            if(!this.tile.getEnergyComponent().canDrainEnergy(ParticleCollectorTile.energyPerSec)) {
                // The warning is drawn over the progress graphics, so a partly filled bar stays
                // visible beneath it.
                this.drawStatusText("gui.particlecollector.text.energy");
            }
        }
    }

    private void drawStatusText(String key) {
        String text = I18n.func_135052_a(key);
        // The x position is the left edge plus half the panel width minus half the text width; the
        // text sits 30 pixels below the top, with a shadow.
        this.field_146289_q.func_175065_a(text,this.field_147003_i + (this.field_146999_f >> 1) - (this.field_146289_q.func_78256_a(text) >> 1), this.field_147009_r + 30, 6809459,true);
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        super.drawGuiContainerForegroundLayer(mouseX, mouseY, 4, 11, 80, 6809459);
    }

    public int getScaledProgress() {
        // With progress 10 and secOnCreate 20 this gives 19.5, which Math.rint rounds to the even
        // value 20.
        return (int) Math.rint((double) this.tile.getProgress() / ParticleCollectorTile.secOnCreate * 39.0);
    }
}
