package unnamed

import io.netty.buffer.ByteBuf
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.nbt.NBTTagList
import net.minecraft.nbt.NBTTagString
import net.minecraftforge.fml.common.network.ByteBufUtils

/**
 * ShopPrefsCodec
 * Codec for [MarketPrefs] over ByteBuf and NBT (serialization only).
 *
 * - Defensive reading: every list is bounded by a cap; invalid entries are
 *   read and skipped instead of being kept.
 * - The NBT form is versioned (key "v").
 */
object ShopPrefsCodec {

	/** Overall format version. Key "v" in NBT and the first field in packets. */
	const val VERSION: Int = 1

	/** Key for the version within the root NBT object. */
	const val VERSION_KEY: String = "v"

	// --- NBT keys ---
	private const val FAVOURITES_KEY = "favourites"
	private const val IGNORED_WARPS_KEY = "ignoredWarps"
	private const val IGNORED_OWNERS_KEY = "ignoredOwners"

	private const val SHOPS_FAV_KEY = "shopsFav"
	private const val SHOPS_RECENT_KEY = "shopsRecent"
	private const val BULK_FAV_KEY = "bulkFav"
	private const val BULK_RECENT_KEY = "bulkRecent"
	private const val IGNORED_PAIRS_KEY = "ignoredPairs"

	// max varInt length in bytes
	private const val VAR_INT_MAX_LENGTH = 5

	// --- MarketPrefs ⇄ ByteBuf ---

	fun writeSettings(
		buf: ByteBuf,
		prefs: MarketPrefs
	) {
		// The version goes first so that readSettings can reject a payload before decoding any
		// list.
		ByteBufUtils.writeVarInt(buf, VERSION, VAR_INT_MAX_LENGTH)

		// base layout
		writeStringList(buf, prefs.favouriteTraders)
		writeStringList(buf, prefs.ignoredWarps)
		writeShopSlotList(buf, prefs.savedShopSearches)
		writeShopSlotList(buf, prefs.recentShopSearches)
		// Old readers expect bare item keys here, so only the main item of each bulk search goes
		// into these two lists. The full pairs are written again in the extended layout below.
		writeItemKeyList(buf, prefs.savedBulkSearches.map { it.item })		// legacy layout: main items only
		writeItemKeyList(buf, prefs.recentBulkSearches.map { it.item })	// legacy layout: main items only

		// extended layout
		writeItemPairList(buf, prefs.savedBulkSearches)
		writeItemPairList(buf, prefs.recentBulkSearches)
		writeStringList(buf, prefs.ignoredOwners)
		// Clamped to the same 0..2000 range that readSettings applies on receipt.
		ByteBufUtils.writeVarInt(buf, prefs.ignoredPairsCap.coerceIn(0, 2000), VAR_INT_MAX_LENGTH)
		writeTradeList(buf, prefs.ignoredPairs)
	}

	/**
	 * Reads [MarketPrefs] of the packet. If the version is not compatible,
	 * discards the payload and returns null.
	 */

