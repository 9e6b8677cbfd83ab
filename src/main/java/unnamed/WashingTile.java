/*
 * Server-side ticking machine that fills its water tank from an input slot and moves items through
 * three chained stages: filter slots to the first output, the first output to the second, and the
 * second to the third. Each stage keeps its own progress counter, tracked slot index, cached
 * recipe and current stack. Only setProcessState writes these, and it flags the tile when progress
 * or index change. Each tick runs the stages in order 1, 2, 3 once enough water is present, and
 * every finished item drains water unless the infinite-water upgrade is active.
 */
package unnamed;

import lombok.Getter;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ITickable;
import net.minecraft.world.World;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

import ru.nikitavov.starngelib.api.annotation.FieldProvide;
import ru.nikitavov.starngelib.api.common.upgradeModule.BooleanUpgradeModule;
import ru.nikitavov.starngelib.api.common.upgradeModule.CommonUpgradeModule;
import ru.nikitavov.starngelib.api.interfaces.ICapacityFluid;
import ru.nikitavov.starngelib.api.tile.TileWithUpgrade;
import ru.nikitavov.starngelib.core.component.FluidComponent;
import ru.nikitavov.starngelib.core.component.UpgradeComponent;
import ru.nikitavov.starngelib.util.fluiduitl.CommonFluidTank;
import ru.nikitavov.starngelib.util.fluiduitl.FluidHandler;
import ru.nikitavov.starngelib.util.itemutil.inventory.CommonInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.CustomFunctionInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.UpgradeInventory;
import ru.nikitavov.starngelib.util.reflection.TypeProvider;

public class WashingTile extends TileWithUpgrade implements ITickable, ICapacityFluid {
    private final CommonInventory inputInventory = new CommonInventory(1, false, false, true, true);
    /**
     * Source for stage 1. Its filter admits only stacks whose item and metadata match an entry in
     * the registry's cached input list.
     */
    private final CustomFunctionInventory filterInventory = new CustomFunctionInventory(4, true, false, true, true);

    /**
     * First output, read as the source of stage 2. In the same way, output2 feeds stage 3 and
     * output3 holds the final results.
     */
    private final CommonInventory outputInventory1 = new CommonInventory(3, false, false, false, false);
    private final CommonInventory outputInventory2 = new CommonInventory(2, false, false, false, false);
    private final CommonInventory outputInventory3 = new CommonInventory(1, false, true, false, true);

    private final UpgradeInventory upgradeInventory = new UpgradeInventory("borealisexpansion", 3, this);
    @Getter
    private final CommonFluidTank fluidTank = new CommonFluidTank(DefaultValues.defaultFluidAmount, "water");

    @Getter
    private final CapacityUpgradeModule speedUpgrade = new CapacityUpgradeModule();
    @Getter
    private final SpeedUpgradeModule speedMultiplierModule = new SpeedUpgradeModule();
    @Getter
    private final EfficiencyModule upgradeModule = new EfficiencyModule();
    private final BooleanUpgradeModule infiniteWaterUpgrade = new BooleanUpgradeModule(ExpansionMod.instance.getModId(), "infiWater");

    @FieldProvide(name = "fluid")
    @Getter
    private final FluidComponent fluid;

    /**
     * Static tuning values shared by every tile; each stage's duration and water cost are computed
     * from them on every tick.
     */
    public static int baseProcessTime;
    public static int fluidPerPayload;

    public static double processFactor;
    public static double fluidProcessFactor;
    public static double fluidFactor;

    @FieldProvide
    @Getter
    private int process1 = 0;

    @FieldProvide
    @Getter
    private int process2;

    @FieldProvide
    @Getter
    private int process3;

    /**
     * -1 means the stage tracks no source slot. Progress only advances while an index is set.
     */
    @FieldProvide
    @Getter
    private int index1 = -1;

    @FieldProvide
    @Getter
    private int index2 = -1;

    @FieldProvide
    @Getter
    private int index3 = -1;

    private ItemStack currentStack1 = ItemStack.field_190927_a;
    private ItemStack currentStack2 = ItemStack.field_190927_a;
    private ItemStack currentStack3 = ItemStack.field_190927_a;

    private RecipeEntry payload1;
    private RecipeEntry payload2;
    private RecipeEntry payload3;

    @FieldProvide(type = TypeProvider.SYNCING)
    @Getter
    private int fluidsForSurgery = 0;

    public WashingTile() {
        // A false first argument lets any stack through; only the true case is checked against the
        // registry.
        filterInventory.setFilterFunction((aBoolean, integer, itemStack) -> {
            if (!aBoolean) return true;
            for (ItemStack stack : ExpansionRecipeRegistry.cachedInputStacks) {
                if (stack.func_77973_b() == itemStack.func_77973_b()) {
                    if (stack.func_77960_j() == itemStack.func_77960_j()) return true;
                }
            }
            return false;
        });
        inventoryComponent.initInventory(
                this.inputInventory,
                this.filterInventory,
                this.outputInventory1,
                this.outputInventory2,
                this.outputInventory3,
                this.upgradeInventory
        );

        this.fluid = addComponent(new FluidComponent(this));
        this.fluid.initTanks(this.fluidTank);

        upgradeComponent.initUpgrades(this.speedUpgrade, this.speedMultiplierModule, this.upgradeModule, this.infiniteWaterUpgrade);
        upgradeComponent.initInventory(this.upgradeInventory);
        upgradeComponent.update();
    }

