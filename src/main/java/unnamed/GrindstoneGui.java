/*
 * Grindstone screen: a 206x192 panel with a toggle button, an energy bar, a progress bar and a
 * percent readout, all redrawn each frame from the tile's state. Both the button's visibility and
 * whether the progress bar is drawn follow isActiveEnabled. Pressing the button sets permission on
 * the client tile and sends the tile's position to the server in a ValuesMessage. The percent is
 * derived from the items in inventory slots 1, 2 and 3.
 */
package unnamed;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.items.wrapper.CombinedInvWrapper;

import ru.nikitavov.starngelib.api.gui.components.guiComponent.EnergyGuiComponent;

public class GrindstoneGui extends UpgradeGui<BorealisGrindstone, FabricatorContainer> {

    private final static ResourceLocation TEXTURE =
            new ResourceLocation("borealisexpansion", "textures/gui/container/grindstone.png");
    private final static int textColor = 0xFFFFA0;

    EnergyGuiComponent energyBar;
    private GrindstoneButton toggleButton;

    public GrindstoneGui(EntityPlayer player, BorealisGrindstone grindstone) {
        super(player, grindstone, new FabricatorContainer(player, grindstone), TEXTURE);

        field_146999_f = 206;
        field_147000_g = 192;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();

        // Button id 0 is the only id the click handler reacts to. The button starts hidden when
        // activation is already enabled and is inserted first in the button list.
        toggleButton = new GrindstoneButton(0, field_147003_i + 81, field_147009_r + 39, 44, 10, I18n.func_135052_a("gui.grindstone.button.text"));
        toggleButton.field_146125_m = !tile.isActiveEnabled();
        field_146292_n.add(0, toggleButton);

        energyBar = (EnergyGuiComponent) addGuiComponent(new EnergyGuiComponent(this, field_147003_i + 9, field_147009_r + 13, 40, 19, tile.getEnergyComponent()));
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        super.func_146976_a(partialTicks, mouseX, mouseY);
        // The button is clickable only while the tile is valid; its visibility is then reset every
        // frame from isActiveEnabled.
        toggleButton.field_146124_l = tile.isValid();

        if (tile.isActiveEnabled()) {
            toggleButton.field_146125_m = false;

            // Draws the empty 111-wide track from v 199 first, then the filled part from v 192
            // over it.
            func_73729_b(field_147003_i + 48, field_147009_r + 40, 0, 199, 111, 7);

            if (tile.getProgress() > 0) {
                int barWidth = scaleToBar(tile.getProgress());
                func_73729_b(field_147003_i + 48, field_147009_r + 40, 0, 192, barWidth, 7);
            }
        } else {
            toggleButton.field_146125_m = true;
        }

        if (tile.getEnergyComponent().hasEnergy()) {
            int energyBarHeight = getEnergyBarHeight(tile.getEnergyComponent(), 37);

            // Drawn upward from y 52: a height of 37 reaches up to y 15 and takes the matching
            // bottom slice of the texture column at u 206.
            func_73729_b(field_147003_i + 11, field_147009_r + 52 - energyBarHeight, 206, 67 - energyBarHeight, 16, energyBarHeight);
        }

        int percent = getProgressPercent();
        // A value of -1 means there is nothing to upgrade, so no percent is drawn.
        if (percent < 0) return;

        // Active tiles show the percent beside the bar. With activation off, it is centred on the
        // screen width instead. When activation is enabled but the tile is inactive, nothing is
        // shown.
        if (tile.isActive()) {
            func_73732_a(Minecraft.func_71410_x().field_71466_p, percent + "%", field_147003_i + 143, field_147009_r + 61, textColor);
        } else if (!tile.isActiveEnabled()) {
            func_73732_a(Minecraft.func_71410_x().field_71466_p, percent + "%", field_146294_l / 2, field_147009_r + 60, textColor);
        }
    }

    /**
     * Percent for the next upgrade tier. It is -1 when slot 1 is empty, when its stack belongs to
     * no upgrade set, or when no next tier exists given slot 2. Otherwise it is the tier's max
     * level plus the value of the slot 3 item, capped at 100.
     */
    private int getProgressPercent() {
        CombinedInvWrapper multipleInventory = tile.getInventoryComponent().getMultipleInventory();

        ItemStack stackInSlot = multipleInventory.getStackInSlot(1);
        if (stackInSlot.func_190926_b()) return -1;

        UpgradeManager tier = UpgradeRegistry.findSet(stackInSlot);
        if (tier == null) return -1;

        UpgradeStackHolder holder = tier.getNextTier(stackInSlot, multipleInventory.getStackInSlot(2));
        if (holder == null) return -1;

        return Math.min(100, holder.getMaxLevel() + BorealisGrindstone.getItemValue(multipleInventory.getStackInSlot(3)));
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        super.func_146979_b(mouseX, mouseY);
        drawGuiContainerForegroundLayer(mouseX, mouseY, 4, 10, 80, 0x67E773);
    }

    protected void func_146284_a(GuiButton button) {
        switch (button.field_146127_k) {
            case 0:
                // Hides the button at once and sets permission on the client tile before telling
                // the server. Clicks on an invalid tile do nothing.
                if (tile.isValid()) {
                    button.field_146125_m = false;

                    BlockPos pos = tile.func_174877_v();
                    tile.setPermission(true);
                    PacketHandler.network.sendToServer(new ValuesMessage(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), true));
                }
        }
    }

    private int scaleToBar(int progress) {
        // Rounds to the nearest pixel of the 111-wide bar. Half of progressTarget gives rint(55.5)
        // = 56, because rint rounds halves to even.
        return (int) Math.rint(((double) progress / BorealisGrindstone.progressTarget) * 111);
    }
}
