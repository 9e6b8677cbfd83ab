/*
 * Runs a drill on the server that mines the block beneath it with water and lava, putting the
 * yield and an occasional bonus item into a two-slot output inventory. Each tick refills the tanks
 * from item slots, then doWork checks the fluids and looks up a recipe for the block below. Every
 * five world ticks it either advances process toward durability or completes an operation. Speed
 * and accuracy upgrades change durability, fluid cost and how much ore capacity each operation
 * uses, the capacity module resizes both tanks, and infinite water skips the water check and
 * drain. stopWork resets the recipe and progress so the next tick starts over.
 */
package unnamed;

import lombok.Getter;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

import ru.nikitavov.starngelib.api.annotation.FieldProvide;
import ru.nikitavov.starngelib.api.block.StrangeLibProperties;
import ru.nikitavov.starngelib.api.common.upgradeModule.BooleanUpgradeModule;
import ru.nikitavov.starngelib.api.interfaces.ICapacityFluid;
import ru.nikitavov.starngelib.api.tile.TileWithUpgrade;
import ru.nikitavov.starngelib.core.component.FluidComponent;
import ru.nikitavov.starngelib.core.component.UpgradeComponent;
import ru.nikitavov.starngelib.util.chat.BlockFacing;
import ru.nikitavov.starngelib.util.fluiduitl.CommonFluidTank;
import ru.nikitavov.starngelib.util.fluiduitl.FluidHandler;
import ru.nikitavov.starngelib.util.itemutil.RecipeHelper;
import ru.nikitavov.starngelib.util.itemutil.inventory.CommonInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.FluidItemInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.UpgradeInventory;
import ru.nikitavov.starngelib.util.reflection.TypeProvider;

public class DrillTile extends TileWithUpgrade implements ICapacityFluid {

    /**
     * Stays null until initDustStacks runs, and doWork indexes it when dark ore is used up, so
     * that call must come first.
     */
    private static ItemStack[] dustStacks = null;
    /**
     * Slot 0 refills the water tank and slot 1 the lava tank on each server tick.
     */
    private final CommonInventory fluidInventory = new FluidItemInventory(2, true, false, true, true);
    /**
     * Slot 0 receives the mined stack and slot 1 the bonus item rolled when the block below is
     * removed.
     */
    private final CommonInventory outputInventory = new CommonInventory(2, false, true, false, true);
    private final UpgradeInventory upgradeInventory = new UpgradeInventory("borealisexpansion", 3, this);

    @Getter
    private final CommonFluidTank lavaTank = new CommonFluidTank(15000, "lava");
    @Getter
    private final CommonFluidTank waterTank = new CommonFluidTank(15000, "water");
    private final CapacityUpgradeModule capacityModule = new CapacityUpgradeModule();
    private final SpeedUpgradeModule speedUpgrade = new SpeedUpgradeModule(1D, DefaultValues.speedUpdateFine, 3);
    private final AccuracyUpgradeModule accuracyModule = new AccuracyUpgradeModule();
    private final BooleanUpgradeModule infiniteWaterModule = new BooleanUpgradeModule(ExpansionMod.instance.getModId(), "infiWater");
    @Getter
    @FieldProvide(name = "fluid")
    private final FluidComponent fluid;

    /**
     * Recipe for the block below; null means no run is in progress, and the next doWork looks it
     * up again.
     */
    private MachineRecipe recipe;

    @Getter
    @FieldProvide(type = TypeProvider.SYNCING)
    private int durability;
    @Getter
    @FieldProvide
    private int process;
    private long lastOperationTime;
    /**
     * Each step adds baseSpeed / 4 in integer division, so a value below 4 never advances process.
     */
    public static int baseSpeed;

    /**
     * Random per load, and on the client it keys the block-break progress that func_145843_s
     * clears.
     */
    @Getter
    private int breakerId;

    public DrillTile() {
        inventoryComponent.initInventory(fluidInventory, outputInventory, upgradeInventory);
        // fluid is assigned before initTanks, which is called on it.
        fluid = addComponent(new FluidComponent(this));
        fluid.initTanks(waterTank, lavaTank);
        upgradeComponent.initUpgrades(capacityModule, speedUpgrade, accuracyModule, infiniteWaterModule);
        upgradeComponent.initInventory(upgradeInventory);
    }

    public DrillTile(World world, IBlockState state) {
        this();
    }

