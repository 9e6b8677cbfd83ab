/*
 * Block entity that holds the state of one auction display. The item up for bid, the current and
 * next bid, the bidder and the end time are synced to clients, while only the auction id is saved.
 * All three constructors end in the id constructor. The Forge Optional annotation strips the
 * AuctionListener interface when the megaserver mod is absent.
 */
package unnamed;

import gg.borealis.megaserver.forge.api.auction.AuctionListener;

import javax.annotation.Nonnull;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Optional;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.nikitavov.starngelib.api.annotation.FieldProvide;
import ru.nikitavov.starngelib.api.tile.TileWithComponent;
import ru.nikitavov.starngelib.util.reflection.TypeProvider;

@Optional.Interface(
        iface = "gg.borealis.megaserver.forge.api.auction.AuctionListener",
        modid = "megaserver", striprefs = true)
public class AuctionTileEntity extends TileWithComponent implements AuctionListener {

    @FieldProvide(type = TypeProvider.SYNCING)
    @Getter @Setter
    private ItemStack currentlyBidding = ItemStack.field_190927_a;

    @FieldProvide(type = TypeProvider.SYNCING)
    @Getter @Setter
    private int currentBid;

    @FieldProvide(type = TypeProvider.SYNCING)
    @Getter @Setter
    private String currentBidder = "";

    @FieldProvide(type = TypeProvider.SYNCING)
    @Getter @Setter
    private int nextBid;

    @FieldProvide(type = TypeProvider.SYNCING)
    @Getter @Setter
    private long auctionEndsAt;

    @FieldProvide(type = TypeProvider.SAVE)
    @Getter @Setter
    private int auctionId;

    public AuctionTileEntity() {
        // -1 marks an entity created without a block state to read an id from.
        this(-1);
    }

    public AuctionTileEntity(World world, IBlockState state) {
        // Takes the id from the block's AuctionBlock.idProperty value.
        this(state.func_177229_b(AuctionBlock.idProperty));
    }

    public AuctionTileEntity(int auctionId) {
        this.auctionId = auctionId;
    }

    @Override
    protected void initCapability() {}

    @SideOnly(Side.CLIENT)
    @Nonnull
    public AxisAlignedBB getRenderBoundingBox() {
        final float offset = 3.0f;
        // The low corner is offset by (-3, 0, -3) and the high corner by (4, 5.5, 4). The box
        // therefore reaches three blocks past the block's own column on every horizontal side and
        // 5.5 blocks upward.
        return new AxisAlignedBB(func_174877_v().func_177963_a(-offset, 0, -offset), func_174877_v().func_177963_a(offset + 1, 5.5, offset + 1));
    }
}
