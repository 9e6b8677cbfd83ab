/*
 * GUI screen for a drill tile. It shows two fluid gauges bound to the tile's water and lava tanks,
 * plus an animated progress overlay in the foreground.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import ru.nikitavov.starngelib.api.gui.components.guiComponent.FluidGuiComponent;

public class FluidContainerGui extends UpgradeGui<DrillTile, DrillContainer> {
    private static final ResourceLocation texture = new ResourceLocation(
            "borealisexpansion", "textures/gui/container/drill.png"
    );

    private FluidGuiComponent leftTank;
    private FluidGuiComponent rightTank;
    public FluidContainerGui(EntityPlayer player, DrillTile tile) {
        super(player, tile, new DrillContainer(player, tile), texture);

        // Sets the panel to 206 by 192 in the constructor, before the init method works out the
        // left and top offsets that the tank positions depend on.
        field_146999_f = 206;
        field_147000_g = 192;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();

        // The gauges are rebuilt on every init, so their screen positions follow the recomputed
        // offsets after a resize. The two tanks differ only in x offset and one texture
        // coordinate.
        leftTank = (FluidGuiComponent) addGuiComponent(new FluidGuiComponent(
                this,
                field_147003_i + 9,
                field_147009_r + 13,
                40, 19, 11,
                15, 16, 37,
                tile.getWaterTank()
        ));

        rightTank = (FluidGuiComponent) addGuiComponent(new FluidGuiComponent(
                this,
                field_147003_i + 30,
                field_147009_r + 13,
                40, 19, 32,
                15, 16, 37,
                tile.getLavaTank()
        ));
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        super.drawGuiContainerForegroundLayer(mouseX, mouseY, 4, 10, 80, 6809459);

        func_73729_b(91, 13, 206, 0, 24, 36);
        // The frame cycles 0, 1, 2 as process goes up, choosing a texture row 36 pixels tall. A
        // second strip is then filled to a height scaled from progress.
        if (tile.getProcess() > 0) {
            int frame = tile.getProcess() % 3;
            int scaledHeight = getScaledProgress(tile.getProcess(), 36.0d);

            func_73729_b(91, 13, 206, 36 * frame, 24, 36);
            func_73729_b(91, 13, 230, 36 * frame, 24, scaledHeight);
        }
    }

    private int getScaledProgress(double progress, double scale) {
        // Scales progress against the tile's durability and rounds to the nearest int. For
        // example, process 50 with durability 100 and scale 36 gives 18 pixels.
        return (int) Math.rint(((progress / tile.getDurability()) * scale));
    }
}