    public WashingTile(final World world, IBlockState state) {
        this();
    }

    protected void initCapability() {
        // The combined input/output item handler and the water tank are offered on every side.
        addCapabilityInAllFace(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, this.inventoryInputAndOutput);

        addCapabilityInAllFace(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, this.fluidTank);
    }

    @Override
    public void func_73660_a() {
        // Work runs only when the world is not remote.
        if (!field_145850_b.field_72995_K) {
            FluidHandler.fillFromSlot(this.fluidTank, this.inputInventory, 0);
            int before = fluidsForSurgery;
            this.fluidsForSurgery = calculateFluidsForSurgery();
            // Water needed by the stages that hold a recipe, scaled by the upgrades. For example,
            // with fluidPerPayload 100 and two stages active, an upgrade of 2 and a fine
            // multiplier of 1.5 give 200 / 2 * 1.5 = 150.
            int multipliedFluidNeed = (int) Math.rint(fluidsForSurgery / upgradeModule.getUpgrade() * speedMultiplierModule.getFineMultiplier());
            // A need of 0 means no stage has cached a recipe yet, so stages may start on an empty
            // tank. Otherwise the tank must be able to supply the scaled amount.
            if (this.infiniteWaterUpgrade.isActive() || FluidHandler.canDrainTank(this.fluidTank, multipliedFluidNeed) || multipliedFluidNeed == 0) {
                processSlot(1, false);
                processSlot(2, false);
                processSlot(3, true);
            }
            // Comparing with the old total marks the tile changed only when the water need
            // actually changed.
            if (before != this.fluidsForSurgery) changedTile.setChanged(true);
            super.func_73660_a();
        }
    }

    // Advances one of the three chained stages; only the last one turns the item into its recipe result.
    public void processSlot(int number, boolean fromRecipe) {
        int process;
        int index;
        double factor;
        CommonInventory where;
        CommonInventory into;
        RecipeEntry recipe;
        ItemStack currentStack;

        switch (number) {
            case 1: {
                process = process1;
                index = index1;
                factor = processFactor;
                where = filterInventory;
                into = outputInventory1;
                recipe = payload1;
                currentStack = currentStack1;
                break;
            }
            case 2: {
                process = process2;
                index = index2;
                factor = fluidProcessFactor;
                where = outputInventory1;
                into = outputInventory2;
                recipe = payload2;
                currentStack = currentStack2;
                break;
            }
            case 3: {
                process = process3;
                index = index3;
                factor = fluidFactor;
                where = outputInventory2;
                into = outputInventory3;
                recipe = payload3;
                currentStack = currentStack3;
                break;
            }
            default:
                throw new IllegalStateException("Unexpected value: " + number);
        }

        // Completion threshold is (baseProcessTime / speed multiplier) * (fine * stage factor).
        // For example, 200 / 2 * (1 * 0.5) = 50 ticks.
        if (process >= ((baseProcessTime / speedMultiplierModule.getSpeedMultiplier()) * (upgradeModule.getFine() * factor))) {
            // If the tracked slot no longer holds the same item as when work began, the stage
            // resets without output or water use.
            if (index >= 0 && !ItemStack.func_179545_c(where.getStackInSlot(index), currentStack)) {
                setProcessState(0, -1, null, ItemStack.field_190927_a, number);
                return;
            }
            ItemStack result;
            if (fromRecipe) {
                // The recipe is normally cached when progress began. After a load it is null, so
                // it is looked up again here.
                if (recipe == null) {
                    recipe = ExpansionRecipeRegistry.getRecipe(currentStack);
                    if (recipe == null) {
                        setProcessState(0, -1, null, ItemStack.field_190927_a, number);
                        return;
                    }
                }
                result = recipe.getOutput().func_77946_l();
            } else {
                // Stages 1 and 2 pass on a single copy of the item unchanged.
                result = currentStack.func_77946_l();
                result.func_190920_e(1);
            }

            // Only a successful insert takes one item from the source slot and drains water.
            // Either way the stage resets below, so a full output discards the finished progress.
            if (into.insertItem(result, false, true)) {
                where.getStackInSlot(index).func_190918_g(1);
                if (!infiniteWaterUpgrade.isActive()) {
                    // The drain per item uses the same scaling as the tick check: with the numbers
                    // above, 100 / 2 * 1.5 = 75.
                    FluidHandler.drainFluid(this.fluidTank, (int) Math.rint(fluidPerPayload / upgradeModule.getUpgrade() * speedMultiplierModule.getFineMultiplier()));
                }
            }
            setProcessState(0, -1, null, ItemStack.field_190927_a, number);
            return;
        }

        // Without a tracked slot, the stage asks the source inventory for a slot to work on; a
        // negative answer clears the stage.
        int searchIndex = index;
        if (searchIndex < 0) {
            searchIndex = where.getFirstFindItemIndex();
            if (searchIndex < 0) {
                setProcessState(0, -1, null, ItemStack.field_190927_a, number);
                return;
            }
        }

        if (where.getSlots() > searchIndex) {
            if (!where.getStackInSlot(searchIndex).func_190926_b()) {

                // A remembered stack that no longer matches the slot contents means the item was
                // swapped, so progress restarts.
                if (!currentStack.func_190926_b() && !ItemStack.func_179545_c(where.getStackInSlot(searchIndex), currentStack)) {
                    setProcessState(0, -1, null, ItemStack.field_190927_a, number);
                    return;
                }

                // With no remembered stack, the search restarts from this slot and that slot's
                // stack becomes the current one.
                if (currentStack.func_190926_b()) {
                    searchIndex = where.getFirstFindItemIndex(searchIndex);
                    currentStack = where.getStackInSlot(searchIndex);
                    if (currentStack.func_190926_b()) {
                        setProcessState(0, -1, null, ItemStack.field_190927_a, number);
                        return;
                    }
                }

                // Every stage, not just the last, needs a recipe for the item. An item without one
                // is never moved, and its stage resets on each tick.
                if (recipe == null) {
                    recipe = ExpansionRecipeRegistry.getRecipe(currentStack);
                    if (recipe == null) {
                        setProcessState(0, -1, null, ItemStack.field_190927_a, number);
                        return;
                    }
                }

                // The room check returns without resetting, so progress holds at its value until
                // the output can take the item.
                if (fromRecipe) {
                    if (!into.insertItem(recipe.getOutput().func_77946_l(), true, true)) return;
                } else {
                    ItemStack stack = currentStack.func_77946_l();
                    stack.func_190920_e(1);
                    if (!into.insertItem(stack, true, true)) return;
                }

                if (searchIndex >= 0) {
                    if (!currentStack.func_190926_b()) {
                        // Progress grows by one for each tick that passes every check, and the
                        // slot, recipe and stack are stored for the next tick.
                        process++;
                        setProcessState(process, searchIndex, recipe, currentStack, number);
                    }
                }

                return;
            }
        }
        // A slot index past the inventory's size, or an empty slot, clears the stage.
        setProcessState(0, -1, null, ItemStack.field_190927_a, number);
    }

