/*
 * Runs a machine that burns fuel into dark-type energy and turns the item in its single filter
 * slot into a rolled output over a timed process. Each server tick tops up energy from the fuel
 * slot, advances the recipe, and flags the tile as changed only when process or maxProcess moved.
 * tickProcess selects a recipe, pauses while energy is short, counts up to the recipe time and
 * then crafts; resetProcess returns it to idle.
 */
package unnamed;

import lombok.Getter;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

import ru.nikitavov.starngelib.api.annotation.FieldProvide;
import ru.nikitavov.starngelib.api.common.energy.EnergyContainer;
import ru.nikitavov.starngelib.api.tile.TileWithUpgrade;
import ru.nikitavov.starngelib.core.component.EnergyComponent;
import ru.nikitavov.starngelib.core.component.UpgradeComponent;
import ru.nikitavov.starngelib.util.itemutil.RecipeHelper;
import ru.nikitavov.starngelib.util.itemutil.inventory.CommonInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.CustomFunctionInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.FuelInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.UpgradeInventory;

public class MatrixOfDestructionTile extends TileWithUpgrade implements net.minecraft.util.ITickable {
    private final FuelInventory fuelInventory = new FuelInventory(1, EnergyTypes.darkType);
    @Getter
    private final CustomFunctionInventory filterInventory = new CustomFunctionInventory(1, true, false, true, true);
    private final CommonInventory outputInventory = new CommonInventory(1, false, true, false, true);
    private final UpgradeInventory upgradeInventory = new UpgradeInventory("borealisexpansion", 3, this);

    @Getter
    @FieldProvide(name = "energy")
    private final EnergyComponent energyComponent;

    /**
     * currentRecipe is the recipe in progress; cachedRecipe keeps the last lookup so an unchanged
     * input does not trigger findRecipe every tick.
     */
    private RecipeMatrixOfDestruction currentRecipe, cachedRecipe;

    @FieldProvide @Getter
    private int process;
    @FieldProvide @Getter
    private int maxProcess;

    public MatrixOfDestructionTile() {
        //init inventories
        inventoryComponent.initInventory(fuelInventory, filterInventory, outputInventory, upgradeInventory);

        //init filter inventory with lambda to check recipe
        filterInventory.setFilterFunction((insert, slot, stack) -> !insert || RecipeMatrixOfDestruction.findRecipe(stack) != null);

        //init energy component
        energyComponent = (EnergyComponent) addComponent(new EnergyComponent(this, new EnergyContainer(EnergyTypes.darkType, 100000)));

        upgradeComponent.initUpgrades();
        upgradeComponent.initInventory(upgradeInventory);
    }

    public MatrixOfDestructionTile(World worldIn, IBlockState state) {
        this();
    }

    @Override
    public void func_73660_a() {
        // All machine logic runs on the server side only.
        if (field_145850_b.field_72995_K) return;

        if (!energyComponent.getEnergy().isEnergyFull()) {
            // While the buffer still holds energy an empty stack is passed in place of the fuel
            // slot's contents.
            energyComponent.fuelHandler(energyComponent.hasEnergyInBuffer() ? ItemStack.field_190927_a : fuelInventory.getStackInSlot(0));
        }

        // Snapshot so the change flag is set only when the progress values actually differ after
        // this tick.
        int oldProcess = process, oldMax = maxProcess;
        tickProcess();
        if (oldProcess != process || oldMax != maxProcess) changedTile.setChanged(true);

        super.func_73660_a();
    }

    private void tickProcess() {
        ItemStack input = filterInventory.getStackInSlot(0);
        if (currentRecipe == null) {
            // Reuses the cached recipe while it still matches the input and looks it up again only
            // when it stops matching.
            if (cachedRecipe == null || !cachedRecipe.matches(input, false)) cachedRecipe = RecipeMatrixOfDestruction.findRecipe(input);
            // A recipe starts only if its nominal output would fit the output slot; otherwise the
            // machine stays idle with zero progress.
            if (cachedRecipe == null || !cachedRecipe.matches(input, false)
                    || !RecipeHelper.canMergeItemStack(cachedRecipe.getOutput(), outputInventory.getStackInSlot(0))) {
                resetProcess();
                return;
            }
            currentRecipe = cachedRecipe;
            maxProcess = currentRecipe.getTime();
        }

        // Swapping the input mid-craft discards all progress.
        if (!currentRecipe.matches(input, false)) {
            resetProcess();
            return;
        }
        // Too little energy pauses progress without resetting it, so the craft resumes once energy
        // returns.
        if (!energyComponent.canDrainEnergy(currentRecipe.getFuel())) return;

        // Counts one per tick; with a time of 100 the craft happens on the tick after process
        // reaches 100, i.e. 101 ticks after selection.
        if (process < maxProcess) {
            process++;
            return;
        }

        // The rolled output can differ from the nominal one, so it is checked again; if it does
        // not fit, nothing is consumed and a new roll is made next tick.
        ItemStack output = currentRecipe.rollOutput();
        if (!RecipeHelper.canMergeItemStack(output, outputInventory.getStackInSlot(0))) return;
        // Energy is drained once per finished craft, not per tick, and only after the output is
        // known to fit.
        energyComponent.drainEnergy(currentRecipe.getFuel());
        // Shrinks the stack held in the filter slot directly by the recipe's input amount.
        input.func_190918_g(currentRecipe.getInputAmount());
        outputInventory.setStackInSlot(0, RecipeHelper.mergeItemStack(output, outputInventory.getStackInSlot(0)));
        resetProcess();
    }

    protected void resetProcess() {
        currentRecipe = null;
        maxProcess = 0;
        process = 0;
    }

    @Override
    public String getInventoryName() {
        return "container.matrix_of_destruction.name";
    }

    public void initInventoriesFilter() {
        return;
    }

    /**
     * Fuel, filter and output slots make up the exposed handler; the upgrade slots are not part of
     * it.
     */
    protected IItemHandlerModifiable[] collectInputAndOutputInventories() {
        return new IItemHandlerModifiable[] {fuelInventory, filterInventory, outputInventory};
    }

    public void reloadUpgrade() {
        return;
    }

    protected void initCapability() {
        addCapabilityInAllFace(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, inventoryInputAndOutput);
    }

    @Override
    public UpgradeComponent getUpgradeComponent() {
        return upgradeComponent;
    }

    /**
     * Fraction complete, e.g. 25 of 100 gives 0.25; 0 while idle.
     */
    public double getProgress() {
        if (process > 0 && maxProcess > 0) {
            return (double) process / maxProcess;
        }
        return 0;
    }
}
