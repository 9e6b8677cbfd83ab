/*
 * Holds state for a stat system that levels up by taking in items and is boosted by upgrade items.
 * Subclasses supply the holder and the config. From these it keeps a template of the next level's
 * required item, a count toward that level's capacity, nine upgrade slots and a cached map of
 * computed stat values. Items pushed through the exposed capability handler are matched against
 * the template and counted. Reaching capacity raises the level, which loads the next requirement
 * and rebuilds stats.
 */
package su.selleria.borealisexpansion.system.stat.base.implementation;

import it.unimi.dsi.fastutil.objects.Object2IntAVLTreeMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import su.selleria.borealisexpansion.system.stat.base.config.StatConfig;
import su.selleria.borealisexpansion.system.stat.base.config.StatLevel;
import su.selleria.borealisexpansion.system.stat.base.config.StatModifier;
import su.selleria.borealisexpansion.system.stat.base.config.StatUpgradeTable;

import unnamed.StatHolder;
import unnamed.StatKey;
import unnamed.LevelHolder;

public abstract class StatUpgradeStorage<Stat extends StatKey, Upgrade extends LevelHolder> {
    /**
     * The callbacks are method references on this object, so getStat() is only called when a stack
     * is tested, not while fields initialise.
     */
    @Getter
    protected final UpgradeStackHandler<Stat, Upgrade> upgradeHandler = new UpgradeStackHandler<>(this::onUpgradesChanged, this::isValidUpgrade, 9);
    /**
     * Holds a copy of the item the next level needs, set by recalculateLevel; extraction always
     * yields nothing, so the template cannot be pulled out.
     */
    @Getter
    protected final ItemStackHandler inputHandler = new ItemStackHandler(1) {
        @Override
        @Nonnull
        public ItemStack extractItem(final int slot, final int amount, final boolean simulate) {
            return ItemStack.field_190927_a;
        }
    };
    @Getter
    protected final IItemHandler exposedHandler = new IItemHandler() {
        @Override
        public int getSlots() {
            return 1;
        }

        @Override
        @Nonnull
        public ItemStack getStackInSlot(final int slot) {
            return ItemStack.field_190927_a;
        }

        @Override
        @Nonnull
        public ItemStack insertItem(final int slot, final ItemStack stack, final boolean simulate) {
            return StatUpgradeStorage.this.insertItem(stack, simulate, true);
        }

        @Override
        @Nonnull
        public ItemStack extractItem(final int slot, final int amount, final boolean simulate) {
            return ItemStack.field_190927_a;
        }

        @Override
        public int getSlotLimit(final int slot) {
            return 64;
        }
    };
    @Getter
    protected int level;
    @Getter
    @Setter
    protected int count;
    /**
     * Count the current level needs, taken from the config by recalculateLevel; it is 0 once all
     * levels are done and is not saved to NBT.
     */
    @Getter
    @Setter
    protected int capacity;
    /**
     * Replaced by a fresh map on each recalculation rather than edited in place.
     */
    private Object2IntAVLTreeMap<Stat> statValues = new Object2IntAVLTreeMap<>();

    public abstract StatHolder<Stat, Upgrade> getStat();

    public abstract StatConfig<Stat, Upgrade> getConfig();

    protected boolean isValidUpgrade(final ItemStack stack) {
        return ItemStatUpgrade.isStatUpgrade(stack, this.getStat());
    }

    public boolean isInsertable(final ItemStack stack) {
        // A stack counts only while a template exists, has the same item and damage value, and, if
        // the template has a tag, an equal tag; a template without a tag accepts any tag.
        final ItemStack currentInput = this.inputHandler.getStackInSlot(0);
        if (currentInput.func_190926_b()) return false;
        if (!ItemStack.func_179545_c(stack, currentInput)) return false;
        if (currentInput.func_77978_p() == null) return true;
        return ItemStack.func_77970_a(stack, currentInput);
    }

    public ItemStack insertItem(final ItemStack stack, final boolean simulate, final boolean dropExces) {
        if (!this.isInsertable(stack)) return stack;
        // Takes only the room left. Example: capacity 10, count 7 and a stack of 5 give 3; count
        // reaches 10, the level rises, count resets to 0 and a copy of 2 is returned, so the
        // surplus does not carry over.
        final int amountInsert = Math.min(stack.func_190916_E(), this.capacity - this.count);
        if (amountInsert <= 0) return stack;
        if (!simulate) {
            this.setCount(this.getCount() + amountInsert);
            if (this.count >= this.capacity) {
                this.setLevel(this.level + 1);
            }
        }
        // With dropExces false the same stack comes back whatever was counted.
        if (!dropExces) return stack;
        if (amountInsert == stack.func_190916_E()) {
            return ItemStack.field_190927_a;
        }
        final ItemStack copyStack = stack.func_77946_l();
        copyStack.func_190920_e(stack.func_190916_E() - amountInsert);
        return copyStack;
    }

