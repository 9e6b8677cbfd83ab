package unnamed

import gg.borealis.ui.core.UiContext
import net.minecraft.item.ItemStack

/**
 * Строит [ItemStackBox] для предмета с количеством [amount]; по умолчанию строки — имя предмета
 * и количество.
 */
fun createTooltip(
    ctx: UiContext,
    stack: ItemStack,
    amount: Long,
    scaleFactor: Float,
    lines: List<String> = listOf(stack.func_82833_r(), AmountFormat.format(amount)),
): ItemStackBox = ItemStackBox(
    ctx = ctx,
    stack = stack,
    scaleFactor = scaleFactor,
    stackSize = amount,
    fontSize = ctx.css(9f),
    counterFormatter = AmountFormat::compact,
    tryToSortLoreLines = false,
    loreLines = lines,
)
