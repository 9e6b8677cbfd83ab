/*
 * Stationary drill machine that mines the block directly beneath it. Each update fills the water
 * and lava tanks from the two fluid-container slots, advances progress through drill, and marks
 * the tile changed when progress moved. drill looks up a recipe for the block below and spends
 * water and lava per finished cycle. It places the main drop plus the generateDrops bonuses into
 * nine output slots and lowers the block's ore capacity. Upgrades set the tank size and the bonus
 * count, and decide whether water is spent and whether luck-stone extras drop.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import lombok.Getter;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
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
import ru.nikitavov.starngelib.util.chat.BlockFacing;
import ru.nikitavov.starngelib.util.fluiduitl.CommonFluidTank;
import ru.nikitavov.starngelib.util.fluiduitl.FluidHandler;
import ru.nikitavov.starngelib.util.itemutil.inventory.CommonInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.CustomFunctionInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.FluidItemInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.UpgradeInventory;

public class StationaryDrillTile extends TileWithUpgrade implements ICapacityFluid {
    /**
     * Shared by every drill: the progress added per tick. maxProcess is the recipe duration times
     * defaultPower, so a duration of 20 needs 140 progress, or 14 ticks.
     */
    public static int defaultSpeed = 10;
    public static int defaultPower = 7;

    /**
     * The update uses slot 0 to fill the water tank and slot 1 to fill the lava tank.
     */
    private final CommonInventory fluidInputInventory = new FluidItemInventory(2, true, false, true, true);

    @Getter
    private final CustomFunctionInventory itemInputInventory = new CustomFunctionInventory(1, true, false, true, true);

    private final CommonInventory outputInventory = new CommonInventory(9, false, true, false, true);
    private final CommonInventory bufferInventory = new CommonInventory(3, false, false, false, false);
    private final UpgradeInventory upgradeInventory = new UpgradeInventory("borealisexpansion", 3, this);

    @Getter private final CommonFluidTank lavaTank = new CommonFluidTank(32_000, "lava");
    @Getter private final CommonFluidTank waterTank = new CommonFluidTank(32_000, "water");

    private final CapacityUpgradeModule capacityModule = new CapacityUpgradeModule(32_000, 16_000, 3);
    private final AccuracyUpgradeModule countModule = new AccuracyUpgradeModule();
    @Getter private final BooleanUpgradeModule infiWaterModule = new BooleanUpgradeModule(ExpansionMod.instance.getModId(), "infiWater");
    private final BooleanUpgradeModule luckStoneModule = new BooleanUpgradeModule(ExpansionMod.instance.getModId(), "luckStone");

    @FieldProvide(name = "fluid")
    @Getter
    private final FluidComponent fluid;

    private DrillOperation currentDrop;
    private DrillOperation pendingDrop;

    {
        // Extraction is always allowed; insertion takes only the stationary drill item.
        itemInputInventory.setFilterFunction((isInsert, slot, stack) -> {
            if(!isInsert) return true;
            return !stack.func_190926_b() && stack.func_77973_b() == ModContent.stationaryDrill;
        });

        // This instance block runs after the superclass constructor, so inventoryComponent and
        // upgradeComponent already exist here. The final field fluid must be assigned in this
        // block.
        inventoryComponent.initInventory(new CommonInventory[] {fluidInputInventory, itemInputInventory, outputInventory, upgradeInventory});

        fluid = (FluidComponent) addComponent(new FluidComponent(this));

        fluid.initTanks(new CommonFluidTank[] {waterTank, lavaTank});

        upgradeComponent.initUpgrades(new CommonUpgradeModule[] {capacityModule, countModule, infiWaterModule, luckStoneModule});

        upgradeComponent.initInventory(upgradeInventory);
    }

    @FieldProvide
    @Getter
    private int process;
    @FieldProvide
    @Getter
    private int maxProcess;


    public StationaryDrillTile() {
        super();
    }

    public StationaryDrillTile(World world, IBlockState state) {
        super();
    }

    @Override
    public void func_73660_a() {
        // Tank filling and drilling run only while the world's field_72995_K flag is false; the
        // superclass update runs on every call.
        if (!field_145850_b.field_72995_K) {
            FluidHandler.fillFromSlot(waterTank, fluidInputInventory, 0);
            FluidHandler.fillFromSlot(lavaTank, fluidInputInventory, 1);
            int oldProcess = process;
            drill();
            // Comparing with the value before drill limits change marking to ticks where progress
            // moved or was reset.
            if (oldProcess != process) changedTile.setChanged(true);
        }
        super.func_73660_a();
    }

    // Works the ore block below like the drill, but keeps what it mines in its nine outputs.
    private void drill() {
        BlockPos pos = field_174879_c.func_177977_b();
        IBlockState state = field_145850_b.func_180495_p(pos);
        MachineRecipe recipe = BlockRecipeRegistry.getRecipe(state.func_177230_c());
        // Each count level adds 500 to the 1000 base. At count 2 a cycle costs 2000 lava and,
        // without the infinite-water upgrade, 2000 water.
        int fluidCost = 1000 + countModule.getCount() * 500;
        if (recipe == null || !(infiWaterModule.isActive() || FluidHandler.canDrainTank(waterTank, fluidCost)) || !FluidHandler.canDrainTank(lavaTank, fluidCost)) {
            // A missing recipe or a tank short of the cost discards any progress made, so mining
            // restarts from zero.
            resetProgress();
            return;
        }
        maxProcess = recipe.getDuration() * defaultPower;
        // Progress is only added while below the maximum. A full bar whose drops could not be
        // delivered stays full and retries delivery every tick.
        if (process < maxProcess) process += defaultSpeed;
        if (process < maxProcess) return;
        Random random = field_145850_b.field_73012_v;
        ItemStack drop = recipe.getInputStack().func_77946_l();
        // The count is uniform between getInputCount and getInputMeta inclusive; with 2 and 5 the
        // random bound is 4, giving 2 to 5 items.
        drop.func_190920_e(recipe.getInputCount() + random.nextInt(recipe.getInputMeta() - recipe.getInputCount() + 1));
        ArrayList<ItemStack> drops = new ArrayList<>(Arrays.asList(generateDrops(random, drop)));
        // The main drop goes first so it is placed before the bonuses.
        drops.add(0, drop);
        // Each drop is simulated on its own, which does not catch several drops competing for the
        // same free space.
        for (ItemStack stack : drops)
            if (!outputInventory.insertItem(stack, true, true)) return;
        // Output slots are copied first so a failed real insertion can restore them. Fluids and
        // the ore block are only touched after every drop has been placed.
        ItemStack[] saved = new ItemStack[outputInventory.getSlots()];
        for (int i = 0; i < saved.length; i++) saved[i] = outputInventory.getStackInSlot(i).func_77946_l();
        for (ItemStack stack : drops)
            if (!outputInventory.insertItem(stack, false, true)) {
                for (int i = 0; i < saved.length; i++) outputInventory.setStackInSlot(i, saved[i]);
                return;
            }
        FluidHandler.drainFluid(lavaTank, fluidCost);
        if (!infiWaterModule.isActive()) FluidHandler.drainFluid(waterTank, fluidCost);
        // Each cycle lowers the block's oreCapacity by one. At a value of 1 the block goes through
        // func_175698_g instead of being set to 0.
        int capacity = state.func_177229_b(DarkCrystalBlock.oreCapacity) - 1;
        if (capacity > 0) field_145850_b.func_175656_a(pos, state.func_177226_a(DarkCrystalBlock.oreCapacity, capacity));
        else field_145850_b.func_175698_g(pos);
        resetProgress();
    }

    // Bonus drops from the count and luck-stone upgrades.
    private ItemStack[] generateDrops(Random random, ItemStack ... drops) {
        ArrayList<ItemStack> dropSet = new ArrayList<>();

        if (countModule.getCount() > 0) {
            int sum = 0;
            for (ItemStack drop : drops) {
                sum += drop.func_190916_E();
            }
            // Integer division comes before the multiplier. Drops totalling 12 give 12/5 = 2,
            // times count 3 = 6 matrix items at meta 4; totals under 5 give none.
            sum /= 5;
            sum *= countModule.getCount();

            // Bonus matrix items are split into stacks of at most 64, so 150 becomes 64, 64 and
            // 22.
            while (sum >= 64) {
                dropSet.add(new ItemStack(ModContent.destructionMatrix, 64, 4));
                sum -= 64;
            }
            if (sum > 0) {
                dropSet.add(new ItemStack(ModContent.destructionMatrix, sum, 4));
            }
        }

        if (luckStoneModule.isActive()) {
            // One roll for each stack so far, main drops plus matrix stacks.
            int toAdd = drops.length + dropSet.size();
            int first = 15;
            int second = 5;
            int third = 1;

            for (int i = 0; i < toAdd; ++i) {
                // The tiers are tried in turn with fresh random numbers, so the chances per roll
                // are 15%, then 85% of 5% (4.25%), then about 0.81%, with at most one ore per
                // roll.
                if (random.nextInt(100) < first) {
                    dropSet.add(new ItemStack(ModContent.matrixOre, 1, 0));
                } else if (random.nextInt(100) < second) {
                    dropSet.add(new ItemStack(ModContent.matrixOre, 1, 1));
                } else if (random.nextInt(100) < third) {
                    dropSet.add(new ItemStack(ModContent.matrixOre, 1, 2));
                }
            }
        }

        return dropSet.toArray(new ItemStack[0]);
    }

    protected void resetProgress() {
        // maxProcess is left as is and recalculated on the next tick that passes the checks.
        currentDrop = null;
        process = 0;
    }

    @Override
    public String getInventoryName() {
        return "container.stationary_drill.name";
    }

    @Override
    public void initInventoriesFilter() {

    }

    @Override
    protected IItemHandlerModifiable[] collectInputAndOutputInventories() {
        // Only the drill-item input and the output slots are listed here; the fluid-container and
        // upgrade inventories are left out.
        return new IItemHandlerModifiable[] {itemInputInventory, outputInventory};
    }

    @Override
    public void reloadUpgrade() {
        // Both tanks are resized to the same capacity from the capacity upgrade.
        FluidHandler.changeTankCapacity(waterTank, capacityModule.getCapacity());
        FluidHandler.changeTankCapacity(lavaTank, capacityModule.getCapacity());
    }

    // Items on every face, water tank on the left, lava tank on the right.
    @Override
    protected void initCapability() {
        addCapabilityInAllFace(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, inventoryInputAndOutput);
        addCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, BlockFacing.LEFT, waterTank);
        addCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, BlockFacing.RIGHT, lavaTank);
    }

    @Override
    public UpgradeComponent getUpgradeComponent() {
        return upgradeComponent;
    }

    public CapacityUpgradeModule getCapacityModule() {
        return capacityModule;
    }

    public AccuracyUpgradeModule getCountModule() {
        return countModule;
    }
}
