package su.selleria.borealisexpansion.system.stat.base.implementation;

import it.unimi.dsi.fastutil.objects.Object2IntAVLTreeMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import unnamed.StatHolder;
import unnamed.StatKey;
import unnamed.StatUpgrade;

public abstract class StatUpgradeStorage<Stat extends StatKey, Upgrade extends StatUpgrade> {
    @Getter
    protected final UpgradeStackHandler<Stat, Upgrade> upgradeHandler = new UpgradeStackHandler<>(this::onUpgradesChanged, this::isValidUpgrade, 9);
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
            return StatUpgradeStorage.this.insertItem(stack, simulate, false);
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
    @Getter
    @Setter
    protected int capacity;
    private Object2IntAVLTreeMap<Stat> statValues = new Object2IntAVLTreeMap<>();

    public abstract StatHolder<Stat, Upgrade> getStat();

    protected boolean isValidUpgrade(final ItemStack stack) {
        return ItemStatUpgrade.isStatUpgrade(stack, this.getStat());
    }

    public boolean isInsertable(final ItemStack stack) {
        final ItemStack currentInput = this.inputHandler.getStackInSlot(0);
        if (currentInput.func_190926_b()) return false;
        if (!ItemStack.func_179545_c(stack, currentInput)) return false;
        if (currentInput.func_77978_p() == null) return true;
        return ItemStack.func_77970_a(stack, currentInput);
    }

    public ItemStack insertItem(final ItemStack stack, final boolean simulate, final boolean dropExces) {
        if (!this.isInsertable(stack)) return stack;
        final int amountInsert = Math.min(stack.func_190916_E(), this.capacity - this.count);
        if (amountInsert <= 0) return stack;
        if (!simulate) {
            this.setCount(this.getCount() + amountInsert);
        }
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
        if (FMLCommonHandler.instance().getEffectiveSide().isClient()) return;
        this.recalculateStats();
    }

    public void setLevel(final int tier) {
        this.level = tier;
        this.count = 0;
        this.recalculateLevel();
    }
}
