/*
 * Draws the mixer's container screen: a 206×186 panel from the mixer texture, an energy gauge
 * component bound to the tile's energy store, and a two-part progress arrow. Each frame the
 * background pass reads the tile's energy and progress, so apart from the energy component made at
 * init the screen keeps no state of its own.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import ru.nikitavov.starngelib.api.gui.components.guiComponent.EnergyGuiComponent;

public class MixerGui extends UpgradeGui<TileMixer, ExpansionContainer> {

    private static final ResourceLocation texture = new ResourceLocation("borealisexpansion", "textures/gui/container/mixer.png");
    private EnergyGuiComponent energyBar;

    public MixerGui(final EntityPlayer player, final TileMixer tile) {
        super(player, tile, new ExpansionContainer(player, tile), texture);
        field_146999_f = 206;
        field_147000_g = 186;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Positions are offsets from the panel origin fields, which the super init sets, so the
        // component is built after that call.
        energyBar = (EnergyGuiComponent) addGuiComponent(new EnergyGuiComponent(this, field_147003_i + 10, field_147009_r + 13, 39, 17, tile.getEnergyComponent()));

    }

    @Override
    protected void func_146976_a(final float partialTicks, final int mouseX, final int mouseY) {
        super.func_146976_a(partialTicks, mouseX, mouseY);

        if (tile.getEnergyComponent().getAmountEnergy() > 0) {
            // Up to 37 px tall. The strip is drawn upward from y=52, and its texture rows end at
            // v=59, so a height of 10 draws rows 49..59 at screen rows 42..52.
            int l = getEnergyBarHeight(tile.getEnergyComponent(), 37);
            func_73729_b(field_147003_i + 11, field_147009_r + 52 - l, 206, 59 - l, 16, l);
        }

        if (tile.getProgress() > 0) {
            // Between 0 and 23 px while progress stays within the tile's maximum.
            final int offset = getProgressWidth();
            if (offset > 10_000) System.out.println(offset);

            // Left strip grows rightward from x=70, copied from texture row v=0.
            func_73729_b(field_147003_i + 70, field_147009_r + 39, 206, 0, offset, 11);
            // Right strip ends at x=136 and grows leftward, with its texture source shifted by the
            // same amount. At full width 23 the strips cover 70..93 and 113..136.
            func_73729_b(field_147003_i + 136 - offset, field_147009_r + 39, 229 - offset, 11, offset, 11);
        }
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        super.drawGuiContainerForegroundLayer(mouseX, mouseY, 4, 11, field_147000_g - 105, 6809459);
    }

    public int getProgressWidth() {
        // Scales progress/max to 23 px. For example, 50 of 100 gives 11.5, and rint rounds half to
        // even, so the width is 12.
        return (int) Math.rint(((float) tile.getProgress() / tile.getMaxProgress()) * 23.0);
    }

}
