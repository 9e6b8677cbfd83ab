/*
 * Screen for the benefit beacon, built on AbstractUpgradeScreen with the beacon's container and
 * texture. It adds an energy gauge on setup. It answers the base screen's questions from the
 * tile's energy component and benefit type: which player model to show, whether the upgrade is
 * active and how tall the progress bar is.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.jetbrains.annotations.Nullable;

import ru.nikitavov.starngelib.api.gui.components.guiComponent.EnergyGuiComponent;

public class BenefitBeaconGui extends AbstractUpgradeScreen<BenefitBeaconTile, BenefitBeaconContainer>{
    EnergyGuiComponent energyComponent;

    private static final ResourceLocation texture = new ResourceLocation("borealisexpansion", "textures/gui/container/benefit_beacon.png");

    public BenefitBeaconGui(EntityPlayer player, BenefitBeaconTile beacon) {
        super(player, beacon, new BenefitBeaconContainer(player, beacon), texture);
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // The gauge sits 10 and 13 pixels in from field_147003_i and field_147009_r and spans 39
        // by 17.
        energyComponent = (EnergyGuiComponent) addGuiComponent(new EnergyGuiComponent(this, field_147003_i + 10, field_147009_r + 13, 39, 17, tile.getEnergyComponent()));
    }

    @Nullable
    @Override
    protected PlayerProfileModel getModelCache() {
        return PlayerProfileModel.resolveSlim(tile.getBenefitType());
    }

    @Override
    protected boolean isUpgradeActive() {
        // Active only while the stored energy can pay one drain of the benefit's cost.
        return tile.getEnergyComponent().canDrainEnergy(tile.getBenefitType().cost);
    }

    @Override
    protected int getProgressHeight() {
        // An empty store gives zero height; otherwise the bar is scaled against a 37-pixel
        // maximum.
        if (tile.getEnergyComponent().getAmountEnergy() <= 0)
            return 0;
        else
            return getEnergyBarHeight(tile.getEnergyComponent(), 37);
    }
}