    @Override
    public void func_73660_a() {
        if (!field_145850_b.field_72995_K) {
            FluidHandler.fillFromSlot(waterTank, fluidInventory, 0);
            FluidHandler.fillFromSlot(lavaTank, fluidInventory, 1);
            // Snapshot of progress, so the tile is flagged as changed only when doWork actually
            // moved it.
            int oldProcess = process;
            int oldDurability = durability;
            doWork();
            if (oldProcess != process || oldDurability != durability) {
                changedTile.setChanged(true);
            }
            super.func_73660_a();
        }
    }

    private void doWork() {
        // min is 1 when any accuracy module is installed, else 0.
        int min = Math.min(1, accuracyModule.getCount());
        // outputSlots is the ore capacity taken per operation: with no accuracy and 2 speed
        // upgrades it is 2 - 0 + 2 = 4, and with accuracy and no speed upgrade it is 1.
        int outputSlots = 2 - min + speedUpgrade.getCount();
        // Each operation drains this much of each fluid, e.g. accuracy plus 3 speed upgrades gives
        // 1000 + 500 + 1500 = 3000.
        int fluidCost = 1000 + min * 500 + speedUpgrade.getCount() * 500;
        // Stops when lava is short, or when water is short and infinite water is off; the full
        // cost is checked before any work starts.
        if (!(infiniteWaterModule.isActive() || FluidHandler.canDrainTank(waterTank, fluidCost)) || !FluidHandler.canDrainTank(lavaTank, fluidCost)) {
            stopWork(true);
        } else {
            BlockPos pos = field_174879_c.func_177977_b();
            IBlockState state = field_145850_b.func_180495_p(pos);
            Block block = state.func_177230_c();
            if (recipe == null) {
                recipe = BlockRecipeRegistry.getRecipe(block);
                if (recipe == null) return;
                lastOperationTime = field_145850_b.func_82737_E();
                // Progress needed for the run, e.g. duration 100, speed multiplier 2 and fine
                // multiplier 1.5 give rint(100 / 2 * 1.5) = 75.
                durability = (int) Math.rint((recipe.getDuration() / speedUpgrade.getSpeedMultiplier()) * accuracyModule.getFineMultiplier());
            }
            // Reference comparison: if the block below changed since the recipe was found, the run
            // is dropped.
            if (recipe.getBlock() != block) {
                stopWork(true);
                return;
            }
            // Progress and completion happen at most once per 5 world ticks.
            if (field_145850_b.func_82737_E() - lastOperationTime >= 5L) {
                lastOperationTime = field_145850_b.func_82737_E();
                if (process >= durability) {
                    // Yields from getInputCount to getInputMeta inclusive; Random.nextInt throws
                    // if getInputMeta is below getInputCount.
                    int amount = recipe.getInputCount() + field_145850_b.field_73012_v.nextInt(recipe.getInputMeta() - recipe.getInputCount() + 1);
                    ItemStack stackInSlot = outputInventory.getStackInSlot(0);
                    ItemStack stack = recipe.getInputStack().func_77946_l();
                    stack.func_190920_e(amount);
                    // When slot 0 cannot take the stack, this returns before any fluid is drained
                    // and leaves process at durability, so completion is retried on the next step.
                    if (!RecipeHelper.canMergeItemStack(stack, stackInSlot)) return;
                    if (stackInSlot.func_190926_b()) stackInSlot = stack;
                    else stackInSlot.func_190917_f(amount);
                    outputInventory.setStackInSlot(0, stackInSlot);
                    FluidHandler.drainFluid(lavaTank, fluidCost);
                    if (!infiniteWaterModule.isActive()) {
                        FluidHandler.drainFluid(waterTank, fluidCost);
                    }
                    // The ore block below loses capacity with every operation and is removed when it runs out.
                    int newMeta = (int) state.func_177229_b(DarkCrystalBlock.oreCapacity) - outputSlots;
                    if (newMeta > 0) {
                        field_145850_b.func_175656_a(pos, state.func_177226_a(DarkCrystalBlock.oreCapacity, newMeta));
                        // The reset makes the next tick look up the recipe again and start a fresh
                        // run on the reduced block.
                        stopWork(true);
                    } else {
                        field_145850_b.func_175698_g(pos);
                        // getPriority acts as a percent chance of a bonus item, since nextInt(100)
                        // yields 0 to 99.
                        if (field_145850_b.field_73012_v.nextInt(100) < recipe.getPriority()) {
                            ItemStack stack1;
                            if (recipe.getBlock().equals(ModBlocks.darkOre)) {
                                int nextInt = field_145850_b.field_73012_v.nextInt(100);
                                // The first dust has a 71% chance (0 to 70), the second 20% (71 to
                                // 90) and the third 9% (91 to 99).
                                if (nextInt <= 70) {
                                    stack1 = dustStacks[0].func_77946_l();
                                } else if (nextInt <= 90) {
                                    stack1 = dustStacks[1].func_77946_l();
                                } else {
                                    stack1 = dustStacks[2].func_77946_l();
                                }
                            } else {
                                stack1 = recipe.getOutputStack().func_77946_l();
                                // The count ranges from getInputCount to getInputCount +
                                // getEnergyCost - 1, and nextInt requires getEnergyCost to be
                                // positive.
                                stack1.func_190920_e(recipe.getInputCount() + field_145850_b.field_73012_v.nextInt(recipe.getEnergyCost()));
                            }
                            ItemStack stackInSlot1 = outputInventory.getStackInSlot(1);
                            // A bonus that does not fit slot 1 is lost, since the block is already
                            // gone.
                            if (RecipeHelper.canMergeItemStack(stack1, stackInSlot1)) {
                                if (stackInSlot1.func_190926_b()) stackInSlot1 = stack1;
                                else stackInSlot1.func_190917_f(stack1.func_190916_E());
                                outputInventory.setStackInSlot(1, stackInSlot1);
                            }
                        }
                        stopWork(false);
                    }
                } else {
                    process += baseSpeed / 4;
                    IBlockState state1 = field_145850_b.func_180495_p(field_174879_c);
                    // ACTIVE is written only when it is off, so each step does not cause a block
                    // update.
                    if (!state1.func_177229_b(StrangeLibProperties.ACTIVE)) {
                        field_145850_b.func_175656_a(field_174879_c, state1.func_177226_a(StrangeLibProperties.ACTIVE, true));
                    }
                }
            }
        }
    }

