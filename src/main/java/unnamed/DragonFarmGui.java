/*
 * Container screen for DragonFarmTile. It shows the tile's energy, its recipe progress as both a
 * filling percent bar and a draining boss-HP bar, and a placeholder graphic while slot 5 is empty.
 * The foreground draws the centred title, the upgrade icon and, when slot 5 holds an item, that
 * item's DPS. func_73866_w_ builds the energy component and the two hover areas from the screen's
 * offsets, so drawTip depends on it having run first. func_73863_a draws the screen through super
 * and then calls drawTip, so the progress tooltips show over everything else.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ru.nikitavov.starngelib.api.gui.components.guiComponent.BaseGuiComponent;
import ru.nikitavov.starngelib.api.gui.components.guiComponent.EnergyGuiComponent;
import ru.nikitavov.starngelib.util.ConstantLib;

public class DragonFarmGui extends UpgradeGui<DragonFarmTile, DragonFarmContainer> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("borealisexpansion", "textures/gui/container/dragon_farm.png");
    EnergyGuiComponent energyComponent;
    private Area progressBarArea;
    private Area percentArea;

    public DragonFarmGui(final EntityPlayer player, final DragonFarmTile machine) {
        super(player, machine, new DragonFarmContainer(player, machine), TEXTURE);
        field_146999_f = 206;
        field_147000_g = 186;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        this.energyComponent = (EnergyGuiComponent) addGuiComponent(new EnergyGuiComponent(this, field_147003_i + 10, field_147009_r + 13, 39, 17, tile.getEnergyComponent()));
        // These two areas sit at the same origins as the percent and HP bars drawn in
        // func_146976_a, so hovering a bar brings up its tooltip in drawTip.
        this.percentArea = new Area.Rectangle(field_147003_i + 106, field_147009_r + 39, 11, 23);
        this.progressBarArea = new Area.Rectangle(field_147003_i + 12, field_147009_r + 77, 5, 182);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        super.func_146976_a(partialTicks, mouseX, mouseY);

        // The energy bar is at most 37 px tall and grows upward from y + 52. For i1 = 20 it starts
        // at y + 32 and samples the texture from v = 28.
        int i1 = 0;
        if (tile.getEnergyComponent().getAmountEnergy() > 0) {
            i1 = this.getEnergyBarHeight(tile.getEnergyComponent(), 37);
            func_73729_b(field_147003_i + 11, field_147009_r + 52 - i1, 206, 48 - i1, 16, i1);
        }

        // Both bars use one progress value. At 0.5 the percent bar is rint(11.5) = 12 px wide,
        // since rint rounds halves to even. The HP bar is 182 - 91 = 91 px wide, so it empties to
        // 0 at progress 1.
        if(tile.getRecipeProgress() > 0.0){
            double progress = getProgress();
            int progressPercentWidth = (int) Math.rint(23d * progress);
            func_73729_b(field_147003_i + 106, field_147009_r + 39,  206, 0, progressPercentWidth, 11);

            int progressHpWidth = (int) Math.rint(182d * progress);
            func_73729_b(field_147003_i + 12, field_147009_r + 77, 0, 186, 182 - progressHpWidth, 5);
        }
        
        // While slot 5 is empty, two texture pieces are drawn over that area. Once an item is
        // placed, its DPS text is shown instead in func_146979_b.
        if(!field_147002_h.func_75139_a(5).func_75216_d()){
        	func_73729_b(field_147003_i + 62, field_147009_r + 36, 206, 48, 16, 16);
            func_73729_b(field_147003_i + 58, field_147009_r + 56, 206, 64, 24, 11);
        }
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        // The raw cast lets components be iterated as BaseGuiComponent. Their backgrounds are
        // drawn here, before the text, so the text sits on top.
        for (BaseGuiComponent component : (ArrayList<BaseGuiComponent>) (ArrayList) components) {
            component.drawBackground(this.field_73735_i);
        }
        // The title is centred with shifts. A width of 206 gives 103, and a 60 px text gives 30,
        // so it is drawn at x = 73.
        this.field_146289_q.func_175065_a(I18n.func_135052_a(tile.getInventoryName()), (field_146999_f >> 1) - (this.field_146289_q.func_78256_a(I18n.func_135052_a(tile.getInventoryName())) >> 1), 4, 0x67E773, true);
        GL11.glColor4f(1, 1, 1, 1);
        Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
        this.upgradeGuiComponent.drawIcon(mouseX, mouseY, 190, -11, 16, 0, 0, 0, 16, 15, 12, 11, 256, 256, ConstantLib.ICONS);
        if(field_147002_h.func_75139_a(5).func_75216_d()) {
            // DPS is rounded to one decimal and centred on x = 70.
            String s = ItemDpsCalculator.calculateDpsRounded(field_147002_h.func_75139_a(5).func_75211_c(), 1) + "";
            this.field_146289_q.func_175065_a(s, 70 - (this.field_146289_q.func_78256_a(s) >> 1), 62, 0x67E773, true);
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks){
        super.func_73863_a(mouseX, mouseY, partialTicks);
        drawTip(mouseX, mouseY);
    }

    @Override
    protected void drawTip(final int mouseX, final int mouseY) {
        super.drawTip(mouseX, mouseY);
        List<String> tip = new ArrayList<String>();
        // The remaining HP is round(max * (1 - progress)). For a maximum of 1000 at progress 0.25,
        // the tooltip shows 750 of 1000.
        if (progressBarArea.contains(mouseX, mouseY) && getProgress() > 0.0) {
            long maxHealth = tile.getBossMaxHp();
            long hp = Math.round((maxHealth) * (1 - tile.getRecipeProgress()));
            tip.add(I18n.func_135052_a("tip.dragonfarm.progress.hp", hp, maxHealth));
        }
        if (percentArea.contains(mouseX, mouseY) && getProgress() > 0.0) {
            // Percent is progress * 100 rounded to two places, for example 0.12345 gives 12.35.
            tip.add(I18n.func_135052_a("tip.dragonfarm.progress.percent", ItemDpsCalculator.roundTo(getProgress() * 100.0, 2)));
        }
        if (!tip.isEmpty()) {
            func_146283_a(tip, mouseX, mouseY);
        }
    }

    public double getProgress(){
        return tile.getRecipeProgress();
    }
}