    public boolean hasCapability(final Capability<?> capability, @Nullable final EnumFacing facing) {
        return capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY;
    }

    @Nullable
    public <T> T getCapability(final Capability<T> capability, @Nullable final EnumFacing facing) {
        if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            return CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.cast(this.exposedHandler);
        }
        return null;
    }

    private void onUpgradesChanged() {
        // Stats rebuild here only on the logical server side as FML reports it; the client keeps
        // its map until setLevel or readFromNBT recalculates.
        if (FMLCommonHandler.instance().getEffectiveSide().isClient()) return;
        this.recalculateStats();
    }

    public void setLevel(final int tier) {
        // Progress toward the old level is dropped before the next requirement and stats reload.
        this.level = tier;
        this.count = 0;
        this.recalculateLevel();
    }

    public NBTTagCompound writeToNBT(final NBTTagCompound tag) {
        tag.func_74768_a("level", this.level);
        tag.func_74768_a("count", this.count);
        tag.func_74782_a("upgrades", this.upgradeHandler.serializeNBT());
        return tag;
    }

    public void readFromNBT(final NBTTagCompound tag) {
        // Missing keys read as 0. Capacity and the template are not stored, so recalculateLevel
        // rebuilds them from the loaded level and then rebuilds stats with the loaded upgrades.
        this.level = tag.func_74762_e("level");
        this.count = tag.func_74762_e("count");
        this.upgradeHandler.deserializeNBT(tag.func_74775_l("upgrades"));
        this.recalculateLevel();
    }

    public int getMaxLevel() {
        // Level counts completed entries, so a level equal to the entry count has no next
        // requirement.
        return this.getConfig().copyEntries().size();
    }

    public int getStatValue(final Stat stat) {
        return this.statValues.getInt(stat);
    }

    public void recalculateLevel() {
        final List<StatLevel<Stat>> levels = this.getConfig().copyEntries();
        // The entry at index level is the next one to complete: at level 0 the first entry's item
        // and count are required.
        if (this.level < levels.size()) {
            final StatLevel<Stat> next = levels.get(this.level);
            this.inputHandler.setStackInSlot(0, next.getRequiredItem().func_77946_l());
            this.capacity = next.getRequiredCount();
        } else {
            this.inputHandler.setStackInSlot(0, ItemStack.field_190927_a);
            this.capacity = 0;
        }
        this.recalculateStats();
    }

    public void recalculateStats() {
        final StatConfig<Stat, Upgrade> config = this.getConfig();
        final Object2IntAVLTreeMap<Stat> values = new Object2IntAVLTreeMap<>(config.defaultValues());
        final List<StatLevel<Stat>> levels = config.copyEntries();
        // Starts from a copy of the defaults, then applies each completed level's modifiers in
        // order: level 2 applies entries 0 and 1, and a level beyond the entry count applies them
        // all.
        for (int i = 0; i < Math.min(this.level, levels.size()); i++) {
            applyModifiers(values, levels.get(i).getModifiers());
        }
        final Map<Upgrade, StatUpgradeTable<Stat>> tables = config.getUpgradeModifiers();
        final Object2IntOpenHashMap<Upgrade> used = new Object2IntOpenHashMap<>();
        for (int slot = 0; slot < this.upgradeHandler.getSlots(); slot++) {
            final ItemStack stack = this.upgradeHandler.getStackInSlot(slot);
            final Upgrade upgrade = ItemStatUpgrade.getUpgrade(stack, this.getStat());
            final StatUpgradeTable<Stat> table = upgrade == null ? null : tables.get(upgrade);
            // Empty slots, other items and upgrades without a table give null and are skipped.
            if (table == null) continue;
            // Each upgrade counts at most getTierOffset() items across all slots: with offset 2,
            // one item in slot 0 and three in slot 1 give 1, then min(3, 1) = 1.
            final int amount = Math.min(stack.func_190916_E(), table.getTierOffset() - used.getInt(upgrade));
            used.addTo(upgrade, amount);
            for (int n = 0; n < amount; n++) {
                // Each counted item applies the modifiers for the stack's metadata tier once more.
                applyModifiers(values, table.getModifiers(stack.func_77952_i()));
            }
        }
        this.statValues = values;
    }

    private static <Stat extends StatKey> void applyModifiers(final Object2IntAVLTreeMap<Stat> values, final List<StatModifier<Stat>> modifiers) {
        // Modifiers run in list order and each reads its stat's current value, so a later modifier
        // on the same stat sees earlier results.
        for (final StatModifier<Stat> modifier : modifiers) {
            values.put(modifier.type, modifier.action.apply(values.getInt(modifier.type), modifier.value));
        }
    }
}
