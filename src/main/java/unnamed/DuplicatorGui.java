/*
 * Container screen for DuplicatorTile, built on FurnaceMachineContainer. It draws an energy bar
 * and a three-part creation indicator: two 14 px side pieces that fill toward each other and an 18
 * px bar below them. getScaledEnergy maps creation progress onto 0 to 32. The first 14 steps fill
 * the side pieces and the next 18 fill the lower bar, so 14 + 18 covers the whole scale.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import ru.nikitavov.starngelib.api.gui.components.guiComponent.EnergyGuiComponent;

public class DuplicatorGui extends UpgradeGui<DuplicatorTile, FurnaceMachineContainer> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("borealisexpansion", "textures/gui/container/dublicator.png");
    EnergyGuiComponent energyComponent;
    public DuplicatorGui(final EntityPlayer player, final DuplicatorTile machine) {
        super(player, machine, new FurnaceMachineContainer(player, machine), TEXTURE);
        field_146999_f = 206;
        field_147000_g = 192;
    }

    @Override
    public void func_73866_w_() {    
        super.func_73866_w_();
        this.energyComponent = (EnergyGuiComponent) addGuiComponent(new EnergyGuiComponent(this, field_147003_i + 10, field_147009_r + 13, 39, 17, tile.getEnergyComponent()));
    }
    
    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        super.func_146976_a(partialTicks, mouseX, mouseY);

        int i1 = 0;
        if (tile.getEnergyComponent().getAmountEnergy() > 0) {
            i1 = this.getEnergyBarHeight(tile.getEnergyComponent(), 37);
            // Unlike the dragon farm bar, this one samples from v = 37 - i1. For i1 = 20 it starts
            // at y + 32 and reads texture rows 17 onward.
            func_73729_b(field_147003_i + 11, field_147009_r + 52 - i1, 206, 37 - i1, 16, i1);
        }
        // The empty indicator pieces are drawn every frame, and the block below paints the filled
        // parts over them.
        func_73729_b(field_147003_i + 77, field_147009_r + 16, 222, 0, 14, 13);
        func_73729_b(field_147003_i + 115, field_147009_r + 16, 222, 13, 14, 13);
        func_73729_b(field_147003_i + 80, field_147009_r + 35, 206, 37, 46, 18);

        if (tile.getProcessCreation() > 0) {
            int energyScaled = getScaledEnergy();
            // With a scaled value of 20, both side pieces are a full 14 px and the lower bar is
            // min(20 - 14, 18) = 6 px tall. With 10, the sides are 10 px and max(-4, 0) leaves the
            // bar empty.
            func_73729_b(field_147003_i + 77, field_147009_r + 16, 236, 0, Math.min(energyScaled, 14), 13);
            // The right piece grows leftward. Its x and texture u both move back by the fill
            // width, so its right edge stays at x + 129 and u = 250.
            func_73729_b(field_147003_i + 129 - Math.min(energyScaled, 14), field_147009_r + 16, 250 - Math.min(energyScaled, 14), 13, Math.min(energyScaled, 14), 13);
            func_73729_b(field_147003_i + 80, field_147009_r + 35, 206, 55, 46, Math.max(Math.min(energyScaled - 14, 18), 0));
        }
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        // Title and text positions are passed to the shared foreground routine, with one y derived
        // from the screen height (192 - 111 = 81).
        super.drawGuiContainerForegroundLayer(mouseX, mouseY, 4, 11, field_147000_g - 111, 0x67E773);
    }

    public int getScaledEnergy(){
    	// Progress 50 of a maximum of 100 gives rint(0.5 * 32) = 16. The float cast keeps the
    	// division from truncating to 0.
    	return (int) Math.rint((float)tile.getProcessCreation() / tile.getMaxCreation() * 32.0);
    }
}
