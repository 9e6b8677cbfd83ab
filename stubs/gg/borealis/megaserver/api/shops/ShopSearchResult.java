// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): shops selling and buying one item.
package gg.borealis.megaserver.api.shops;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShopSearchResult {
    private final List<ShopCard> selling;
    private final List<ShopCard> buying;
    private final boolean sellingTruncated;
    private final boolean buyingTruncated;

    public ShopSearchResult(List<ShopCard> selling, List<ShopCard> buying, boolean sellingTruncated, boolean buyingTruncated) {
        this.selling = selling == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(selling));
        this.buying = buying == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(buying));
        this.sellingTruncated = sellingTruncated;
        this.buyingTruncated = buyingTruncated;
    }

    public List<ShopCard> getSelling() {
        return selling;
    }

    public List<ShopCard> getBuying() {
        return buying;
    }

    public boolean isSellingTruncated() {
        return sellingTruncated;
    }

    public boolean isBuyingTruncated() {
        return buyingTruncated;
    }

    @Override
    public String toString() {
        return "ShopSearchResult{" + "selling=" + selling + ", " + "buying=" + buying + ", " + "sellingTruncated=" + sellingTruncated + ", " + "buyingTruncated=" + buyingTruncated + "}";
    }
}
