/*
 * Draws the foreground of a 206 by 152 pixel screen for a skybox customiser tile: each GUI
 * component paints its background, then the localized tile name is drawn centred near the top.
 */
package unnamed;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ru.nikitavov.starngelib.api.gui.GuiForTile;
import ru.nikitavov.starngelib.api.gui.components.guiComponent.BaseGuiComponent;

public class CustomiserGui extends GuiForTile<TileSkyboxCustomiser,  CustomiserContainer> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("borealisexpansion", "textures/gui/container/skybox_customiser.png");

    public CustomiserGui(EntityPlayer player, TileSkyboxCustomiser tile) {
        super(player, tile, new  CustomiserContainer(player, tile), TEXTURE);

        this.field_146999_f = 206;
        this.field_147000_g = 152;
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        for (BaseGuiComponent component : components) {
            component.drawBackground(this.field_73735_i);
        }
        String title = I18n.func_135052_a(tile.getInventoryName(), new Object[0]);
        // Half the screen width minus half the text width centres the title, e.g. a 60 pixel title
        // starts at 103 - 30 = 73.
        field_146289_q.func_175065_a(title, (field_146999_f >> 1) - (field_146289_q.func_78256_a(title) >> 1), 4F, 6809459, true);

        // Resets the GL colour to white so the title's colour does not tint anything drawn
        // afterwards.
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
    }

}
