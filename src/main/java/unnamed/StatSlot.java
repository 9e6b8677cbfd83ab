/*
 * Slot that only displays an item. Its stack is built from the name and size the holder reports
 * for its index, and every other slot operation is refused.
 */
package unnamed;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.SlotItemHandler;

public class StatSlot extends SlotItemHandler {

    private final MercenaryBankContainer holder;
    private final int slotIndex;
    /**
     * The cache starts with an empty stack and an empty name, so the first non-empty name always
     * builds a stack.
     */
    private ItemStack cachedStack = ItemStack.field_190927_a;
    private String cachedName = "";

    public StatSlot(MercenaryBankContainer holder, int slotIndex, int x, int y) {
        super(null, slotIndex, x, y); // handler is null -> disabled (all overrides return defaults)
        this.holder = holder;
        this.slotIndex = slotIndex;
    }

    public int getSlotIndex() { return slotIndex; }

    @Nonnull
    @Override
    public ItemStack func_75211_c() {
        // A size of zero or less, or an empty name, shows nothing. Otherwise
        // MapKeycard.createStack runs only when the name changes, so reading "a" twice returns one
        // instance and "b" replaces it.
        if (holder.getSlotStackSize(slotIndex) <= 0) return ItemStack.field_190927_a;
        String name = holder.getSlotItemName(slotIndex);
        if (name.isEmpty()) return ItemStack.field_190927_a;
        if (cachedStack.func_190926_b() || !name.equals(cachedName)) {
            cachedStack = MapKeycard.createStack(name);
            cachedName = name;
        }
        return cachedStack;
    }

    /**
     * These overrides return false, 0 or the empty stack, or ignore their arguments, whatever the
     * input.
     */
    @Override public boolean func_75214_a(@Nonnull ItemStack s) { return false; }
    @Override public void func_75215_d(@Nonnull ItemStack stack) { /* no-op */ }
    @Override public void func_75220_a(@Nonnull ItemStack old, @Nonnull ItemStack newStack) { /* no-op */ }
    @Override public int func_75219_a() { return 0; }
    @Override public int func_178170_b(@Nonnull ItemStack stack) { return 0; }
    @Nonnull @Override public ItemStack func_75209_a(int amount) { return ItemStack.field_190927_a; }
    @Override public boolean func_82869_a(EntityPlayer player) { return false; }
    @Nonnull @Override public ItemStack func_190901_a(EntityPlayer player, @Nonnull ItemStack stack) { return ItemStack.field_190927_a; }
}
