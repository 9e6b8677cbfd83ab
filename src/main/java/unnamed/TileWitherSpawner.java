/*
 * Runs a server-side crafting machine: while it can pay energyPerTick, has no blocking output and
 * holds a matching item in every primary and block slot, progress climbs to maxProgress. Then one
 * item is taken from each of those seven slots and copies of primaryStack go to the output slots.
 * Energy comes from the fuel slot through the energy component, whose capacity follows the
 * capacity upgrade, and the star upgrade raises the odds of the two bonus outputs. The block's
 * ACTIVE flag tracks a running cycle, and item handlers on each face expose fuel, output or the
 * one-item-per-slot input view.
 */
package unnamed;

import java.util.ArrayList;

import lombok.Getter;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ITickable;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemHandlerHelper;

import org.jetbrains.annotations.NotNull;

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
import ru.nikitavov.starngelib.util.itemutil.inventory.MultipleInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.UpgradeInventory;

public class TileWitherSpawner
        extends TileWithUpgrade
        implements WitherAccess, ITickable {

    public static int maxProgress = 300;
    public static int energyPerTick = 60;

    public static final ItemStack primaryStack = new ItemStack(Items.field_151156_bN);
    public static final ItemStack filterStack = new ItemStack(Items.field_151144_bL, 1, 1);
    public static final ItemStack blockStack = new ItemStack(Blocks.field_150425_aM);
    private final FuelInventory fuelInventory = new FuelInventory(1, EnergyTypes.darkType);
    private final CustomFunctionInventory primaryInventory = new CustomFunctionInventory(3, true, false, true, true);
    private final CustomFunctionInventory blockInventory = new CustomFunctionInventory(4, true, false, true, true);
    /**
     * Three primary, four block and three output slots; output slot 1 always gets the product,
     * while slots 0 and 2 get chance-based extras.
     */
    private final CommonInventory outputInventory = new CommonInventory(3, false, true, false, true);

    /**
     * Input view for automation over the primary and block slots. Each slot holds one item, so
     * inserting a stack of 5 into an empty slot stores 1 and returns 4, while an occupied slot or
     * a rejected insert returns the whole stack.
     */
    private final MultipleInventory combinedInventory = new MultipleInventory(primaryInventory, blockInventory) {
        @Override
        public int getSlotLimit(int slot) {
            return 1;
        }

        @Override
        @NotNull
        public ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {

            // Only 1 item per slot
            if (!getStackInSlot(slot).func_190926_b()) {
                return stack;
            }

            if (!super.insertItem(slot, stack.func_190916_E() == 1 ? stack : ItemHandlerHelper.copyStackWithSize(stack, 1), simulate).func_190926_b()) {
                return stack;
            }

            // if we only transfer 1, return empty stack, otherwise return the stack with count - 1
            return stack.func_190916_E() == 1 ? ItemStack.field_190927_a : ItemHandlerHelper.copyStackWithSize(stack, stack.func_190916_E() - 1);
        }
    };

    private final UpgradeInventory upgradeInventory = new UpgradeInventory("borealisexpansion", 3, this);

    @FieldProvide(name = "energy")
    @Getter
    private final EnergyComponent energyComponent;

    private final CapacityUpgradeModule capacityUpgrade = new CapacityUpgradeModule(1000, 1000, 3);
    private final StarUpgradeModule chanceUpgrade = new StarUpgradeModule();

    @FieldProvide @Getter
    private int progress;
    private EntityWither witherEntity;

    private static final BlockFacing[] sideFacings = new BlockFacing[]{BlockFacing.FRONT, BlockFacing.BACK, BlockFacing.LEFT, BlockFacing.RIGHT};

    public TileWitherSpawner() {

        // The buffer starts at 1000 of the dark energy type; reloadUpgrade later resizes it from
        // the capacity upgrade.
        energyComponent = addComponent(new EnergyComponent(this, new EnergyContainer(EnergyTypes.darkType, 1000)));

        upgradeComponent.initUpgrades(capacityUpgrade, chanceUpgrade);
        upgradeComponent.initInventory(this.upgradeInventory);

        // When the first flag is set, only stacks of filterStack's item with damage 1 pass; with
        // it clear, every stack is accepted.
        primaryInventory.setFilterFunction((b, i, stack) -> {
            if (b) {
                return !stack.func_190926_b() && stack.func_77973_b() == Items.field_151144_bL && stack.func_77952_i() == 1;
            }
            return true;
        });

        blockInventory.setFilterFunction((b, localI, stack) -> {
            if (b) {
                return !stack.func_190926_b() && ItemStack.func_179545_c(stack, blockStack);
            }
            return true;
        });

        inventoryComponent.initInventory(
                fuelInventory, primaryInventory, blockInventory, outputInventory, upgradeInventory
        );
    }

    public TileWitherSpawner(World worldIn, IBlockState state) {
        this();
    }

    @Override
    public void func_73660_a() {
        // Client-side worlds skip the update, so crafting and energy use happen only on the
        // server.
        if (field_145850_b.field_72995_K) return;

        // Refuels only while not full; while the component still has buffered energy it is handed
        // an empty stack instead of the fuel slot's contents.
        if (!energyComponent.getEnergy().isEnergyFull()) {
            energyComponent.fuelHandler(
                    energyComponent.hasEnergyInBuffer()
                            ? ItemStack.field_190927_a
                            : fuelInventory.getStackInSlot(0));
        }

        // Snapshot of progress, so any change made by tickCraft marks the tile as changed.
        int p = progress;
        tickCraft();
        if (p != progress)
            changedTile.setChanged(true);

        super.func_73660_a();
    }

    private void tickCraft() {
        // Each gate below zeroes progress and clears ACTIVE, so an interrupted cycle restarts from
        // zero.
        if (!energyComponent.canDrainEnergy(energyPerTick)) {
            resetProgress(true);
            return;
        }

        final ItemStack firstStack = outputInventory.getStackInSlot(0);
        final ItemStack secondStack = outputInventory.getStackInSlot(1);
        final ItemStack thirdStack = outputInventory.getStackInSlot(2);

        // An output slot blocks when it holds anything other than primaryStack's item or cannot
        // take one more.
        if (isBlockingStack(firstStack) || isBlockingStack(secondStack) || isBlockingStack(thirdStack)) {
            resetProgress(true);
            return;
        }

        if (!allSlotsMatch(filterStack, primaryInventory) || !allSlotsMatch(blockStack, blockInventory)) {
            resetProgress(true);
            return;
        }

        // Each climbing tick costs energyPerTick, and the finishing tick costs it once more; with
        // the defaults a cycle is 301 ticks, or 301 × 60 = 18060 energy.
        if (progress < maxProgress) {
            progress++;
            energyComponent.drainEnergy(energyPerTick);
            final IBlockState state = field_145850_b.func_180495_p(field_174879_c);
            if (!state.func_177229_b(StrangeLibProperties.ACTIVE)) {
                field_145850_b.func_175656_a(field_174879_c, state.func_177226_a(StrangeLibProperties.FACING, state.func_177229_b(StrangeLibProperties.FACING)).func_177226_a(StrangeLibProperties.ACTIVE, true));
            }
            return;
        }

        energyComponent.drainEnergy(energyPerTick);

        // Takes one item from each of the seven input slots; the allSlotsMatch checks above ensure
        // every slot is filled.
        shrinkAll(primaryInventory.getItems(), 1);
        shrinkAll(blockInventory.getItems(), 1);

        // The captured stacks still refer to the live slot contents, so insertOrGrow either grows
        // them or fills an empty slot with a fresh copy.
        insertOrGrow(primaryStack, secondStack, 1, outputInventory, 1);

        final double chance = chanceUpgrade.getUpgradeValue();

        // nextInt(100) yields 0..99, so with chance 0 the slot-0 bonus hits on rolls 0..10 (11 in
        // 100) and the slot-2 bonus below hits only on roll 0 (1 in 100).
        if (10 + chance >= field_145850_b.field_73012_v.nextInt(100)) {
            insertOrGrow(primaryStack, firstStack, 1, outputInventory, 0);
        }

        if (chance >= field_145850_b.field_73012_v.nextInt(100)) {
            insertOrGrow(primaryStack, thirdStack, 1, outputInventory, 2);
        }

        // Passes false so ACTIVE stays set between back-to-back cycles.
        resetProgress(false);
    }

    private boolean isBlockingStack(ItemStack stack) {
        if (stack.func_190926_b()) return false;

        // The comparison checks item and damage, not count.
        if (!ItemStack.func_179545_c(stack, primaryStack)) return true;

        return !RecipeHelper.canInsertCountToItem(stack, 1);
    }

    /**
     * True only when every slot holds expected's item and damage; an empty slot fails the check.
     */
    private boolean allSlotsMatch(ItemStack expected, CommonInventory inv) {
        for (int i = 0; i < inv.getSlots(); i++) {
            if (!ItemStack.func_179545_c(expected, inv.getStackInSlot(i))) {
                return false;
            }
        }
        return true;
    }

    private void shrinkAll(ArrayList<ItemStack> stacks, int i) {
        stacks.forEach(stack -> stack.func_190918_g(i));
    }

    /**
     * Grows slot i's stack by count when it holds items, otherwise stores a count-sized copy of
     * primary in slot i.
     */
    private void insertOrGrow(ItemStack primary, ItemStack secondStack, int count, CommonInventory inventory, int i) {
        if (secondStack.func_190926_b()) {
            final ItemStack copy = primary.func_77946_l();
            copy.func_190920_e(count);
            inventory.setStackInSlot(i, copy);
            return;
        }

        secondStack.func_190917_f(count);
    }

    /**
     * Always zeroes progress; only when afterFinish is true is ACTIVE cleared, and the block state
     * is written only if the flag was set.
     */
    protected void resetProgress(boolean afterFinish) {
        progress = 0;
        if (afterFinish) {
            final IBlockState state = field_145850_b.func_180495_p(field_174879_c);
            if (state.func_177229_b(StrangeLibProperties.ACTIVE))
                field_145850_b.func_175656_a(field_174879_c, state.func_177226_a(StrangeLibProperties.ACTIVE, false));
        }
    }

    @Override
    public int getLevel() {
        // Scales progress to 0..300 through a long product; with maxProgress 600 and progress 150,
        // 150 × 300 / 600 = 75.
        return (int) (((long) progress * 300) / maxProgress);
    }

    @Override
    public EntityWither getWither() {
        // Creates one wither entity lazily in this tile's world, placed at the origin with zero
        // rotation, and returns the same instance on later calls.
        if (witherEntity == null) {
            witherEntity = new EntityWither(field_145850_b);
            witherEntity.func_70080_a(0D, 0D, 0D, 0F, 0F);
        }
        return witherEntity;
    }

    @Override
    public String getInventoryName() {
        return "container.wither_spawner.name";
    }

    @Override
    public void reloadUpgrade() {
       // Applies the capacity upgrade's value to the energy buffer.
       energyComponent.setCapacity(capacityUpgrade.getCapacity());
    }

    @Override
    public void initInventoriesFilter() {

    }

    @Override
    protected IItemHandlerModifiable[] collectInputAndOutputInventories() {
        // Returns no inventories for this hook; automated item access goes through the per-face
        // capabilities set up below.
        return new IItemHandlerModifiable[0];
    }

    @Override
    protected void initCapability() {
       // The bottom exposes the output slots, the top the fuel slot, and the four side faces share
       // the one-item-per-slot input view.
       addCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, BlockFacing.BOTTOM, outputInventory);
       addCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, BlockFacing.TOP, fuelInventory);


       for(BlockFacing facing : sideFacings){
            addCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, facing, combinedInventory);
        }
    }
}
