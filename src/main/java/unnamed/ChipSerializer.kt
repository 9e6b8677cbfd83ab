/*
 * Turns item stacks into NBT bytes through CompressedStreamTools and reads such bytes back. It
 * also tells whether a stack's registry id is a known chip. classify serializes the stack only to
 * pass its byte size to ChipValidator. readStack and parseResult rebuild a stack with a
 * Conditions.ItemState explaining any failure, while readTags pulls byte entries from the nested
 * tag compound. Serialize and parse failures share one warning, logged at most once a minute.
 */
package unnamed

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.util.concurrent.atomic.AtomicLong
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompressedStreamTools
import net.minecraft.nbt.NBTTagCompound

object ChipSerializer {

    fun isChip(stack: ItemStack): Boolean {
        if (stack.func_190926_b()) return false
        val registryName = stack.func_77973_b().registryName ?: return false
        // Only the registry id decides; tag data and count play no part.
        return ChipRegistry.isKnownId(registryName.toString())
    }

    fun classify(stack: ItemStack): ChipValidator.ChipCheckError? {
        if (stack.func_190926_b()) return ChipValidator.ChipCheckError.NOT_A_CHIP
        val id = stack.func_77973_b().registryName?.toString()
        val hasTag = stack.func_77942_o()
        // The size is zero both when there is no tag and when serialization fails, so the
        // validator cannot tell these apart.
        val bytes = if (hasTag) serialize(stack)?.size ?: 0 else 0
        return ChipValidator.validate(id, stack.func_190916_E(), hasTag, bytes)
    }

    fun serialize(stack: ItemStack): ByteArray? {
        if (stack.func_190926_b()) return null
        return try {
            val out = ByteArrayOutputStream()
            DataOutputStream(out).use { stream ->
                CompressedStreamTools.func_74800_a(stack.func_77955_b(NBTTagCompound()), stream)
            }
            out.toByteArray()
        }
        catch (e: Exception) {
            // Failures yield null instead of throwing, so classify sees a size of zero.
            logError("a chip could not be serialized", e)
            null
        }
    }

    /**
     * This discards the reason, so corrupt and missing items both come back as field_190927_a.
     */
    fun readStack(bytes: ByteArray?): ItemStack = parseResult(bytes).stack

    //байтовые теги из вложенного compound "tag" сериализованного стака
    fun readTags(bytes: ByteArray?): List<Pair<String, Byte>> {
        if (bytes == null || bytes.isEmpty()) return emptyList()
        val root = try {
            DataInputStream(ByteArrayInputStream(bytes)).use { CompressedStreamTools.func_74794_a(it) }
        } catch (e: Exception) {
            // Unreadable bytes give an empty list and, unlike parseResult, log nothing.
            return emptyList()
        }
        // NBT type 10 is a compound; a missing or differently typed tag entry yields no pairs.
        if (root.func_150299_b("tag").toInt() != 10) return emptyList()
        val tags = root.func_74775_l("tag")
        val out = ArrayList<Pair<String, Byte>>(4)
        for (name in tags.func_150296_c()) {
            // Only entries of NBT type 1, a byte, are kept; entries of any other type are skipped.
            if (tags.func_150299_b(name).toInt() == 1) out.add(name to tags.func_74771_c(name))
        }
        return out
    }


    /**
     * reason is NONE only when stack holds a rebuilt item; otherwise stack is field_190927_a.
     */
    class ParseResult(val stack: ItemStack, val reason: Conditions.ItemState)

    fun parseResult(bytes: ByteArray?): ParseResult {
        if (bytes == null || bytes.isEmpty())
            return ParseResult(ItemStack.field_190927_a, Conditions.ItemState.CORRUPT)

        val compound = try {
            DataInputStream(ByteArrayInputStream(bytes)).use { CompressedStreamTools.func_74794_a(it) }
        }
        catch (e: Exception) {
            logError("a chip from the market could not be read", e)
            return ParseResult(ItemStack.field_190927_a, Conditions.ItemState.CORRUPT)
        }


        /**
         * Without an id key no stack is built, and the bytes count as corrupt.
         */
        if (!compound.func_74764_b("id"))
            return ParseResult(ItemStack.field_190927_a, Conditions.ItemState.CORRUPT)
        val stack = ItemStack(compound)

        /**
         * A present id whose rebuilt stack fails func_190926_b is reported as ITEM_MISSING, not
         * CORRUPT.
         */
        return if (stack.func_190926_b())
            ParseResult(ItemStack.field_190927_a, Conditions.ItemState.ITEM_MISSING)
        else {
            if (stack.func_190916_E() != 1) stack.func_190920_e(1)  //chip всегда одиночный
            ParseResult(stack, Conditions.ItemState.NONE)
        }
    }

    //сбои сериализации логируются не чаще раза в минуту
    //момент последнего залогированного сбоя
    private val lastWarnAt = AtomicLong(0L)

    private const val WARN_INTERVAL_MS = 60_000L

    private fun logError(message: String, e: Exception) {
        val now = System.currentTimeMillis()
        val prev = lastWarnAt.get()
        // Example: a failure logged at 0 s silences one at 30 s, and one at 61 s is logged again.
        if (now - prev < WARN_INTERVAL_MS) return
        // If another thread has logged in between, compareAndSet fails and this call stays silent,
        // so each window gets at most one warning.
        if (!lastWarnAt.compareAndSet(prev, now)) return
        ExpansionMod.logger.warn("Chip market: {}", message, e)
    }
}
