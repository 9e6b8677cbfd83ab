/*
 * Provides a machine tile that turns fuel into dark energy and processes one input slot by a
 * furnace recipe into a main output and a chance-based secondary output. Each server tick it
 * refuels if not full, then tickProcess asks getAvailableBatch how many crafts can run, looking up
 * and caching a recipe if none is set. It counts processCreation up to timeCreation, and then
 * consumeAndProduce takes input and energy and fills the outputs. setActiveState clears the cached
 * recipe and counters after every craft or stall, so time and cost are recomputed from current
 * upgrades. A bulk upgrade allows up to four crafts per cycle and quadruples energy per tick.
 */
package unnamed;

import javax.annotation.Nullable;

import lombok.Getter;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemHandlerHelper;

import ru.nikitavov.starngelib.api.annotation.FieldProvide;
import ru.nikitavov.starngelib.api.block.StrangeLibProperties;
import ru.nikitavov.starngelib.api.common.energy.EnergyContainer;
import ru.nikitavov.starngelib.api.common.upgradeModule.BooleanUpgradeModule;
import ru.nikitavov.starngelib.api.common.upgradeModule.CommonUpgradeModule;
import ru.nikitavov.starngelib.core.component.EnergyComponent;
import ru.nikitavov.starngelib.util.chat.BlockFacing;
import ru.nikitavov.starngelib.util.itemutil.RecipeHelper;
import ru.nikitavov.starngelib.util.itemutil.inventory.CommonInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.CustomFunctionInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.FuelInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.UpgradeInventory;
import ru.nikitavov.starngelib.util.reflection.TypeProvider;

public class DarkFurnaceTile extends EnergyTile {
    private final FuelInventory fuelInventory = new FuelInventory(1, EnergyTypes.darkType);

    /**
     * Its insertion filter is set in the constructor.
     */
    private final CustomFunctionInventory inputInventory = new CustomFunctionInventory(1, true, false, true, true);

    private final CommonInventory outputInventory = new CommonInventory(1, false, true, false, true);

    private final CommonInventory secondaryOutputInventory = new CommonInventory(1, false, true, false, true);

    private final UpgradeInventory upgradeInventory = new UpgradeInventory("borealisexpansion", 3, this);

    @Getter
    private final CapacityUpgradeModule capacityUpgrade = new CapacityUpgradeModule();
    private final SpeedUpgradeModule speedUpgrade = new SpeedUpgradeModule();
    private final EfficiencyModule expansionUpgrade = new EfficiencyModule();
    private final BooleanUpgradeModule bulkUpgrade = new BooleanUpgradeModule(ExpansionMod.instance.getModId(), "bulkHandler");

    @Getter
    @FieldProvide
    private int processCreation = 0;

    @Getter
    @FieldProvide(type = TypeProvider.SYNCING)
    private int timeCreation = 0;
    @Getter
    private int energyPerProcess = 0;

    @Getter
    private FurnaceRecipe currentRecipe;

    public DarkFurnaceTile() {
        super();
        upgradeComponent.initUpgrades(new CommonUpgradeModule[]{capacityUpgrade, speedUpgrade, expansionUpgrade, bulkUpgrade});
        upgradeComponent.initInventory(upgradeInventory);
        // Extraction is always allowed. Insertion must match the cached recipe if one is set,
        // otherwise any registered recipe, so during a cycle only matching items enter.
        inputInventory.setFilterFunction((input, slot, stack) -> {
            if (!input) return true;
            if (stack.func_190926_b()) return false;
            if (currentRecipe != null) {
                return currentRecipe.matches(stack);
            }
            return FurnaceRecipeRegistry.getRecipe(stack) != null;
        });
        inventoryComponent.initInventory(new CommonInventory[]{fuelInventory, inputInventory, outputInventory, secondaryOutputInventory, upgradeInventory});
    }

    @Override
    protected EnergyComponent createEnergyComponent() {
        return new DarkFurnaceEnergyComponent(this);
    }

    public static class DarkFurnaceEnergyComponent extends EnergyComponent {
        /**
         * With a null parent, setEnergyPerTick takes the plain branch.
         */
        public DarkFurnaceEnergyComponent() {
            this(null);
        }

