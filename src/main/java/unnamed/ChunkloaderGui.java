/*
 * Screen for a chunkloader tile. It sizes the window to 228 by 221 and registers an energy
 * component over the bar area when the screen initializes. In the foreground pass it draws each
 * component's background, then overlays an energy fill cut from the texture, whose height comes
 * from getFilledBarHeight so the bar grows upward as energy rises.
 */
package unnamed;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import ru.nikitavov.starngelib.api.gui.GuiForTile;
import ru.nikitavov.starngelib.api.gui.components.guiComponent.BaseGuiComponent;
import ru.nikitavov.starngelib.api.gui.components.guiComponent.EnergyGuiComponent;
import ru.nikitavov.starngelib.core.component.EnergyComponent;

public class ChunkloaderGui extends GuiForTile<ChunkloaderTile, ChunkloaderContainer> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("borealisexpansion", "textures/gui/container/personal_chunkloader.png");

    public ChunkloaderGui(EntityPlayer player, ChunkloaderTile tileEntity) {

        super(player, tileEntity, new ChunkloaderContainer(player, tileEntity), TEXTURE);

        this.field_146999_f = 228;
        this.field_147000_g = 221;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();

        this.addGuiComponent(new EnergyGuiComponent(this, this.field_147003_i + 21, this.field_147009_r + 34, 60, 12,
                tile.getEnergyComponent()));
    }


    /**
     * Caps the stored-to-capacity ratio at 1, scales it to barHeight and floors it; 250 of 1000
     * with height 60 gives floor(0.25 * 60) = 15.
     */
    public int getFilledBarHeight(EnergyComponent component, int barHeight) {
        return (int) Math.floor(Math.min((double) component.getAmountEnergy() / component.getCapacity(), 1D) * barHeight);
    }


    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        for (BaseGuiComponent component : (ArrayList<BaseGuiComponent>) (ArrayList) components) {
            component.drawBackground(this.field_73735_i);
        }

        this.bindTexture(TEXTURE);

        // An empty store draws no overlay at all, rather than a zero-height strip.
        if (tile.getEnergyComponent().getAmountEnergy() > 0) {
            int al = this.getFilledBarHeight(tile.getEnergyComponent(), 60);
            // The bottom stays fixed at y 94 and the strip is read from v = 60 - al, so with al 15
            // the fill spans y 79 to 94.
            func_73729_b(21, 94 - al, 244, 60 - al, 12, al);
        }
    }
}
