/*
 * Fallback trade policy: isListable is always false, feeFor returns the amount capped at 64, and
 * canTrade accepts a stack only when func_190926_b is false.
 */
package unnamed;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;

class DefaultTradeRules implements TradePolicy {
    
    @Override
    public boolean isListable() {
        return false;
    }
    
    @Override
    public long feeFor(@Nonnull ItemKey2 key, long amount) {
        return Math.min(amount, 64L);
    }
    
    @Override
    public boolean canTrade(@Nonnull ItemStack stack) {
        return !stack.func_190926_b();
    }
    
}
