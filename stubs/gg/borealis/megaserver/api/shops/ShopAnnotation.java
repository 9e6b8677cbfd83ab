// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): per-item count of shops selling and buying it.
package gg.borealis.megaserver.api.shops;

public class ShopAnnotation {
    private final String item;
    private final int sells;
    private final int buys;

    public ShopAnnotation(String item, int sells, int buys) {
        this.item = item;
        this.sells = sells;
        this.buys = buys;
    }

    public String getItem() {
        return item;
    }

    public int getSells() {
        return sells;
    }

    public int getBuys() {
        return buys;
    }

    @Override
    public String toString() {
        return "ShopAnnotation{" + "item=" + item + ", " + "sells=" + sells + ", " + "buys=" + buys + "}";
    }
}
