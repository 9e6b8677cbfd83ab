/*
 * Server-side machine tile that turns the item in its one input slot into its ItemValueRegistry
 * entry's stack, filling up to three output slots. Each tick the tile tops up its energy from the
 * fuel slot, then processRecipe checks the input, energy and output room and counts ticks up to
 * the entry's craft time, after which produceOutput drains the entry's energy cost and merges the
 * result stack into the outputs. currentRecipe, processCreation, maxCreation and energyPerCraft
 * are shared state that every reset clears together. The block's ACTIVE property follows the
 * process, and changed progress or input marks the tile for sync.
 */
package unnamed;

import javax.annotation.Nonnull;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

import ru.nikitavov.starngelib.api.annotation.FieldProvide;
import ru.nikitavov.starngelib.api.block.StrangeLibProperties;
import ru.nikitavov.starngelib.api.common.energy.EnergyContainer;
import ru.nikitavov.starngelib.api.tile.TileWithUpgrade;
import ru.nikitavov.starngelib.core.component.EnergyComponent;
import ru.nikitavov.starngelib.util.chat.BlockFacing;
import ru.nikitavov.starngelib.util.itemutil.RecipeHelper;
import ru.nikitavov.starngelib.util.itemutil.inventory.CommonInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.CustomFunctionInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.FuelInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.UpgradeInventory;
import ru.nikitavov.starngelib.util.reflection.TypeProvider;

public class DuplicatorTile extends TileWithUpgrade implements ITickable {

    /**
     * Energy comes only through this slot, handed to the energy component each tick while the
     * store is not full.
     */
    private final FuelInventory fuelInventory = new FuelInventory(1, EnergyTypes.diarkType);
    private final CustomFunctionInventory inputInventory = new CustomFunctionInventory(1, true, false, true, true);
    private final CommonInventory outputInventory = new CommonInventory(3, false, true, false, true);
    private final UpgradeInventory upgradeInventory =  new UpgradeInventory("borealisexpansion", 3, this);

    /**
     * Supplies the capacity that reloadUpgrade copies into the energy store.
     */
    private final CapacityUpgradeModule upgradeModule = new CapacityUpgradeModule(1000, 1000, 3);

    @FieldProvide(name = "energy")
    @Getter private final EnergyComponent energyComponent;

    @Getter @Setter private float speed = 0f;
    @Getter @Setter private float efficiency = 0f;

    /**
     * Ticks counted toward maxCreation; zeroed by every reset, including the one after each
     * finished craft.
     */
    @FieldProvide
    @Getter private int processCreation = 0;
    @FieldProvide(type = TypeProvider.SYNCING)
    @Getter private int maxCreation = 0;
    @Getter private int energyPerCraft = 0;

    /**
     * Null while idle; set only after the input has passed the output-room and count checks, and
     * cleared by every reset, so the next craft repeats those checks.
     */
    @Getter private ItemValue currentRecipe;

    /**
     * Mirrors the input slot for client rendering; update replaces it only when the items differ,
     * which flags the tile as changed.
     */
    @FieldProvide(type = TypeProvider.SYNCING)
    @Getter private ItemStack renderItem = ItemStack.field_190927_a;

    public DuplicatorTile(){
        // The store starts at 1000 of the diark type; reloadUpgrade can change its capacity later.
        this.energyComponent = addComponent(new EnergyComponent(this, new EnergyContainer(EnergyTypes.diarkType, 1000)));

        upgradeComponent.initUpgrades(upgradeModule);
        upgradeComponent.initInventory(upgradeInventory);

        // Extraction is always allowed and empty stacks are refused on insert; while a recipe runs
        // only stacks it matches get in, otherwise any stack with a registry entry does.
        inputInventory.setFilterFunction((insert, slot, stack) -> {
            if (!insert){
                return true;
            }else if(stack.func_190926_b()){
                return false;
            }
            if (currentRecipe != null){
                return currentRecipe.matches(stack);
            }else {
                return ItemValueRegistry.get(stack) != null;
            }
        });

        inventoryComponent.initInventory(fuelInventory, inputInventory, outputInventory, upgradeInventory);
    }

    public DuplicatorTile(World worldIn, IBlockState state) {
        // World and state are ignored; the tile is built the same way as with the no-argument
        // constructor.
        this();
    }

    @Override
    public String getInventoryName() {
        return "container.dublicator.name";
    }

    @Override
    public void func_73660_a() {
        // All processing runs on the server only; the client just receives synced fields.
        if(field_145850_b.field_72995_K) return;
        boolean changed = false;

        if(!RecipeHelper.itemEquals(renderItem, inputInventory.getStackInSlot(0))){
            renderItem = inputInventory.getStackInSlot(0);
            changed = true;
        }

        // When the component already holds energy in its buffer an empty stack is passed, so no
        // new fuel is taken from the slot that tick.
        if(!energyComponent.getEnergy().isEnergyFull())
            energyComponent.fuelHandler(energyComponent.hasEnergyInBuffer() ? ItemStack.field_190927_a : fuelInventory.getStackInSlot(0));
        // Snapshots taken so a sync is requested only when processRecipe actually moved progress
        // or changed the craft length.
        int creationOld = processCreation;
        int creationMaxOld = maxCreation;

        processRecipe();

        if(changed || creationOld != processCreation || creationMaxOld != maxCreation){
            changedTile.setChanged(true);
        }

        super.func_73660_a();
    }

