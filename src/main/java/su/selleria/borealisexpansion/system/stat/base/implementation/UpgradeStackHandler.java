/*
 * Item slot handler for upgrades: a predicate decides what a slot accepts, and a callback runs
 * after any slot changes. The holder-based constructor builds that predicate from the same holder
 * match the upgrade item uses.
 */
package su.selleria.borealisexpansion.system.stat.base.implementation;

import java.util.function.Predicate;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

import unnamed.StatHolder;
import unnamed.StatKey;
import unnamed.LevelHolder;

public class UpgradeStackHandler<Stat extends StatKey, Upgrade extends LevelHolder> extends ItemStackHandler {
    private final Predicate<ItemStack> validator;
    private final Runnable onChange;

    public UpgradeStackHandler(final Runnable onChange, final StatHolder<Stat, Upgrade> stat, final int size) {
        // The predicate accepts only stacks whose item is an upgrade built with this exact holder
        // instance.
        this(onChange, upgrade -> ItemStatUpgrade.isStatUpgrade(upgrade, stat), size);
    }

    public UpgradeStackHandler(final Runnable onChange, final Predicate<ItemStack> validator, final int size) {
        super(size);
        this.validator = validator;
        this.onChange = onChange;
    }

    @Override
    public boolean isItemValid(final int slot, @Nonnull final ItemStack stack) {
        return this.validator.test(stack);
    }

    @Override
    protected int getStackLimit(final int slot, @Nonnull final ItemStack stack) {
        // Accepted stacks may fill a slot to 64 whatever the item's own stack size; for rejected
        // stacks the limit is 0, so nothing goes in.
        return this.isItemValid(slot, stack) ? 64 : 0;
    }

    @Override
    protected void onContentsChanged(final int slot) {
        // The slot index is not passed on, so the callback must rescan all slots to see what
        // changed.
        this.onChange.run();
    }
}
