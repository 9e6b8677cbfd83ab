package unnamed

import net.minecraft.item.ItemStack

/** The item picker a create draft opens for one side: its items, title and empty text, and each item's marks. */
class PickerSpec(
    val options: ItemList,
    val titleKey: String,
    val emptyKey: String,
    val describe: (ItemStack) -> TradePicker.Choice?,
)