	fun readSettings(buf: ByteBuf): MarketPrefs? {
		// On a mismatch the rest of the buffer is left unread, so the caller must not decode
		// anything else from it.
		val version = ByteBufUtils.readVarInt(buf, VAR_INT_MAX_LENGTH)
		// incompatible version -> discard the rest of the packet
		if (version != VERSION) return null

		// base layout
		val favouriteTraders = readStringList(buf, 30)
		val ignoredWarps = readStringList(buf, 50)
		val favouriteShops = readShopSlotList(buf, 10)
		val savedShopSearches = readShopSlotList(buf, 5)
		var favouriteItems = readItemKeyList(buf, 10).map { BulkSearchPref(it, null) }		// legacy layout: main items only
		var savedBulkSearches = readItemKeyList(buf, 5).map { BulkSearchPref(it, null) }	// legacy layout: main items only

		// extended layout: optional, older senders omit it.
		var ignoredOwners = emptyList<String>()
		var ignoredPairs = emptyList<CursorPair>()
		// Used only when the sender omits the cap, as the old layout does.
		var ignoredPairsCap = 250

		// optional if the sender uses the old layout.
		if (buf.isReadable) {
			// The extended lists replace the legacy ones read above, which carry no alternate
			// items. Both copies must still be read, because the extended data comes after the
			// legacy data.
			favouriteItems = readItemPairList(buf, 10)
			savedBulkSearches = readItemPairList(buf, 5)
			if (buf.isReadable) ignoredOwners = readStringList(buf, 50)
			if (buf.isReadable) {
				// Clamping keeps a hostile or out-of-range cap within 0..2000, for example 5000
				// becomes 2000 and -1 becomes 0.
				ignoredPairsCap = ByteBufUtils.readVarInt(buf, VAR_INT_MAX_LENGTH)
					.coerceIn(0, 2000)
				ignoredPairs = readTradeList(buf, 2000)
			}
		}
		return MarketPrefs(
			favouriteTraders = favouriteTraders,
			ignoredWarps = ignoredWarps,
			savedShopSearches = favouriteShops,
			recentShopSearches = savedShopSearches,
			savedBulkSearches = favouriteItems,
			recentBulkSearches = savedBulkSearches,
			ignoredOwners = ignoredOwners,
			ignoredPairs = ignoredPairs,
			ignoredPairsCap = ignoredPairsCap
		)
	}

	// --- CursorPair ⇄ ByteBuf ---

	fun writeTrade(buf: ByteBuf, t: CursorPair) {
		ItemKeyCodec.write(buf, t.first)
		ItemKeyCodec.write(buf, t.second)
	}

	/** Lee un [CursorPair] sin validarlo; la validacion la hace el caller. */
	fun readTrade(buf: ByteBuf): CursorPair = CursorPair(ItemKeyCodec.read(buf), ItemKeyCodec.read(buf))

	private fun writeTradeList(buf: ByteBuf, list: List<CursorPair>) {
		// The writer does not apply any limit. The reader drops the extras, so writing 40
		// favourite traders means only the first 30 valid ones come back.
		ByteBufUtils.writeVarInt(buf, list.size, VAR_INT_MAX_LENGTH)
		list.forEach { writeTrade(buf, it) }
	}

	private fun readTradeList(buf: ByteBuf, limit: Int): List<CursorPair> {
		val size = ByteBufUtils.readVarInt(buf, VAR_INT_MAX_LENGTH)
		// The capacity is clamped to 0..limit so that a huge or negative size never allocates
		// more. A negative size makes repeat run zero times.
		val out = ArrayList<CursorPair>(size.coerceAtMost(limit).coerceAtLeast(0))
		// Every entry is decoded even after the limit is reached, so that the stream stays aligned
		// for the fields that follow.
		repeat(size) {
			val t = readTrade(buf)
			if (out.size < limit && isValidTrade(t)) out += t
		}
		return out
	}

	// --- ShopSearchPref ⇄ ByteBuf ---

	/** Escribe un [ShopSearchPref]: ItemKey2 de categoria + byte de lado + ItemKey2 del filtro (solo si side == 2). */
	fun writeShopSlot(buf: ByteBuf, s: ShopSearchPref) {
		ItemKeyCodec.write(buf, s.category)
		buf.writeByte(s.mode.toInt())
		// A null filter is still written as a placeholder key, because readShopSlot always reads a
		// filter when side is 2 and would otherwise fall out of step.
		if (s.mode.toInt() == 2) ItemKeyCodec.write(buf, s.filter ?: ItemKey2("", 0))
	}

	fun readShopSlot(buf: ByteBuf): ShopSearchPref {
		val category = ItemKeyCodec.read(buf)
		val side = buf.readByte()
		val filter = if (side.toInt() == 2) ItemKeyCodec.read(buf) else null
		return ShopSearchPref(category, side, filter)
	}

	private fun writeShopSlotList(buf: ByteBuf, list: List<ShopSearchPref>) {
		ByteBufUtils.writeVarInt(buf, list.size, VAR_INT_MAX_LENGTH)
		list.forEach { writeShopSlot(buf, it) }
	}

