/*
 * A machine block that holds one world-type item in its tile and shows that item's variant through
 * a block-state property read from the tile. A right-click with a world-type item puts the item in
 * an empty collector. A sneaking, empty-handed click gives the stored stack to the player.
 * Breaking the block drops the stored stack. The block glows while its active property is set.
 */
package unnamed;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.nikitavov.starngelib.api.block.StrangeLibProperties;

public class ParticleCollectorBlock extends BlockMachineBase<ParticleCollectorTile> {
    /**
     * This property comes from the tile in func_176221_a each time the state is built, not from
     * block metadata.
     */
    public static final IProperty<WorldVariant> WORLD_TYPE = PropertyEnum.func_177709_a("world_type", WorldVariant.class);

    public ParticleCollectorBlock() {
        super("particlecollector");
        this.guiId = 4;
        this.field_149786_r = 4;
        this.setTileProvider(ParticleCollectorTile::new);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        // The state holds three properties: facing, active and world type.
        return new BlockStateContainer.Builder(this).add(new IProperty[]{StrangeLibProperties.FACING, StrangeLibProperties.ACTIVE, WORLD_TYPE}).build();
    }

    public IBlockState func_176221_a(IBlockState state, IBlockAccess access, BlockPos pos) {
        TileEntity tile = access.func_175625_s(pos);
        if (tile instanceof ParticleCollectorTile) {
            return state.func_177226_a(WORLD_TYPE, ((ParticleCollectorTile)tile).getWorldType());
        }
        return state;
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        ItemStack held = player.func_184614_ca();
        if (held.func_77973_b() instanceof WorldTypeItem) {
            int damage = held.func_77960_j();
            // The empty and unknown variants are refused, and false lets the click go on to normal
            // item handling.
            if (damage == WorldVariant.EMPTY.getMeta() || damage == WorldVariant.UNKNOWN.getMeta()) {
                return false;
            }
            // On the client the click is only marked as handled, and the server makes the change.
            if (world.field_72995_K) {
                return true;
            }
            TileEntity te = world.func_175625_s(pos);
            if (te instanceof ParticleCollectorTile) {
                ParticleCollectorTile collector = (ParticleCollectorTile)te;
                // The item is only inserted when the collector is empty. A click on a full
                // collector is still consumed, and nothing is swapped.
                if (collector.getStack().func_190926_b()) {
                    // The tile gets a copy, so it never shares the ItemStack instance held by the
                    // player.
                    collector.setStack(held.func_77946_l());
                    held.func_190918_g(1);
                }
                return true;
            }
        }
        if (player.func_70093_af()) {
            // The stored stack is only handed out on the server, with an empty hand and a
            // non-empty collector. If the inventory can't take it, it is spawned as an item entity
            // at the player's position.
            if (!world.field_72995_K && held.func_190926_b() && world.func_175625_s(pos) instanceof ParticleCollectorTile collector && !collector.getStack().func_190926_b()) {
                ItemStack stored = collector.getStoredStack();
                if (!player.func_191521_c(stored)) {
                    world.func_72838_d(new EntityItem(world, player.field_70165_t, player.field_70163_u, player.field_70161_v, stored));
                }
            }
            // A sneaking click is always consumed, even when nothing is handed out, so the base
            // machine handling never runs for it.
            return true;
        }
        return super.func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ);
    }

    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof ParticleCollectorTile) {
            // The tile is read before the super call, which can remove it. Otherwise the stored
            // stack would be lost when the block breaks.
            ItemStack stored = ((ParticleCollectorTile)tile).getStoredStack();
            InventoryHelper.func_180173_a(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), stored);
        }
        super.func_180663_b(world, pos, state);
    }

    /**
     * Returning false keeps the game from treating the block as a solid, full cube when culling
     * neighbours and lighting.
     */
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.MODEL;
    }

    @SideOnly(value=Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

    public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos) {
        // The block gives light level 10 while active and 0 otherwise.
        return (Boolean)state.func_177229_b((IProperty)StrangeLibProperties.ACTIVE) != false ? 10 : 0;
    }
}
