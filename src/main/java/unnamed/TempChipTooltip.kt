/*
 * Builds two tooltip lines for a temporary chip from its NBT. The first names the group with each
 * action highlighted, and the second gives the duration split into time units. getTooltip pulls
 * the "tc" compound out of the stack and hands it to buildTooltip. Each text uses its localisation
 * key when a translation exists and falls back to plain text otherwise.
 */
package unnamed

import net.minecraft.client.resources.I18n
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound

object TempChipTooltip {

    const val itemKey = "item.oneblock:temp_chip"
    const val groupKeyPrefix = "item.oneblock:temp_chip.group."
    const val durationKey = "item.oneblock:temp_chip.duration"
    const val timeKeyPrefix = "item.oneblock:temp_chip.time."
    const val groupNbtKey = "g"
    const val actionKey = "action"

    private const val colorHighlight = "§d"
    private const val colorAccent = "§a"

    fun getTooltip(stack: ItemStack): List<String> {
        // An empty stack gives no lines, and so does a tag whose "tc" entry is missing or not of
        // type 10.
        if (stack.func_190926_b()) return emptyList()
        // The chip data lives in the "tc" compound of the stack's tag
        val tag = stack.func_77978_p()?.takeIf { it.func_150297_b("tc", 10) }?.func_74775_l("tc") ?: return emptyList()
        return buildTooltip(tag)
    }

    fun buildTooltip(compound: NBTTagCompound): List<String> {
        val actions = readActions(compound)
        val duration = if (compound.func_74764_b("d")) compound.func_74762_e("d") else 0
        // A missing "d" reads as 0. Without at least one action and a positive duration there is
        // nothing to show.
        if (actions.isEmpty() || duration <= 0) return emptyList()
        val group = compound.func_74779_i(groupNbtKey)
        return listOf(formatGroup(group, actions), formatDuration(duration))
    }

    private fun formatGroup(group: String, actions: List<String>): String {
        val groupKey = groupKeyPrefix + group
        // Each action switches to the highlight colour and back to the accent colour, so the group
        // text around it stays accent-coloured.
        val args = Array(actions.size) { "$colorHighlight${actions[it]}$colorAccent" }
        // Without a translation only the group and the first action appear. The actions list is
        // non-empty here because buildTooltip returns early otherwise.
        val text = if (I18n.func_188566_a(groupKey)) I18n.func_135052_a(groupKey, *args) else "$group ${actions[0]}"
        return "$colorAccent$text"
    }

    private fun formatDuration(duration: Int): String {
        val durationText = formatTimes(duration)
        return if (I18n.func_188566_a(durationKey)) I18n.func_135052_a(durationKey, durationText) else durationText
    }

    fun formatTimes(duration: Int): String = TempChipActionFormatter.splitDuration(duration)
        .joinToString( " ") { (unit, count) ->
            val timeKey = timeKeyPrefix + unit
            // An untranslated unit falls back to its count plus the unit suffix. The pieces are
            // joined with single spaces.
            if (I18n.func_188566_a(timeKey)) I18n.func_135052_a(timeKey, count) else "$count${TempChipActionFormatter.unitSuffix(unit)}"
        }

    private fun readActions(compound: NBTTagCompound): List<String> {
        // Each compound in the "s" list becomes one formatted action from its type, target and "v"
        // magnitude, in list order.
        val list = compound.func_150295_c("s", 10)
        return (0 until list.func_74745_c()).map { i ->
            val comp = list.func_150305_b(i)
            val type = comp.func_74779_i("type")
            val target = comp.func_74779_i(actionKey)
            val magnitude = comp.func_74762_e("v")
            TempChipActionFormatter.format(type, target, magnitude)
        }
    }
}