	private fun readShopSlotList(buf: ByteBuf, limit: Int): List<ShopSearchPref> {
		val size = ByteBufUtils.readVarInt(buf, VAR_INT_MAX_LENGTH)
		val out = ArrayList<ShopSearchPref>(size.coerceAtMost(limit).coerceAtLeast(0))
		repeat(size) {
			val s = readShopSlot(buf)
			// Side invalido o item corrupto/vacio: se lee para mantener alineado
			// el stream, pero se descarta para no persistir basura.
			if (out.size < limit && s.matchesMode() && isValidItemRef(s.category)) out += s
		}
		return out
	}

	// --- BulkSearchPref ⇄ ByteBuf ---

	/** Escribe un [BulkSearchPref]: item principal + booleano de presencia + item opcional. */
	fun writeItemPair(buf: ByteBuf, p: BulkSearchPref) {
		ItemKeyCodec.write(buf, p.item)
		buf.writeBoolean(p.alternate != null)
		p.alternate?.let { ItemKeyCodec.write(buf, it) }
	}

	fun readItemPair(buf: ByteBuf): BulkSearchPref {
		val first = ItemKeyCodec.read(buf)
		// El booleano es OPCIONAL: si el buffer ya esta agotado, el par queda sin segundo item.
		if (!buf.isReadable) return BulkSearchPref(first, null)
		val other = if (buf.readBoolean()) ItemKeyCodec.read(buf) else null
		return BulkSearchPref(first, other)
	}

	private fun writeStringList(buf: ByteBuf, list: List<String>) {
		ByteBufUtils.writeVarInt(buf, list.size, VAR_INT_MAX_LENGTH)
		list.forEach { ByteBufUtils.writeUTF8String(buf, it) }
	}

	private fun readStringList(buf: ByteBuf, limit: Int): List<String> {
		val size = ByteBufUtils.readVarInt(buf, VAR_INT_MAX_LENGTH)
		val out = ArrayList<String>(size.coerceAtMost(limit).coerceAtLeast(0))
		repeat(size) {
			val s = ByteBufUtils.readUTF8String(buf)
			if (out.size < limit && isValidString(s)) out += s
		}
		return out
	}

	private fun writeItemKeyList(buf: ByteBuf, list: List<ItemKey2>) {
		ByteBufUtils.writeVarInt(buf, list.size, VAR_INT_MAX_LENGTH)
		list.forEach { ItemKeyCodec.write(buf, it) }
	}

	private fun readItemKeyList(buf: ByteBuf, limit: Int): List<ItemKey2> {
		val size = ByteBufUtils.readVarInt(buf, VAR_INT_MAX_LENGTH)
		val out = ArrayList<ItemKey2>(size.coerceAtMost(limit).coerceAtLeast(0))
		repeat(size) {
			val item = ItemKeyCodec.read(buf)
			// Item corrupto/vacio: mismo motivo que ShopSearchPref, se salta sin persistirlo.
			if (out.size < limit && isValidItemRef(item)) out += item
		}
		return out
	}

	private fun writeItemPairList(buf: ByteBuf, list: List<BulkSearchPref>) {
		ByteBufUtils.writeVarInt(buf, list.size, VAR_INT_MAX_LENGTH)
		list.forEach { writeItemPair(buf, it) }
	}

	private fun readItemPairList(buf: ByteBuf, limit: Int): List<BulkSearchPref> {
		val size = ByteBufUtils.readVarInt(buf, VAR_INT_MAX_LENGTH)
		val out = ArrayList<BulkSearchPref>(size.coerceAtMost(limit).coerceAtLeast(0))
		repeat(size) {
			val p = readItemPair(buf)
			// Par corrupto/vacio: mismo motivo que ShopSearchPref, se salta sin persistirlo.
			if (out.size < limit && isValidItemPair(p)) out += p
		}
		return out
	}

	// --- MarketPrefs ⇄ NBT ---

