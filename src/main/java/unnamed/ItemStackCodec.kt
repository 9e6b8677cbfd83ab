package unnamed

import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.minecraftforge.fml.common.registry.ForgeRegistries

/**
 * Converts between [ItemStack]s and [ItemKey2]s built from registry name and metadata.
 */
object ItemStackCodec {

    /** Trade identity: registry name and metadata.
     *
     * It ignores amount and NBT; [isSimple] tells whether a stack carries NBT.
     */
    fun toKey(stack: ItemStack): ItemKey2? {
        if (stack.func_190926_b()) return null
        // An item with no registry name gets no key, so the stack is treated as untradeable.
        val id = Item.field_150901_e.func_177774_c(stack.func_77973_b()) ?: return null
        return ItemKey2(id.toString(), stack.func_77960_j())
    }

    /** Rebuilds a size-1 stack.
     *
     * Malformed or unregistered names read as null.
     */
    fun toStack(key: ItemKey2): ItemStack? {
        val id = try {
            ResourceLocation(key.itemId)
        } catch (e: Exception) {
            return null
        }
        // getValue on an unknown name may return the registry default rather than null, so
        // presence is checked first.
        if (!ForgeRegistries.ITEMS.containsKey(id)) return null
        val item = ForgeRegistries.ITEMS.getValue(id) ?: return null
        // Count is always 1 whatever the traded amount, and metadata is copied straight from the
        // key.
        return ItemStack(item, 1, key.meta)
    }

    /**
     * For callers that need a non-null stack, an unresolvable key gives the empty stack.
     */
    fun toStackOrEmpty(key: ItemKey2): ItemStack = toStack(key) ?: ItemStack.field_190927_a

    /** True for a non-empty stack without NBT. */
    fun isSimple(stack: ItemStack): Boolean = !stack.func_190926_b() && !stack.func_77942_o()

    /** Validates a trade between two stacks; a missing or unkeyable stack gives MISSING_ITEM. */
    fun makeTradeKey(
        give: ItemStack?,
        giveAmount: Long,
        receive: ItemStack?,
        receiveAmount: Long,
        batch: Int,
    ): RejectionReason? {
        if (give == null || receive == null || give.func_190926_b() || receive.func_190926_b()) {
            return RejectionReason.MISSING_ITEM
        }
        val giveKey = toKey(give) ?: return RejectionReason.MISSING_ITEM
        val receiveKey = toKey(receive) ?: return RejectionReason.MISSING_ITEM
        // The trade is marked simple only when both sides lack NBT. Amount and batch rules are
        // left to BatchCosts.
        return BatchCosts.validate(
            giveKey, giveAmount, receiveKey, receiveAmount,
            batch,
            isSimple(give) && isSimple(receive),
        )
    }
}
