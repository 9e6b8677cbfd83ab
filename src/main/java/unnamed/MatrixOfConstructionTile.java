package unnamed;

import lombok.Getter;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ITickable;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

import ru.nikitavov.starngelib.api.annotation.FieldProvide;
import ru.nikitavov.starngelib.api.common.energy.EnergyContainer;
import ru.nikitavov.starngelib.api.common.upgradeModule.CommonUpgradeModule;
import ru.nikitavov.starngelib.api.tile.TileWithUpgrade;
import ru.nikitavov.starngelib.core.component.EnergyComponent;
import ru.nikitavov.starngelib.core.component.UpgradeComponent;
import ru.nikitavov.starngelib.util.itemutil.RecipeHelper;
import ru.nikitavov.starngelib.util.itemutil.inventory.CommonInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.CustomFunctionInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.FuelInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.UpgradeInventory;

public class MatrixOfConstructionTile extends TileWithUpgrade implements ITickable {

    private final FuelInventory fuelInventory;
    @Getter
    private final CustomFunctionInventory filterInventory;
    private final CommonInventory outputInventory;
    private final UpgradeInventory upgradeInventory;

    @Getter
    @FieldProvide(name = "energy")
    private final EnergyComponent energyComponent;

    private MatrixOfConstructionRecipe currentRecipe;
    private MatrixOfConstructionRecipe lastRecipe;

    @Getter
    @FieldProvide
    private int process;

    @Getter
    @FieldProvide
    private int maxProcess;

    public MatrixOfConstructionTile(World world, IBlockState state) {
        this();
    }

    public MatrixOfConstructionTile() {
        this.fuelInventory = new FuelInventory(1, EnergyTypes.darkType);
        this.filterInventory = new CustomFunctionInventory(1, true, false, true, true);
        this.outputInventory = new CommonInventory(1, false, true, false, true);
        this.upgradeInventory = new UpgradeInventory("borealisexpansion", 3, this);

        this.inventoryComponent.initInventory(new CommonInventory[]{this.fuelInventory, this.filterInventory, this.outputInventory, this.upgradeInventory});
        this.filterInventory.setFilterFunction((input, x, y) -> !input || MatrixOfConstructionRecipe.findByInput(y) != null);

        this.energyComponent = (EnergyComponent) this.addComponent(new EnergyComponent(this, new EnergyContainer(EnergyTypes.darkType, 100000)));
        this.upgradeComponent.initUpgrades(new CommonUpgradeModule[0]);
        this.upgradeComponent.initInventory(this.upgradeInventory);
    }

    @Override
    public void func_73660_a() {
        if (this.field_145850_b.field_72995_K) return;

        if (!this.energyComponent.getEnergy().isEnergyFull()) {
            this.energyComponent.fuelHandler(this.energyComponent.hasEnergyInBuffer() ? ItemStack.field_190927_a : this.fuelInventory.getStackInSlot(0));
        }

        int oldProcess = this.process, oldMax = this.maxProcess;
        this.tickProcess();
        if (oldProcess != this.process || oldMax != this.maxProcess) this.changedTile.setChanged(true);

        super.func_73660_a();
    }

    private void tickProcess() {
        ItemStack input = this.filterInventory.getStackInSlot(0);
        if (this.currentRecipe == null) {
            if (this.lastRecipe == null || !this.lastRecipe.matches(input, false)) this.lastRecipe = MatrixOfConstructionRecipe.findByInput(input);
            if (this.lastRecipe == null || !this.lastRecipe.matches(input, false)) {
                this.resetProcess();
                return;
            }
            this.currentRecipe = this.lastRecipe;
            this.maxProcess = this.currentRecipe.getTime();
        }

        if (!this.currentRecipe.matches(input, false)) {
            this.resetProcess();
            return;
        }
        if (!this.energyComponent.canDrainEnergy(this.currentRecipe.getEnergy())) return;

        if (this.process < this.maxProcess) {
            this.process++;
            return;
        }

        ItemStack output = this.currentRecipe.rollOutput();
        if (!RecipeHelper.canMergeItemStack(output, this.outputInventory.getStackInSlot(0))) return;
        this.energyComponent.drainEnergy(this.currentRecipe.getEnergy());
        input.func_190918_g(this.currentRecipe.getMinCount());
        this.outputInventory.setStackInSlot(0, RecipeHelper.mergeItemStack(output, this.outputInventory.getStackInSlot(0)));
        this.resetProcess();
    }

    protected void resetProcess() {
        this.currentRecipe = null;
        this.maxProcess = 0;
        this.process = 0;
    }

    @Override
    public String getInventoryName() {
        return "container.matrix_of_construction.name";
    }

    @Override
    public void initInventoriesFilter() {

    }

    @Override
    protected IItemHandlerModifiable[] collectInputAndOutputInventories() {
        return new IItemHandlerModifiable[]{fuelInventory, filterInventory, outputInventory};
    }

    @Override
    public void reloadUpgrade() {

    }

    @Override
    protected void initCapability() {
        this.addCapabilityInAllFace(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, this.inventoryInputAndOutput);
    }

    @Override
    public UpgradeComponent getUpgradeComponent() {
        return this.upgradeComponent;
    }

    public double getProgress() {
        if(this.process <= 0 || this.maxProcess <= 0) return 0;

        return (double) this.process / this.maxProcess;
    }
}