	/**
	 * Serializes [MarketPrefs] as a versioned NBTTagCompound.
	 */
	fun toNbt(prefs: MarketPrefs): NBTTagCompound {
		val c = NBTTagCompound()
		// Only the NBT form stores the version and the owner and pair lists. ignoredPairsCap is
		// not written here.
		c.func_74768_a(VERSION_KEY, VERSION)
		c.func_74782_a(FAVOURITES_KEY, stringsToNbt(prefs.favouriteTraders))
		c.func_74782_a(IGNORED_WARPS_KEY, stringsToNbt(prefs.ignoredWarps))
		c.func_74782_a(SHOPS_FAV_KEY, shopSlotsToNbt(prefs.savedShopSearches))
		c.func_74782_a(SHOPS_RECENT_KEY, shopSlotsToNbt(prefs.recentShopSearches))
		c.func_74782_a(BULK_FAV_KEY, itemPairsToNbt(prefs.savedBulkSearches))
		c.func_74782_a(BULK_RECENT_KEY, itemPairsToNbt(prefs.recentBulkSearches))
		// Ignored Owners + Ignored Transactions
		c.func_74782_a(IGNORED_OWNERS_KEY, stringsToNbt(prefs.ignoredOwners))
		c.func_74782_a(IGNORED_PAIRS_KEY, tradesToNbt(prefs.ignoredPairs))
		return c
	}

	/**
	 * Deserialize [MarketPrefs] from NBTTagCompound. If the version is not
	 * compatible, returns empty prefs.
	 */
	fun fromNbt(c: NBTTagCompound): MarketPrefs {
		// A missing "v" reads as 0 and therefore falls back to the defaults.
		val version = c.func_74762_e(VERSION_KEY)
		if (version != VERSION) return MarketPrefs.DEFAULT
		// ignoredPairsCap is not passed, so it takes the constructor's value instead of anything
		// from storage.
		return MarketPrefs(
			favouriteTraders = stringsFromNbt(c, FAVOURITES_KEY, 30),
			ignoredWarps = stringsFromNbt(c, IGNORED_WARPS_KEY, 50),
			savedShopSearches = shopSlotsFromNbt(c, SHOPS_FAV_KEY, 10),
			recentShopSearches = shopSlotsFromNbt(c, SHOPS_RECENT_KEY, 5),
			savedBulkSearches = itemPairsFromNbt(c, BULK_FAV_KEY, 10),
			recentBulkSearches = itemPairsFromNbt(c, BULK_RECENT_KEY, 5),
			ignoredOwners = stringsFromNbt(c, IGNORED_OWNERS_KEY, 50),
			ignoredPairs = tradesFromNbt(c, IGNORED_PAIRS_KEY, 2000)
		)
	}

	private fun tradesToNbt(list: List<CursorPair>): NBTTagList = NBTTagList().also { tag ->
		list.forEach { t ->
			tag.func_74742_a(NBTTagCompound().apply {
				func_74782_a("give", ItemKeyCodec.toNbt(t.first))
				func_74782_a("want", ItemKeyCodec.toNbt(t.second))
			})
		}
	}

	private fun tradesFromNbt(c: NBTTagCompound, key: String, limit: Int): List<CursorPair> {
		// A missing key, or a list of another tag type, gives an empty list, so an absent section
		// decodes to no entries.
		val tag = c.func_150295_c(key, 10)
		val out = ArrayList<CursorPair>(tag.func_74745_c().coerceAtMost(limit))
		repeat(tag.func_74745_c()) { i ->
			val compound = tag.func_150305_b(i)
			val t = CursorPair(
				ItemKeyCodec.fromNbt(compound.func_74775_l("give")),
				ItemKeyCodec.fromNbt(compound.func_74775_l("want"))
			)
			// Entrada corrupta o par redundante -> se salta sin contar contra el tope.
			if (out.size < limit && isValidTrade(t)) out += t
		}
		return out
	}

	private fun stringsToNbt(list: List<String>): NBTTagList =
		NBTTagList().also { tag -> list.forEach { tag.func_74742_a(NBTTagString(it)) } }