        public DarkFurnaceEnergyComponent(@Nullable DarkFurnaceTile darkFurnaceTile) {
            super(darkFurnaceTile, new EnergyContainer(EnergyTypes.darkType, DefaultValues.defaultEnergyAmount));
        }

        // bulk processing uses four times the energy per tick
        @Override
        public void setEnergyPerTick(int energyPerTick) {
            // For example, 10 per tick becomes 40 while bulk is active.
            if (parent instanceof DarkFurnaceTile && ((DarkFurnaceTile) parent).bulkUpgrade.isActive()) {
                super.setEnergyPerTick(energyPerTick * 4);
            } else {
                super.setEnergyPerTick(energyPerTick);
            }
        }
    }

    public DarkFurnaceTile(World world, IBlockState state) {
        this();
    }

    @Override
    public String getInventoryName() {
        return "container.dark_furnace.name";
    }

    @Override
    public void func_73660_a() {
        // Refuelling passes the fuel slot only when hasEnergyInBuffer is false; otherwise it
        // passes an empty stack.
        if (!func_145831_w().field_72995_K) {
            if (!energyComponent.getEnergy().isEnergyFull()) {
                energyComponent.fuelHandler(energyComponent.hasEnergyInBuffer() ? ItemStack.field_190927_a : fuelInventory.getStackInSlot(0));
            }
            // Processing runs before the parent tick each server tick.
            tickProcess();
            super.func_73660_a();
        }
    }

    private void tickProcess() {
        int batchSize = getAvailableBatch();

        // With nothing to craft, the tile resets to idle and any partial progress is lost.
        if (batchSize <= 0) {
            setActiveState(true);
            return;
        }

        // With timeCreation 100, progress counts from 0 to 100 over 100 ticks and the craft
        // happens on the next tick. A timeCreation of 0 crafts on the first tick.
        if (processCreation >= timeCreation) {
            consumeAndProduce(batchSize);
        } else {
            processCreation++;
            setChanged(true);
            // Sets the block's ACTIVE property only when it is not already set, avoiding redundant
            // block updates.
            IBlockState state = field_145850_b.func_180495_p(field_174879_c);
            if (!state.func_177229_b(StrangeLibProperties.ACTIVE))
                field_145850_b.func_175656_a(field_174879_c, state.func_177226_a(StrangeLibProperties.ACTIVE, true));
        }
    }


    private void consumeAndProduce(int batchSize) {
        // Re-checks the input, since the slot may have changed during the cycle.
        if (!currentRecipe.matches(inputInventory.getStackInSlot(0))) {
            setActiveState(true);
            return;
        }

        // Removes the recipe's input count times the batch; 2 per craft with a batch of 4 removes
        // 8.
        inputInventory.getStackInSlot(0)
                .func_190918_g(currentRecipe.getStacks().get(0).func_190916_E() * batchSize);

        energyComponent.drainEnergy(energyPerProcess * batchSize);

        ItemStack currentItemOutput = outputInventory.getStackInSlot(0);
        // Works on a copy so the recipe's own output stack is never resized.
        ItemStack finalItemOutput = currentRecipe.getOutput().func_77946_l();
        if (currentItemOutput.func_190926_b()) {
            finalItemOutput.func_190920_e(finalItemOutput.func_190916_E() * batchSize);
            outputInventory.setStackInSlot(0, finalItemOutput);
        } else {
            outputInventory.getStackInSlot(0)
                    .func_190917_f(finalItemOutput.func_190916_E() * batchSize);
        }

        ItemStack remainder = currentRecipe.getRemainder();
        if (remainder != null && !remainder.func_190926_b()) {
            // Each craft in the batch rolls separately: nextInt(100) < chance treats chance as a
            // percentage, so 25 succeeds about a quarter of the time.
            for (int i = 0; i < batchSize; i++) {

                if (field_145850_b.field_73012_v.nextInt(100) < currentRecipe.getChance()) {
                    ItemStack currentSecondaryOutput = secondaryOutputInventory.getStackInSlot(0);
                    secondaryOutputInventory.setStackInSlot(0,
                            RecipeHelper.mergeItemStack(remainder, currentSecondaryOutput)
                    );
                }
            }
        }
        // Passes idle = false after a successful craft, and the override still clears the recipe
        // and counters.
        setActiveState(false);
    }

