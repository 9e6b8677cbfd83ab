package unnamed

import net.minecraft.item.ItemStack

// Extension accessors that decode the items stored on market models into ItemStacks for display.

/** The quota's item as a stack. */
val ListingQuota.stack: ItemStack  get() = ItemStackDecoder.decode(item)

/** The quota's entry item as a stack. */
val ListingQuota.entryStack: ItemStack  get() = ItemStackDecoder.decode(entryItem)

/** The offer's item as a stack. */
val Offer.stack: ItemStack  get() = ItemStackDecoder.decode(item)

/** The offer's price item as a stack. */
val Offer.priceStack: ItemStack  get() = ItemStackDecoder.decode(price)

/** The record's owner item as a stack. */
val TradeRecord.stack: ItemStack  get() = ItemStackDecoder.decode(owner)

/** The record's item as a stack. */
val TradeRecord.itemStack: ItemStack  get() = ItemStackDecoder.decode(item)

/** The entry's raw item as a stack. */
val Entry.stack: ItemStack  get() = ItemStackDecoder.decode(rawStack)

/** The entry's item as a stack. */
val Entry.itemStack: ItemStack  get() = ItemStackDecoder.decode(item)
