/*
 * Tile-backed portal block that fills several positions around itself. Its metadata packs a
 * horizontal facing and an active flag. Placing it from the item first checks that every rotated
 * offset is inside the world's height range and replaceable. The placed-by hook then stores the
 * placer's facing and, on the server, asks PortalTileEntity to assemble the multiblock. Collision
 * comes from the tile entity when one exists, and an unsneaking right-click opens GUI 24 on the
 * server.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.jetbrains.annotations.NotNull;

import ru.nikitavov.starngelib.api.block.StrangeLibProperties;
import ru.nikitavov.starngelib.api.block.tileBlock.BlockForTile;

public class MapPortalBlock extends BlockForTile<PortalTileEntity> {
    public MapPortalBlock() {
        super("borealisexpansion", ExpansionMod.instance.getDefaultCreativeTab(), "map_portal",  Material.field_151573_f);
        tileProvider = PortalTileEntity::new;
        func_149711_c(5f);
        func_149752_b(10f);
        setHarvestLevel("pickaxe", 2);
        func_149672_a(SoundType.field_185852_e);
        func_149713_g(0);
        // Default state is facing NORTH and inactive.
        func_180632_j(((func_176223_P().func_177226_a(StrangeLibProperties.FACING, EnumFacing.NORTH)))
            .func_177226_a(StrangeLibProperties.ACTIVE, false));
    }
    
    @Override
    public int func_176201_c(IBlockState state) {
        // The low two bits hold the facing's func_176736_b value and bit value 4 holds ACTIVE; for
        // example, value 2 while active gives 2|4 = 6. This round-trips with func_176203_a only
        // while that value stays within 0..3.
        return ((EnumFacing) state.func_177229_b(StrangeLibProperties.FACING)).func_176736_b() |
            (((Boolean) state.func_177229_b(StrangeLibProperties.ACTIVE)) ? 4 : 0);
    }
    
    @NotNull
    @Override
    public IBlockState func_176203_a(int i) {
        // Decodes the same layout: 6 gives facing func_176731_b(6 & 3 = 2) and ACTIVE true because
        // 6 & 4 is non-zero.
        return func_176223_P()
            .func_177226_a(StrangeLibProperties.FACING, EnumFacing.func_176731_b(i & 3))
            .func_177226_a(StrangeLibProperties.ACTIVE, (i & 4) != 0);
    }
    
    @NotNull
    @Override
    protected BlockStateContainer func_180661_e() {
        // Both properties must be declared here for the func_177226_a calls in this class to
        // accept them.
        return new BlockStateContainer(this, StrangeLibProperties.FACING, StrangeLibProperties.ACTIVE);
    }
    
    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase base, ItemStack stack) {
        // The facing is written before super runs and before the tile assembles, so the multiblock
        // is built in the placer's orientation.
        world.func_180501_a(pos, state.func_177226_a(StrangeLibProperties.FACING, base.func_174811_aO()), 2);
        super.func_180633_a(world, pos, state, base, stack);
        // Assembly runs only when world.field_72995_K is false, so it is never done on the client
        // copy of the world.
        if (!world.field_72995_K) {
            TileEntity entity = world.func_175625_s(pos);
            if (entity instanceof PortalTileEntity) {
                ((PortalTileEntity) entity).assembleMultiblock();
            }
        }
        
    }
    
    @Override
    public boolean func_176196_c(World world, BlockPos pos) {
        if (!super.func_176196_c(world, pos)) {
            return false;
        } else {
            // Only offsets with |x| ≤ 1 and |z| ≤ 1 are checked here, with any y allowed; (1,0,1)
            // is checked, while (2,0,0) is skipped.
            for (BlockPos offset : PortalTileEntity.surroundingPositions) {
                if (Math.abs(offset.func_177958_n()) <= 1 && Math.abs(offset.func_177952_p()) <= 1) {
                    BlockPos target = pos.func_177971_a(offset);
                    if (!world.func_180495_p(target).func_177230_c().func_176200_f(world, target)) {
                        return false;
                    }
                }
            }
            
            return true;
        }
    }
    
    public static boolean canPlaceMultiblock(World world, BlockPos pos, EnumFacing facing) {
        for (BlockPos offset : PortalTileEntity.rotateOffsets(facing)) {
            BlockPos target = pos.func_177971_a(offset);
            // The height check comes first, so a position below 0 or at or above func_72800_K() is
            // rejected before its block state is read.
            if (target.func_177956_o() < 0 || target.func_177956_o() >= world.func_72800_K()) {
                return false;
            }

            // Any rotated offset that is not replaceable blocks the whole multiblock.
            if (!world.func_180495_p(target).func_177230_c().func_176200_f(world, target)) {
                return false;
            }
        }

        return true;
    }
    
    @Override
    public ItemBlock createItemBlock() {
        return new PortalItemBlock(this);
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {

        // When func_70093_af is true the click is not consumed and no GUI opens.
        if (player.func_70093_af()) {
            return false;
        } else {

            if(!world.field_72995_K) {

                // GUI id 24 is opened on the server only, while true is returned on both sides so
                // the click counts as handled.
                player.openGui("borealisexpansion", 24, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
            }

            return true;
        }
    }
    
    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }
    
    @Override
    public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB bb, List<AxisAlignedBB> list, @Nullable Entity entity, boolean isActualState) {
        TileEntity tileEntity = world.func_175625_s(pos);
        if (tileEntity instanceof PortalTileEntity) {
            ((PortalTileEntity) tileEntity).addCollisionBoxes(pos, bb, list, entity);
        } else {
            // Without a PortalTileEntity at pos, the default collision boxes are used.
            super.func_185477_a(state, world, pos, bb, list, entity, isActualState);
        }
        
    }
    
    @Nullable
    @Override
    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess access, BlockPos pos) {
        return field_185505_j;
    }
    
    @Override
    public boolean rotateBlock(World world, BlockPos pos, EnumFacing facing) {
        // Rotation is refused, so the facing stays the one set at placement and matches the
        // assembled multiblock.
        return false;
    }
    
    @Override
    public boolean func_149662_c(@NotNull IBlockState state) {
        return false;
    }
    
    @Override
    public boolean func_149686_d(@NotNull IBlockState state) {
        return false;
    }

    @NotNull
    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.ENTITYBLOCK_ANIMATED;
    }
    
    @Override
    public int func_149717_k(IBlockState state) {
        return 0;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_190948_a(ItemStack stack, @Nullable World world, List<String> list, ITooltipFlag flag) {
        super.func_190948_a(stack, world, list, flag);
        // Adds two localized description lines after whatever super adds.
        list.add(I18n.func_135052_a("tile.borealisexpansion.map_portal.desc0", new Object[0]));
        list.add(I18n.func_135052_a("tile.borealisexpansion.map_portal.desc1", new Object[0]));
    }
    
    public static final class PortalItemBlock extends ItemBlock {
        public PortalItemBlock(MapPortalBlock block) {
            super(block);
        }
        
        @Override
        public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, IBlockState state) {
            // Uses the same func_174811_aO facing that func_180633_a later stores, so the space
            // check matches the orientation the block will get.
            if (!MapPortalBlock.canPlaceMultiblock(world, pos, player.func_174811_aO())) {
                return false;
            } else {
                return super.placeBlockAt(stack, player, world, pos, facing, hitX, hitY, hitZ, state);
            }
        }
    }

}
