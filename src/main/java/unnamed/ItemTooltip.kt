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
    lines: List<String> = listOf(stack.func_82833_r(), BulkFormatter.formatCount(amount)),
): ItemStackBox = ItemStackBox(
    ctx = ctx,
    stack = stack,
    size = scaleFactor,
    count = amount,
    countSize = ctx.css(9f),
    countText = BulkFormatter::formatAbbreviated,
    hideSingle = false,
    tooltipLines = lines,
)
