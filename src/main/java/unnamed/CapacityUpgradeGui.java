/*
 * Screen for a machine tile with a 206 by 192 panel, which adds an energy widget when initialised.
 * The background pass draws an energy bar, a mesh marker and the output item. The foreground pass
 * draws the widgets and centred text for the name, the bonus and the placer. Every value is read
 * from the shared tile on each frame.
 */
package unnamed;

import java.util.ArrayList;

import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

import ru.nikitavov.starngelib.api.gui.components.guiComponent.BaseGuiComponent;
import ru.nikitavov.starngelib.api.gui.components.guiComponent.EnergyGuiComponent;

public class CapacityUpgradeGui extends UpgradeGui<TileAutoSieve, AutoSieveContainer> {
    EnergyGuiComponent energyComponent;


    public CapacityUpgradeGui(EntityPlayer player, TileAutoSieve machine) {
        super(player, machine, new AutoSieveContainer(player, machine), machine.getTextureType().GUI_TEXTURE);

        field_146999_f = 206;
        field_147000_g = 192;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        energyComponent = (EnergyGuiComponent) addGuiComponent(new EnergyGuiComponent(this, field_147003_i + 10, field_147009_r + 13, 39, 17, tile.getEnergyComponent()));
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        super.func_146976_a(partialTicks, mouseX, mouseY);

        // The bar fills upward. The texture slice starts 37 - ratio rows down and the screen
        // position 52 - ratio, so both end at the same bottom edge; for example, ratio 10 draws
        // texture rows 27 to 36 at y offsets 42 to 51.
        if (tile.getEnergyComponent().getAmountEnergy() > 0) {
            int ratio = getEnergyBarHeight(tile.getEnergyComponent(), 37);
            this.func_73729_b(field_147003_i + 11, field_147009_r + 52 - ratio, 206, 37 - ratio, 16, ratio);
        }

        if (tile.hasMesh()) {
            func_175174_a(field_147003_i + 73.5F, field_147009_r + 35.5F, 222, 0, 17, 17);
        }

        if (tile.hasOutput()) {
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            RenderHelper.func_74520_c();
            ItemStack stack = tile.getOutputStack();
            // getBonus returns the tile's progress, so the item moves right by 20 times progress;
            // for example, progress 0.5 gives an offset of 10, placing the item at x offset 63.
            int y = Math.round(20 * (float)getBonus());
            field_146297_k.func_175599_af().func_180450_b(stack, field_147003_i + 53 +y, field_147009_r + 36);
        }
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        // Components draw their backgrounds here, at the screen's z level, before any text.
        for(BaseGuiComponent component : (ArrayList<BaseGuiComponent>) (ArrayList) components) {
            component.drawBackground(this.field_73735_i);
        }

        String name = I18n.func_135052_a(tile.getInventoryName());
        // Text is centred by halving both the panel width and the string width; 206 >> 1 is 103,
        // so a 40-pixel name starts at x 83.
        field_146289_q.func_175065_a(name, (field_146999_f >> 1) - (field_146289_q.func_78256_a(name) >> 1), 4.0F, 6809459, true);

        String upgradeName = tile.getTextureType().getBonusText();
        if(!upgradeName.isEmpty()){
            field_146289_q.func_175065_a(upgradeName, (field_146999_f >> 1) - (field_146289_q.func_78256_a(upgradeName) >> 1),
                    78.0F,
                    6809459,
                    true);
        }

        // The modifier is shown as a whole percentage, so 0.155 becomes Math.round(15.5) = 16.
        if(tile.placer != null && !tile.placer.isEmpty()){
            final String text = I18n.func_135052_a("gui.autosieve.bonus.player",
                    tile.placer,
                    Math.round(tile.getLastPlacerModifier() * 100.0));

            field_146289_q.func_175065_a(text, (field_146999_f >> 1) - (field_146289_q.func_78256_a(text) >> 1),
                    179.0F,
                    6809459,
                    true);
        }
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }


    public double getBonus() {
        return tile.getProgress();
    }
}
