/*
 * Defines a block whose integer property id, 0 or 1, picks the auction a player bids in by
 * clicking it. The id doubles as block metadata, as the item damage of harvest and creative
 * stacks, and as item-block metadata, so each variant keeps its id from placement to drop. A click
 * that finds an AuctionTileEntity at the position sends that id, with values read from the player,
 * to the auction API.
 */
package unnamed;

import gg.borealis.megaserver.api.Api;

import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;

public class AuctionBlock extends BorealisBlock<AuctionTileEntity> {

    /**
     * The range is 0 to 1 inclusive, which the creative loop bound of 2 and the extra model for
     * id=1 both assume.
     */
    public static final PropertyInteger idProperty = PropertyInteger.func_177719_a("id", 0, 1);

    public AuctionBlock() {
        super("auction");
        setTileProvider(AuctionTileEntity::new);
        func_180632_j(this.func_176223_P().func_177226_a(idProperty, 0));
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // The id itself serves as metadata, and the method below turns meta back into a state, so
        // the two variants map one-to-one onto 0 and 1.
        return state.func_177229_b(idProperty);
    }

    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P().func_177226_a(idProperty, meta);
    }

    @Override
    public ItemStack getHarvestStack(IBlockState state) {
        // The harvested stack carries the id as item damage, so breaking a variant 1 block yields
        // a damage 1 item.
        return new ItemStack(this, 1, state.func_177229_b(idProperty));
    }

    @Override
    public int func_180651_a(IBlockState state) {
        return state.func_177229_b(idProperty);
    }

    @Override
    public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> list) {
        // One stack per id value, 0 and 1, matching the property range.
        for (int i = 0; i < 2; i++)
            list.add(new ItemStack(this, 1, i));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, idProperty);
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        TileEntity te = world.func_175625_s(pos);
        // Without the auction tile entity the click is not handled; with it, true is returned even
        // when the branch below skips the bid.
        if (!(te instanceof AuctionTileEntity))
            return false;
        if (!world.field_72995_K) {
            placeBid(state.func_177229_b(idProperty), player);
        }
        return true;
    }

    private void placeBid(Integer auctionId, EntityPlayer player) {
        // Forwards the auction id and two values taken from the player to the auction service
        // obtained from Api.
        Api.auction().placeBid(auctionId, player.func_110124_au(), player.func_70005_c_());
    }

    @Override
    public void registryAdditionalModels() {
        super.registryAdditionalModels();
        // Points item meta 1 at the id=1 variant of the block's model.
        ModelLoader.setCustomModelResourceLocation(itemBlock, 1, new ModelResourceLocation(getRegistryName(), "id=1"));
    }

    @Override
    public ItemBlock createItemBlock() {
        // The anonymous item block returns each damage value unchanged as metadata, so damage 0
        // and 1 place the matching id state.
        ItemBlock itemBlock = new ItemBlock(this) {
            @Override
            public int func_77647_b(int meta) {
                return meta;
            }

            @Override
            public boolean func_77614_k() {
                return true;
            }
        };

        return itemBlock;
    }
}