    /**
     * Clears the run, and updateState also turns ACTIVE off when it is on.
     */
    protected void stopWork(boolean updateState) {
        recipe = null;
        process = 0;
        durability = 0;
        if (updateState) {
            IBlockState state = field_145850_b.func_180495_p(field_174879_c);
            if (state.func_177229_b(StrangeLibProperties.ACTIVE)) {
                field_145850_b.func_175656_a(field_174879_c, state.func_177226_a(StrangeLibProperties.ACTIVE, false));
            }
        }
    }

    @Override
    public String getInventoryName() {
        return "container.drill.name";
    }

    @Override
    public void initInventoriesFilter() {

    }

    @Override
    protected IItemHandlerModifiable[] collectInputAndOutputInventories() {
        return new IItemHandlerModifiable[]{outputInventory};
    }

    @Override
    public void reloadUpgrade() {
        // Whenever upgrades are reloaded, both tanks get the same capacity from the capacity
        // module.
        FluidHandler.changeTankCapacity(waterTank, capacityModule.getCapacity());
        FluidHandler.changeTankCapacity(lavaTank, capacityModule.getCapacity());
    }

    @Override
    protected void initCapability() {
        addCapabilityInAllFace(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, inventoryInputAndOutput);
        // Water is reachable only from the left face and lava only from the right.
        addCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, BlockFacing.LEFT, waterTank);
        addCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, BlockFacing.RIGHT, lavaTank);
    }

    @Override
    public UpgradeComponent getUpgradeComponent() {
        return upgradeComponent;
    }

    /**
     * Returns the capacity module, not speedUpgrade.
     */
    public CapacityUpgradeModule getSpeedModule() {
        return capacityModule;
    }

    public SpeedUpgradeModule getSpeedUpgrade() {
        return speedUpgrade;
    }

    public AccuracyUpgradeModule getAccuracyModule() {
        return accuracyModule;
    }

    /**
     * Must run after ModContent.matrixItem exists; metadata 0, 1 and 2 give the three dust stacks
     * that doWork rolls between.
     */
    public static void initDustStacks() {
        dustStacks = new ItemStack[]{
                new ItemStack(ModContent.matrixItem, 1, 0),
                new ItemStack(ModContent.matrixItem, 1, 1),
                new ItemStack(ModContent.matrixItem, 1, 2)

        };
    }

    @Override
    public void onLoad() {
        super.onLoad();
        breakerId = field_145850_b.field_73012_v.nextInt(Integer.MAX_VALUE);
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        // On the client, clears the break overlay shown on the block below, since progress -1
        // removes it.
        if (field_145850_b.field_72995_K) {
            Minecraft minecraft = Minecraft.func_71410_x();
            BlockPos pos = field_174879_c.func_177977_b();
            minecraft.field_71439_g.field_70170_p.func_175715_c(breakerId, pos, -1);
        }
    }
}