    /**
     * Runs one tick of the process; every failed check resets all progress, and the checks are
     * repeated each tick so removing input, energy or output room stops a craft midway.
     */
    private void processRecipe() {
        ItemStack inputStack = inputInventory.getStackInSlot(0);

        // Resetting with false leaves the block's ACTIVE state as it is.
        if (inputStack.func_190926_b() || !energyComponent.hasEnergy()) {
            resetProcess(false);
            return;
        }

        if (currentRecipe == null) {
            ItemValue recipe = ItemValueRegistry.get(inputStack);

            if (recipe == null) {
                resetProcess(false);
                return;
            } else {
                ItemStack result = recipe.getStack();
                // Before starting, all three output slots must be able to take the result, and the
                // input must be the same item as the result with at least the result's count, e.g.
                // a result of 4 needs at least 4 in the input slot.
                if ((!RecipeHelper.canMergeItemStack(result, outputInventory.getStackInSlot(0)) ||
                        !RecipeHelper.canMergeItemStack(result, outputInventory.getStackInSlot(1)) ||
                        !RecipeHelper.canMergeItemStack(result, outputInventory.getStackInSlot(2))) ||
                    (!ItemStack.func_179545_c(inputStack, result) || !RecipeHelper.hasCount(inputStack, result.func_190916_E()))) {
                    resetProcess(true);
                    return;
                }
                // Set before the state fields below, so the block shows active from the first
                // accepted tick.
                setActive(field_145850_b.func_180495_p(field_174879_c), true);
            }
            currentRecipe = recipe;
            maxCreation = recipe.getCraftTime();
            energyPerCraft = recipe.getEnergyCost();
        }

        // The full energy cost must be available on every tick of the craft, not only at the end.
        if (!energyComponent.canDrainEnergy(energyPerCraft)) {
            resetProcess(true);
            return;
        }

        if (!currentRecipe.matches(inputStack)) {
            resetProcess(true);
            return;
        }

        // With a craft time of 100, the counter reaches 100 after 100 ticks and the output is made
        // on the 101st.
        if (processCreation < maxCreation) {
            processCreation++;
            return;
        }

        produceOutput();
        // The reset clears currentRecipe, so the next tick looks the input up again and rechecks
        // output room; the block stays active between crafts.
        resetProcess(false);
    }

    /**
     * If the two-argument match on the first found input item fails, nothing is produced and no
     * energy is drained.
     */
    private void produceOutput() {
        if (!currentRecipe.matches(inputInventory.getFirstFindItem(), true)) {
            return;
        }
        energyComponent.drainEnergy(energyPerCraft);
        ItemStack result = currentRecipe.getStack();

        // The first slot gets the result whenever it can merge; the other two each also need a
        // random roll from 0 to 99 no higher than their chance.
        if (RecipeHelper.canMergeItemStack(result, outputInventory.getStackInSlot(0)))
            outputInventory.setStackInSlot(0, RecipeHelper.mergeItemStack(result, outputInventory.getStackInSlot(0)));

        if (field_145850_b.field_73012_v.nextInt(100) <= currentRecipe.getSlot1Chance() &&
                RecipeHelper.canMergeItemStack(result, outputInventory.getStackInSlot(1)))
            outputInventory.setStackInSlot(1, RecipeHelper.mergeItemStack(result, outputInventory.getStackInSlot(1)));

        if (field_145850_b.field_73012_v.nextInt(100) <= currentRecipe.getSlot2Chance() &&
                RecipeHelper.canMergeItemStack(result, outputInventory.getStackInSlot(2)))
            outputInventory.setStackInSlot(2, RecipeHelper.mergeItemStack(result, outputInventory.getStackInSlot(2)));
    }

    /**
     * Passing true also switches the block's ACTIVE property off; false leaves it unchanged.
     */
    protected void resetProcess(boolean hasCraft){
        currentRecipe = null;

        maxCreation = 0;
        energyPerCraft = 0;
        processCreation = 0;

        if (hasCraft) {
            setActive(field_145850_b.func_180495_p(field_174879_c), false);
        }
    }

    /**
     * Writes the block state only when the ACTIVE value actually differs, sparing redundant world
     * updates every tick.
     */
    private void setActive(IBlockState state, boolean active){
        if (active == !((boolean)state.func_177229_b(StrangeLibProperties.ACTIVE))){
            field_145850_b.func_175656_a(field_174879_c, state.func_177226_a(StrangeLibProperties.ACTIVE, active));
        }
    }

    public void initInventoriesFilter() {

    }

    public void reloadUpgrade() {
        // Must be called after upgrades change so the energy store's capacity follows the module.
        energyComponent.setCapacity(upgradeModule.getCapacity());
    }

    @Override
    protected void initCapability() {
        // Every face exposes the input and output handlers, and the left face also gets the fuel
        // slot.
        addCapabilityInAllFace(
                CapabilityItemHandler.ITEM_HANDLER_CAPABILITY,
                inventoryInputAndOutput
        );
        addCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, BlockFacing.LEFT, fuelInventory);
    }

    @Override
    protected IItemHandlerModifiable[] collectInputAndOutputInventories() {
        return new IItemHandlerModifiable[]{
                inputInventory,
                outputInventory
        };
    }

    @Nonnull
    @Override
    @SideOnly(Side.CLIENT)
    public AxisAlignedBB getRenderBoundingBox() {
        // A zero-size box at the block corner is shifted to its centre and grown, giving x and z
        // from 0.25 to 0.75 and y from 0.34 to 0.74 within the block.
        return new AxisAlignedBB(func_174877_v(), func_174877_v()).func_72317_d(0.5, 0.54, 0.5).func_72314_b(0.25, 0.2, 0.25);
    }
}
