/*
 * Builds a square box that shows an item stack's icon, an optional right-aligned count label along
 * its bottom edge, and the stack's tooltip. The icon and the label are both sized from the single
 * size argument. The count text size defaults to a fixed fraction of that size. The tooltip lines
 * default to the stack's normal tooltip, which is read when the box is created.
 */
package unnamed

import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.UiText
import gg.borealis.ui.widgets.Box
import gg.borealis.ui.widgets.ItemIcon
import gg.borealis.ui.widgets.Label
import net.minecraft.client.Minecraft
import net.minecraft.client.util.ITooltipFlag
import net.minecraft.item.ItemStack

class ItemStackBox(
    ctx: UiContext,
    val stack: ItemStack,
    size: Float,
    count: Long = stack.func_190916_E().toLong(),
    countSize: Float = size * DEFAULT_COUNT_SCALE,
    countText: (Long) -> String = BulkFormatter::formatCount,
    hideSingle: Boolean = true,
    tooltipLines: List<String> = getTooltipLines(stack),
) : Box() {

    val icon = ItemIcon(stack)
    val countLabel: Label?

    init {
        width = size
        height = size
        icon.width = size
        icon.height = size
        add(icon)

        // The count label sits in the bottom row of the box, right-aligned.
        countLabel = if (hideSingle && count <= 1) {
            // No label is created or added when hideSingle is set and the count is 1 or less, so
            // countLabel is null only in that case.
            null
        } else {
            Label(
                countText(count),
                countSize,
                ctx.theme.textPrimary,
                Label.Align.RIGHT,
            ).also { label ->
                label.autoSizing = false
                label.width = size
                label.height = UiText.lineHeight(countSize)
                // This pins the label's last text line to the box's bottom edge, with y equal to
                // size minus the line height.
                label.y = size - label.height
                add(label)
            }
        }
        tooltip = tooltipLines
    }

    companion object {
        /**
         * For example, a box of size 32 gets count text of size 16.64.
         */
        const val DEFAULT_COUNT_SCALE = 0.52f

        /**
         * This is evaluated as the default argument, so it runs on every construction that omits
         * tooltipLines, and it uses the normal tooltip flag.
         */
        fun getTooltipLines(stack: ItemStack): List<String> {
            val mc = Minecraft.func_71410_x()
            return stack.func_82840_a(mc.field_71439_g, ITooltipFlag.TooltipFlags.NORMAL)
        }
    }
}