    /**
     * Writes all four values for the given stage. Only a change in progress or index flags the
     * tile, so a change to the recipe or stack alone does not.
     */
    private void setProcessState(int process, int index, RecipeEntry payload, ItemStack stack, int number) {
        boolean needUpdate;
        switch (number) {
            case 1: {
                needUpdate = process1 != process || index1 != index;
                this.process1 = process;
                this.index1 = index;
                this.payload1 = payload;
                this.currentStack1 = stack;
                break;
            }
            case 2: {
                needUpdate = process2 != process || index2 != index;
                this.process2 = process;
                this.index2 = index;
                this.payload2 = payload;
                this.currentStack2 = stack;
                break;
            }
            case 3: {
                needUpdate = process3 != process || index3 != index;
                this.process3 = process;
                this.index3 = index;
                this.payload3 = payload;
                this.currentStack3 = stack;
                break;
            }
            default: {
                throw new IllegalStateException("Unexpected value: " + number);
            }
        }
        if (needUpdate) {
            changedTile.setChanged(true);
        }
    }

    /**
     * Counts the stages holding a cached recipe, giving 0 to 3 times fluidPerPayload; for example,
     * two active stages give 2 * fluidPerPayload.
     */
    private int calculateFluidsForSurgery() {
        int res = 0;
        if (this.payload1 != null) res += fluidPerPayload;
        if (this.payload2 != null) res += fluidPerPayload;
        if (this.payload3 != null) res += fluidPerPayload;
        return res;
    }

    @Override
    public String getInventoryName() {
        return "container.washing.name";
    }

    @Override
    public void readFromNBT(final NBTTagCompound compound, boolean load) {
        super.readFromNBT(compound, load);
        // Each stage whose index is set after the base read has its current stack relinked to the
        // slot it points at. Cached recipes stay null and are found again during ticking.
        if (this.index1 >= 0) {
            this.currentStack1 = this.filterInventory.getStackInSlot(this.index1);
        }
        if (this.index2 >= 0) {
            this.currentStack2 = this.outputInventory1.getStackInSlot(this.index2);
        }
        if (this.index3 >= 0) {
            this.currentStack3 = this.outputInventory2.getStackInSlot(this.index3);
        }
    }

    public void initInventoriesFilter() {

    }

    /**
     * Tank capacity follows the capacity module held in speedUpgrade.
     */
    public void reloadUpgrade() {
        FluidHandler.changeTankCapacity(this.fluidTank, speedUpgrade.getCapacity());
    }

    /**
     * Only the filter slots and the final output are gathered here.
     */
    protected IItemHandlerModifiable[] collectInputAndOutputInventories() {
        return new IItemHandlerModifiable[]{
                this.filterInventory,
                this.outputInventory3,
        };
    }

    @Override
    public UpgradeComponent getUpgradeComponent() {
        return this.upgradeComponent;
    }

}
