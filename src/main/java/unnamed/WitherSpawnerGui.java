/*
 * Draws the wither spawner's container screen. On init it adds an energy component tied to the
 * tile's energy. Each background pass draws two fixed overlays, a bottom-up energy fill and a
 * progress fill, all at offsets from the screen's left and top. Both fills read the tile's values
 * each frame, so nothing is cached between frames.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import ru.nikitavov.starngelib.api.gui.components.guiComponent.EnergyGuiComponent;

public class WitherSpawnerGui extends UpgradeGui<TileWitherSpawner, WitherSpawnerContainer> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("borealisexpansion", "textures/gui/container/wither_spawner.png");

    EnergyGuiComponent energyBar;

    public WitherSpawnerGui(EntityPlayer player, TileWitherSpawner entity) {
        super(player, entity, new WitherSpawnerContainer(player, entity), TEXTURE);
        // This sets the screen size to 206 by 192, from which the left and top offsets used below
        // are derived.
        this.field_146999_f = 206;
        this.field_147000_g = 192;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // The component is rebuilt on each init, because the offsets change when the screen is
        // resized.
        this.energyBar = (EnergyGuiComponent) addGuiComponent(new EnergyGuiComponent(this, this.field_147003_i + 10, this.field_147009_r + 13, 39, 17, tile.getEnergyComponent()));
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        super.func_146976_a(partialTicks, mouseX, mouseY);

        if (tile.getEnergyComponent().getAmountEnergy() > 0) {
            // The fill is drawn bottom-up: the y position and texture v both drop as h grows. For
            // h = 10, drawing starts 42 pixels below the top at v = 27.
            int h = getEnergyBarHeight(tile.getEnergyComponent(), 37);
            func_73729_b(this.field_147003_i + 11, this.field_147009_r + 13 + 39 - h, 206, 37 - h, 16, h);
        }

        // These two overlays are drawn every frame, whatever the tile's state.
        func_73729_b(this.field_147003_i + 115, this.field_147009_r + 35, 238, 0, 18, 18);
        func_73729_b(this.field_147003_i + 116, this.field_147009_r + 36, 222, 16, 16, 16);

        if (tile.getProgress() > 0) {
            int h = getProgressHeight();
            // h is used as the width, so progress fills left to right across 16 pixels.
            func_73729_b(this.field_147003_i + 116, this.field_147009_r + 36, 222, 0, h, 16);
        }
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        super.drawGuiContainerForegroundLayer(mouseX, mouseY, 4, 11, field_147000_g - 111, 0x67E773);
    }

    public int getProgressHeight() {
        // Progress is scaled to 16 pixels, and Math.rint rounds halves to even. Half of
        // maxProgress gives 8.
        return (int) Math.rint((
            tile.getProgress() / (double) TileWitherSpawner.maxProgress) * 16);
    }
}
