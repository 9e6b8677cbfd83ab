/*
 * Builds a fixed set of outposts with their offers on first access and filters them against an
 * OfferQuery. The query's side decides which end of a Span is the buyer's and which is the
 * seller's. The buyer end is tested against the query's BlockFilter, and the seller end must be a
 * stack matching the query's meta stack. filterOffers narrows one outpost's offers, while
 * listingsWithOffer keeps the outposts that have at least one matching offer.
 */
package unnamed

import net.minecraft.enchantment.EnchantmentData
import net.minecraft.init.Enchantments
import net.minecraft.init.Items
import net.minecraft.init.PotionTypes
import net.minecraft.item.ItemEnchantedBook
import net.minecraft.item.ItemStack
import net.minecraft.potion.PotionUtils

object OutpostTrades {
    private val enchantedBook: ItemStack by lazy {
        ItemStack(Items.field_151134_bR).also {
            ItemEnchantedBook.func_92115_a(it, EnchantmentData(Enchantments.field_185305_q, 5))
        }
    }

    private val sword: ItemStack by lazy {
        ItemStack(Items.field_151046_w).also {
            it.func_77966_a(Enchantments.field_185308_t, 3)
            it.func_77966_a(Enchantments.field_185307_s, 3)
        }
    }

    private val tool: ItemStack by lazy {
        ItemStack(Items.field_151048_u).also {
            it.func_77966_a(Enchantments.field_185302_k, 5)
        }
    }

    private val potion: ItemStack by lazy {
        PotionUtils.func_185188_a(ItemStack(Items.field_151068_bn), PotionTypes.field_185223_F)
    }

    val listings: List<TradeOutpost> by lazy {
        buildOutposts()
    }

    fun stacksMatch(input: ItemStack, target: ItemStack): Boolean {
        return ItemStack.func_179545_c(input, target)
    }

    /**
     * For SELLS the buyer end is offer.to and for any other side it is offer.from; sellerSideOf
     * mirrors this.
     */
    fun buyerSideOf(offer: Span, side: Side): TradeValue {
        return if (side == Side.SELLS) offer.to else offer.from
    }

    fun sellerSideOf(offer: Span, side: Side): TradeValue {
        return if (side == Side.SELLS) offer.from else offer.to
    }

    private fun matchesStack(input: TradeValue, stack: ItemStack): Boolean {
        return input is TradeValue.Stack && stacksMatch(input.stack, stack)
    }

    /**
     * Borealics accepts any Amount value whatever its count, while Item requires a Stack.
     */
    private fun matchesSide(input: TradeValue, target: BlockFilter): Boolean {
        return when (target) {
            is BlockFilter.Any -> true
            is BlockFilter.Item -> matchesStack(input, target.stack)
            is BlockFilter.Borealics -> input is TradeValue.Amount
        }
    }

    /**
     * Example: Span(Stack(A), Amount(5)) with side SELLS gives buyer end Amount(5) and seller end
     * Stack(A), so filter Borealics with meta A matches; a seller end that is an Amount never
     * matches.
     */
    fun matches(offer: Span, selection: OfferQuery): Boolean {
        val buyerSide = buyerSideOf(offer, selection.side)
        val sellerSide = sellerSideOf(offer, selection.side)
        return matchesSide(buyerSide, selection.stack) && matchesStack(sellerSide, selection.meta)
    }

    fun filterOffers(listing: TradeOutpost, selection: OfferQuery): List<Span> {
        return listing.offers.filter { matches(it, selection) }
    }

    fun listingsWithOffer(selection: OfferQuery): List<TradeOutpost> {
        return listings.filter { it.offers.any { offer -> matches(offer, selection) } }
    }

    private fun pairedOffer(buySide: ItemStack, sellSide: ItemStack, amount: Int = 0): Span {
        return Span(TradeValue.Stack(buySide), TradeValue.Stack(sellSide), amount)
    }

    /**
     * Puts the stack on the from end and the count on the to end; stackedOffer swaps them.
     */
    private fun countedOffer(stack: ItemStack, count: Long): Span {
        return Span(TradeValue.Stack(stack), TradeValue.Amount(count))
    }

    private fun stackedOffer(count: Long, stack: ItemStack): Span {
        return Span(TradeValue.Amount(count), TradeValue.Stack(stack))
    }
}
