/*
 * Machine that, on each server tick, first refills its energy from the fuel slot and then, while
 * both input slots hold enough of their items, spends 60 energy per tick to advance progress up to
 * 1200. At 1200 it sums the upgrade levels of the ingredient slots, turns that sum into an output
 * count, and inserts that many of the output item into the output inventory; only a successful
 * insert consumes the inputs and resets progress. Missing inputs reset progress to zero.
 * Automation reaches the output from the bottom, fuel from the top and both inputs from the four
 * sides.
 */
package unnamed;

import lombok.Getter;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ITickable;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

import ru.nikitavov.starngelib.api.annotation.FieldProvide;
import ru.nikitavov.starngelib.api.common.energy.EnergyContainer;
import ru.nikitavov.starngelib.api.tile.TileWithUpgrade;
import ru.nikitavov.starngelib.core.component.EnergyComponent;
import ru.nikitavov.starngelib.util.chat.BlockFacing;
import ru.nikitavov.starngelib.util.itemutil.inventory.CommonInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.CustomFunctionInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.FuelInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.MultipleInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.UpgradeInventory;

public class WitherSpawnerTile extends TileWithUpgrade implements WitherAccess, ITickable {
    /**
     * A full cycle of 1200 steps at 60 energy each drains 72,000 energy, far more than the 1000
     * the container holds, so fuel has to keep refilling it during the cycle.
     */
    public static final int MAX_PROGRESS = 1200;
    public static final int SPAWN_INTERVAL = 60;
    public static final int WITHER_COUNT = 3;
    public static final int MAX_LEVEL = 4;
    public static final int SPAWN_THRESHOLD = 100;
    public static final int SAND_COUNT = 4;
    public static final int ENERGY_PER_TICK = 60;

    private final FuelInventory fuelInventory = new FuelInventory(1, EnergyTypes.darkType);
    private final CustomFunctionInventory inputInventory = new CustomFunctionInventory(1, true, false, true, true);
    private final CustomFunctionInventory secondInputInventory = new CustomFunctionInventory(1, true, false, true, true);
    private final CustomFunctionInventory chargeInventory = new CustomFunctionInventory(1, true, true, true, true);

    private final CommonInventory outputInventory = new CommonInventory(9, false, true, false, true);
    private final CustomFunctionInventory ingredientInventory = new CustomFunctionInventory(4, true, true, true, true);
    private final CommonInventory leftoverInventory = new CommonInventory(4, false, false, false, true);

    /**
     * Presents both input slots as one handler for the side capabilities, reporting a limit of 64
     * for each slot.
     */
    private final MultipleInventory combinedInputs = new MultipleInventory(inputInventory, secondInputInventory) {
        @Override
        public int getSlotLimit(int slot) {
            return 64;
        }
    };

    /**
     * Holds up to 1000 units of EnergyTypes.darkType and is exposed under the name "energy".
     */
    private final @FieldProvide(name = "energy") @Getter EnergyComponent energyComponent = addComponent(new EnergyComponent(this, new EnergyContainer(EnergyTypes.darkType, 1000)));

    private @FieldProvide @Getter int progress;

    /**
     * Created once on demand by getWither and reused afterwards.
     */
    private EntityWither wither;

    public WitherSpawnerTile(World world, IBlockState state) {
        this();
    }

    private static final BlockFacing[] SIDE_FACINGS = new BlockFacing[]{BlockFacing.FRONT, BlockFacing.BACK, BlockFacing.LEFT, BlockFacing.RIGHT};

    /**
     * Each filter checks only insertion: a call with insert false returns true, so items can
     * always be taken out.
     */
    public WitherSpawnerTile() {
        upgradeComponent.initUpgrades();
        upgradeComponent.initInventory(new UpgradeInventory("borealisexpansion", 0, this));

        inputInventory.setFilterFunction((insert, slot, stack) -> {
            if (!insert)
                return true;
            return ItemStack.func_179545_c(stack, WitherItems.FIRST_INPUT);
        });

        secondInputInventory.setFilterFunction((insert, slot, stack) -> {
            if (!insert)
                return true;
            return ItemStack.func_179545_c(stack, WitherItems.SECOND_INPUT);
        });

        chargeInventory.setFilterFunction((insert, slot, stack) -> {
            if (!insert)
                return true;
            return (!stack.func_190926_b()) && stack.func_77973_b() instanceof WitherChargeItem;
        });

        ingredientInventory.setFilterFunction((insert, slot, stack) -> {
            if (!insert)
                return true;
            return WitherFarmUpgrades.INSTANCE.isWitherSpawner(stack);
        });

        // Registers every inventory, including the ones with no filter set here.
        inventoryComponent.initInventory(fuelInventory, inputInventory, secondInputInventory, chargeInventory, outputInventory, ingredientInventory, leftoverInventory);
    }

