package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/** Asks the server to buy a chip listing at the price the player saw. */
public class BuyListingMessage implements IMessage {

    private long chipListingId;
    private long price;

    public BuyListingMessage() {
    }

    public BuyListingMessage(long chipListingId, long price) {
        this.chipListingId = chipListingId;
        this.price = price;
    }

    public long getChipListingId() {
        return chipListingId;
    }

    public long getPrice() {
        return price;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeLong(chipListingId);
        buf.writeLong(price);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        chipListingId = buf.readLong();
        price = buf.readLong();
    }
}
