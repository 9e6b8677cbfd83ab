// Stand-in for TradeIndex (1.12): a trade block's tile entity, holding what the block reports: its shop and its trades.
package su.selleria.tradeindex.api;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class TradeBlockTile extends TileEntity {
    private final TradeBlockReport report;
    private final List<Trade> trades;

    public TradeBlockTile(TradeBlockReport report, List<Trade> trades) {
        this.report = report;
        this.trades = trades;
    }

    public TradeBlockReport getReport() {
        return report;
    }

    public List<Trade> getTrades() {
        return trades;
    }

    /** One trade of the block: it sells {@code sells} for {@code buys}. */
    public static final class Trade {
        private final ItemStack sells;
        private final ItemStack buys;

        public Trade(ItemStack sells, ItemStack buys) {
            this.sells = sells;
            this.buys = buys;
        }

        public ItemStack getSells() {
            return sells;
        }

        public ItemStack getBuys() {
            return buys;
        }
    }
}