    private int getAvailableBatch() {
        ItemStack inputStack = inputInventory.getStackInSlot(0);

        if (inputStack.func_190926_b()) return 0;

        if (!energyComponent.hasEnergy()) return 0;

        if (currentRecipe == null) {
            findRecipe(inputStack);
            if (currentRecipe == null) return 0;
        }

        if (!currentRecipe.matches(inputStack)) return 0;

        // For example, 10 input with 2 per craft allows 5, and 500 energy at 100 per process
        // allows 5. With bulk active the target is min(4, 5) = 4, otherwise 1.
        int maxCraftFromInput = inputStack.func_190916_E() / currentRecipe.getStacks().get(0).func_190916_E();
        int maxCraftFromEnergy = energyComponent.getEnergy().getEnergy() / energyPerProcess;

        int maxCraft = Math.min(maxCraftFromInput, maxCraftFromEnergy);
        // the bulk upgrade allows up to four crafts at once
        int targetCraft = Math.min(bulkUpgrade.isActive() ? 4 : 1, maxCraft);

        ItemStack mainOutput = currentRecipe.getOutput();
        ItemStack secondaryOutput = currentRecipe.getRemainder();

        ItemStack currentMainOutput = outputInventory.getStackInSlot(0);
        ItemStack currentSecondaryOutput = secondaryOutputInventory.getStackInSlot(0);

        // Tries the largest batch first and steps down until both outputs fit; 0 if none fits.
        for (int i = targetCraft; i > 0; i--) {
            if (canFit(mainOutput, currentMainOutput, i) &&
                    (secondaryOutput == null || secondaryOutput.func_190926_b() ||
                            canFit(secondaryOutput, currentSecondaryOutput, i))) {
                return i;
            }
        }

        return 0;
    }

    /**
     * An empty slot only needs count × repeat within the stack's max size. An occupied slot must
     * stack with it and stay within its max. For example, 62 of 64 with 1 per craft fits a repeat
     * of 2 but not 4.
     */
    public boolean canFit(ItemStack stack, ItemStack stackSlot, int repeat) {
        if (stack.func_190926_b()) return true;
        if (stackSlot.func_190926_b()) {
            return stack.func_190916_E() * repeat <= stack.func_77976_d();
        }
        if (!ItemHandlerHelper.canItemStacksStack(stack, stackSlot)) return false;
        return stackSlot.func_190916_E() + (stack.func_190916_E() * repeat) <= stackSlot.func_77976_d();
    }

    public void findRecipe(ItemStack stack) {
        FurnaceRecipe recipe = FurnaceRecipeRegistry.getRecipe(stack);
        if (recipe != null) {
            currentRecipe = recipe;
            // Both values are rounded to the nearest int. For example, minCount 200, speed
            // multiplier 2 and fine 1.5 give 150 ticks, and cost 1000, upgrade 2 and fine
            // multiplier 1.2 give 600 energy.
            timeCreation = (int) Math.rint(recipe.getMinCount() / speedUpgrade.getSpeedMultiplier() * expansionUpgrade.getFine());
            energyPerProcess = (int) Math.rint(recipe.getEnergyCost() / expansionUpgrade.getUpgrade() * speedUpgrade.getFineMultiplier());
            setChanged(true);
        }
    }

    public void reloadUpgrade() {
        // Applies the capacity from the capacity upgrade to the energy buffer.
        energyComponent.setCapacity(capacityUpgrade.getCapacity());
    }

    @Override
    protected void setActiveState(boolean idle) {
        // Clearing these makes the next tick look up the recipe again and recompute time and cost
        // from the current upgrades.
        currentRecipe = null;
        timeCreation = 0;
        energyPerProcess = 0;
        processCreation = 0;
        super.setActiveState(idle);
    }

    @Override
    protected void initCapability() {
        // The input and output handler is exposed on every face, and the fuel slot only on the
        // back face.
        addCapabilityInAllFace(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, inventoryInputAndOutput);
        addCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, BlockFacing.BACK, fuelInventory);
    }

    @Override
    public void initInventoriesFilter() {

    }

    @Override
    protected IItemHandlerModifiable[] collectInputAndOutputInventories() {
        return new IItemHandlerModifiable[]{
                inputInventory,
                secondaryOutputInventory,
                outputInventory
        };
    }
}
