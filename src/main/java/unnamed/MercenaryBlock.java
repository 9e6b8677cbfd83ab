/*
 * Block for the mercenary bank, a multiblock machine whose shape and contents live in
 * MercenaryBankTileEntity. Placement first checks that every part position is replaceable and free
 * of entities, then tells the new tile to form the multiblock. Collision, ray tracing and the
 * selection box are all delegated to that tile whenever one is present, falling back to the normal
 * block behaviour otherwise. Breaking on the server ejects the contents and disassembles the
 * structure before the superclass break logic runs.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class MercenaryBlock extends BlockMachineBase<MercenaryBankTileEntity> {

    public MercenaryBlock() {
        // The name passed here also appears in the translation keys used for the tooltip.
        super("mercenaries");
        guiId = 27;
        // Each placed block gets a fresh MercenaryBankTileEntity from this factory.
        setTileProvider(MercenaryBankTileEntity::new);

        // Zero opacity lets light pass through the block.
        func_149713_g(0);
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Nonnull
    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        // The block draws no static model; this render type leaves drawing to an animated or
        // tile-entity renderer.
        return EnumBlockRenderType.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public int func_149717_k(IBlockState state) {
        return 0;
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        super.func_180633_a(world, pos, state, placer, stack);
        // The tile can be missing or of another type, so forming is skipped rather than failing.
        MercenaryBankTileEntity bank = getTile(world, pos);
        if (bank != null) bank.formMultiblock();
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // A sneaking player's click is not handled here, so it falls through to normal item use
        // instead of opening the machine's GUI.
        if (player.func_70093_af()) return false;

        return super.func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_190948_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_190948_a(stack, worldIn, tooltip, flagIn);

        tooltip.add(I18n.func_135052_a("tile.borealisexpansion.mercenaries.desc0"));
        tooltip.add(I18n.func_135052_a("tile.borealisexpansion.mercenaries.desc1"));
    }

    @Nullable
    private static MercenaryBankTileEntity getTile(IBlockAccess access, BlockPos pos) {
        // Returns null both when there is no tile and when the tile is a different class.
        final TileEntity ent = access.func_175625_s(pos);
        return ent instanceof MercenaryBankTileEntity ? (MercenaryBankTileEntity) ent : null;
    }

    @Override
    public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean p_185477_7_) {
        MercenaryBankTileEntity on = getTile(worldIn, pos);
        if (on != null) {
            // The same pos is passed for both arguments, so the tile computes the boxes relative
            // to this block.
            on.addCollisionBoxes(pos, pos, entityBox, collidingBoxes, entityIn);
            return;
        }
        super.func_185477_a(state, worldIn, pos, entityBox, collidingBoxes, entityIn, p_185477_7_);
    }

    @Nullable
    @Override
    public RayTraceResult func_180636_a(IBlockState state, @Nonnull World worldIn, @Nonnull BlockPos pos, @Nonnull Vec3d start, @Nonnull Vec3d end) {
        MercenaryBankTileEntity on = getTile(worldIn, pos);
        if (on != null) {
            // The tile answers the trace so hits land on the multiblock's shape rather than on a
            // single cube.
            return on.rayTrace(pos, pos, start, end);
        }
        return super.func_180636_a(state, worldIn, pos, start, end);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public AxisAlignedBB func_180640_a(IBlockState state, World source, BlockPos pos) {
        MercenaryBankTileEntity on = getTile(source, pos);
        if (on != null) {
            // Outlines the whole structure so it highlights as one unit.
            return MultiblockBounds.getSelectedBox(on, pos, pos);
        }
        return super.func_180640_a(state, source, pos);
    }

    @Override
    public boolean func_176196_c(World worldIn, BlockPos pos) {
        // Each offset in PART_OFFSETS is added to pos, and placement fails if any of those blocks
        // cannot be replaced.
        if (!super.func_176196_c(worldIn, pos)) return false;
        for (BlockPos offset : MercenaryBankTileEntity.PART_OFFSETS) {
            BlockPos at = pos.func_177971_a(offset);
            IBlockState st = worldIn.func_180495_p(at);
            if (!st.func_177230_c().func_176200_f(worldIn, at)) return false;
        }

        // The box spans x-1 to x+2, y to y+3 and z-1 to z+2, a 3x3x3 volume centred on pos
        // horizontally; at pos (10,64,10) it runs from (9,64,9) to (12,67,12), and any entity
        // inside it blocks placement.
        return worldIn.func_72839_b(null, new AxisAlignedBB(pos.func_177958_n() - 1, pos.func_177956_o(), pos.func_177952_p() - 1,
                pos.func_177958_n() + 2, pos.func_177956_o() + 3, pos.func_177952_p() + 2)).isEmpty();
    }

    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        // Runs only on the server, so items are dropped once and not duplicated on the client.
        if (!world.field_72995_K) {
            final TileEntity tile = world.func_175625_s(pos);
            if (tile instanceof MercenaryBankTileEntity) {
                ((MercenaryBankTileEntity) tile).ejectContents();
                ((MercenaryBankTileEntity) tile).disassemble();
            }
        }

        // The tile is looked up and handled before this call so it is still reachable when
        // contents are ejected.
        super.func_180663_b(world, pos, state);
    }
}