	private fun stringsFromNbt(c: NBTTagCompound, key: String, limit: Int): List<String> {
		// Each string-list section decodes with the same limit and validity check as the packet
		// form.
		val tag = c.func_150295_c(key, 8) // 8 = NBTTagString
		val out = ArrayList<String>(tag.func_74745_c().coerceAtMost(limit))
		for (i in 0 until tag.func_74745_c()) {
			val s = tag.func_150307_f(i)
			// Entrada corrupta: se salta sin contar contra el tope, para no "comerse"
			// slots buenos que vengan despues en la lista.
			if (out.size < limit && isValidString(s)) out += s
		}
		return out
	}

	private fun shopSlotsToNbt(list: List<ShopSearchPref>): NBTTagList = NBTTagList().also { tag ->
		list.forEach { s ->
			val c = ItemKeyCodec.toNbt(s.category).apply {
				func_74774_a("side", s.mode)
				s.filter?.let { func_74782_a("other", ItemKeyCodec.toNbt(it)) }
			}
			tag.func_74742_a(c)
		}
	}

	private fun shopSlotsFromNbt(c: NBTTagCompound, key: String, limit: Int): List<ShopSearchPref> {
		val tag = c.func_150295_c(key, 10) // 10 = NBTTagCompound
		val out = ArrayList<ShopSearchPref>(tag.func_74745_c().coerceAtMost(limit))
		for (i in 0 until tag.func_74745_c()) {
			val compound = tag.func_150305_b(i)
			val s = ShopSearchPref(
				category = ItemKeyCodec.fromNbt(compound),
				mode = compound.func_74771_c("side"),
				filter = if (compound.func_150297_b("other", 10)) ItemKeyCodec.fromNbt(compound.func_74775_l("other")) else null
			)
			// Side invalido o item invalido: mismo criterio que en el ByteBuf.
			if (out.size < limit && s.matchesMode() && isValidItemRef(s.category)) out += s
		}
		return out
	}

	private fun itemPairsToNbt(list: List<BulkSearchPref>): NBTTagList = NBTTagList().also { tag ->
		list.forEach { p ->
			val c = ItemKeyCodec.toNbt(p.item).apply {
				// Just as with shop slots, the alternate item sits inside the main item's compound
				// under "other".
				p.alternate?.let { func_74782_a("other", ItemKeyCodec.toNbt(it)) }
			}
			tag.func_74742_a(c)
		}
	}

	private fun itemPairsFromNbt(c: NBTTagCompound, key: String, limit: Int): List<BulkSearchPref> {
		val tag = c.func_150295_c(key, 10) // 10 = NBTTagCompound
		val out = ArrayList<BulkSearchPref>(tag.func_74745_c().coerceAtMost(limit))
		for (i in 0 until tag.func_74745_c()) {
			val compound = tag.func_150305_b(i)
			val p = BulkSearchPref(
				item = ItemKeyCodec.fromNbt(compound),
				alternate = if (compound.func_150297_b("other", 10)) ItemKeyCodec.fromNbt(compound.func_74775_l("other")) else null
			)
			// Par corrupto/vacio: mismo criterio que ShopSearchPref.
			if (out.size < limit && isValidItemPair(p)) out += p
		}
		return out
	}

	// --- validation ---

	/** Non-empty string of at most 64 characters. */
	fun isValidString(s: String): Boolean = s.isNotEmpty() && s.length <= 64

	/** Valid reference ItemKey2: non-empty id of at most 256 characters and meta >= 0. */
	fun isValidItemRef(k: ItemKey2): Boolean =
		k.itemId.isNotEmpty() && k.itemId.length <= 256 && k.meta >= 0

	/** Item pair valid: valid main item and validated optional partner.*/
	fun isValidItemPair(p: BulkSearchPref): Boolean {
		val other = p.alternate
		// A null alternate is valid, and a present one must pass the same check as the main item.
		return isValidItemRef(p.item) && (other == null || isValidItemRef(other))
	}

	/** CursorPair valid: both sides legitimate and different. */
	fun isValidTrade(t: CursorPair): Boolean =
		isValidItemRef(t.first) && isValidItemRef(t.second) && t.first != t.second
}
