/*
 * Converts item keys or plain item stacks into AE2 item-channel stacks of a given size, looking up
 * the item storage channel through the AE2 API on every call.
 */
package unnamed

import appeng.api.AEApi
import appeng.api.storage.channels.IItemStorageChannel
import appeng.api.storage.data.IAEItemStack

import net.minecraft.item.ItemStack

object AeStorageBridge {
    fun itemChannel(): IItemStorageChannel =
        AEApi.instance().storage().getStorageChannel(IItemStorageChannel::class.java)

    fun toAeStack(key: ItemKey2, amount: Long): IAEItemStack? {
        val stack = ItemStackCodec.toStack(key) ?: return null
        return itemChannel().createStack(stack)?.setStackSize(amount)
    }

    fun toAeStack(stack: ItemStack, amount: Long = 1L): IAEItemStack? {
        // Empty stacks give null before the channel is looked up.
        if (stack.func_190926_b()) {
            return null
        }
        return itemChannel().createStack(stack)?.setStackSize(amount)
    }
}