    @Override
    public void func_73660_a() {
        // Runs only where field_72995_K is false; the client side does nothing.
        if (field_145850_b.field_72995_K) {
            return;
        }
        updateServer();
    }

    private void updateServer() {
        if (!energyComponent.getEnergy().isEnergyFull()) {
            // Passes an empty stack while energy is still buffered, so fuel is drawn from the slot
            // only once the buffer is used up.
            energyComponent.fuelHandler(energyComponent.hasEnergyInBuffer() ? ItemStack.field_190927_a : fuelInventory.getStackInSlot(0));
        }

        int previous = progress;
        if (hasInputs()) {
            // Progress advances at most one step per tick; without enough energy it stalls but
            // keeps its value.
            if (progress < MAX_PROGRESS && energyComponent.canDrainEnergy(ENERGY_PER_TICK)) {
                energyComponent.drainEnergy(ENERGY_PER_TICK);
                progress++;
            }
            if (progress >= MAX_PROGRESS) {
                int level = 0;
                // Sums the first MAX_LEVEL slots, which covers all four slots of the ingredient
                // inventory.
                for (int i = 0; i < MAX_LEVEL; i++)
                    level += WitherFarmUpgrades.INSTANCE.levelOf(ingredientInventory.getStackInSlot(i));
                // The count is 1, plus one per full 100 of level, plus one more with a chance
                // equal to the remainder percent; for example a level of 250 gives 3, or 4 about
                // half the time, and a level of 0 always gives 1.
                int stars = 1 + level / SPAWN_THRESHOLD + (field_145850_b.field_73012_v.nextInt(SPAWN_THRESHOLD) < level % SPAWN_THRESHOLD ? 1 : 0);
                // When the insert fails, the inputs stay and progress stays at 1200, so the insert
                // is retried on every later tick.
                if (outputInventory.insertItem(new ItemStack(Items.field_151156_bN, stars), false, true)) {
                    inputInventory.getStackInSlot(0).func_190918_g(WITHER_COUNT);
                    secondInputInventory.getStackInSlot(0).func_190918_g(SAND_COUNT);
                    progress = 0;
                }
            }
        } else {
            progress = 0;
        }
        // Marks the tile changed only when progress actually moved.
        if (previous != progress)
            changedTile.setChanged(true);
    }

    /**
     * Needs at least 3 matching items in the first input slot and at least 4 in the second, the
     * same counts that a finished cycle removes.
     */
    private boolean hasInputs() {
        ItemStack skulls = inputInventory.getStackInSlot(0);
        ItemStack sand = secondInputInventory.getStackInSlot(0);
        return ItemStack.func_179545_c(skulls, WitherItems.FIRST_INPUT) && skulls.func_190916_E() >= WITHER_COUNT
                && ItemStack.func_179545_c(sand, WitherItems.SECOND_INPUT) && sand.func_190916_E() >= SAND_COUNT;
    }

    @Override
    public int getLevel() {
        // Scales progress from 0..1200 to 0..300; for example progress 600 gives 150.
        return (int) (this.progress * 300L / MAX_PROGRESS);
    }

    @Override
    public EntityWither getWither() {
        if (this.wither == null) {
            this.wither = new EntityWither(field_145850_b);
            this.wither.func_70080_a(0.0D, 0.0D, 0.0D, 0.0F, 0.0F);
        }
        return this.wither;
    }

    /**
     * Returns the name of the inventory
     */
    @Override
    public String getInventoryName() {
        return "container.wither_spawner.name";
    }

    @Override
    public void reloadUpgrade() {

    }

    @Override
    public void initInventoriesFilter() {

    }

    @Override
    protected IItemHandlerModifiable[] collectInputAndOutputInventories() {
        // Returns an empty array; item access is set up in initCapability instead.
        return new IItemHandlerModifiable[]{};
    }

    @Override
    protected void initCapability() {
        // The bottom face exposes the output, the top face the fuel, and each of the four side
        // faces the combined inputs.
        addCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, BlockFacing.BOTTOM, outputInventory);
        addCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, BlockFacing.TOP, fuelInventory);
        for (BlockFacing facing : SIDE_FACINGS) {
            addCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, facing, combinedInputs);
        }
    }
}
