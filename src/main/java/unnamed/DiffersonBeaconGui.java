/*
 * Upgrade screen for a BeaconTile whose upgrade is driven by the tile's charge, measured against a
 * cap of 8. It reuses the base screen with an OreTileContainer and its own texture, and adds a
 * hover area that reports the charge as a tooltip. The progress bar and the active flag are read
 * from getCharge on every call, so nothing is cached.
 */
package unnamed;

import java.util.ArrayList;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import ru.nikitavov.starngelib.api.gui.CustomGui;
import ru.nikitavov.starngelib.api.gui.components.guiComponent.BaseGuiComponent;
import ru.nikitavov.starngelib.api.gui.components.guiComponent.ContourComponent;

public class DiffersonBeaconGui extends AbstractUpgradeScreen<BeaconTile, OreTileContainer> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("borealisexpansion", "textures/gui/container/benefit_beacon.png");

    public DiffersonBeaconGui(EntityPlayer player, BeaconTile tile) {
        super(player, tile, new OreTileContainer(player, tile), TEXTURE);
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();

        // Placed 10,13 from the screen's left and top origin and sized 39x17; it is added only
        // after the base setup has run.
        addGuiComponent(new ChargeIndicator(this, this.field_147003_i + 10, this.field_147009_r + 13, 39, 17, this.tile));
    }

    @Override
    protected PlayerProfileModel getModelCache() {
        return PlayerProfileModel.getOrCreateSlim(BeaconTile.MODIFIER_UUID, "Differson");
    }

    @Override
    protected boolean isUpgradeActive() {
        return this.tile.getCharge() > 0;
    }

    @Override
    protected int getProgressHeight() {
        // Charge is divided by the cap of 8, clamped to 1, scaled to 37 pixels and floored: charge
        // 3 gives floor(0.375 * 37) = 13, and any charge of 8 or more gives 37.
        return (int) Math.floor(Math.min(this.tile.getCharge() / 8d, 1) * 37);
    }

    private static class ChargeIndicator extends BaseGuiComponent {
        private final BeaconTile tile;

        ChargeIndicator(CustomGui gui, int x, int y, int width, int height, BeaconTile tile) {
            super(gui, new ContourComponent.Square(x, y, width, height));

            this.tile = tile;
        }

        @Override
        public void drawBackground(float v) {

        }

        @Override
        public void drawTooltip(ArrayList<String> tooltip, int mouseX, int mouseY) {
            String ironName = I18n.func_135052_a("tile.borealisexpansion.differson_beacon.iridium");
            tooltip.add(I18n.func_135052_a("strangelib.tip.energy", this.tile.getCharge(), 8, ironName));

            gui.func_146283_a(tooltip, mouseX, mouseY);
        }
    }
}
