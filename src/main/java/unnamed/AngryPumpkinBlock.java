/*
 * Places a facing block whose shape, collision and events come from a MultiblockMachineTileEntity
 * that every instance creates. func_176196_c accepts a position only when five blocks of height
 * fit, every offset in MultiblockMachineTileEntity.PART_OFFSETS passes its func_176200_f check,
 * and no living entity is in a 5x5 box above it. func_180633_a writes the facing and then calls
 * assemble when field_72995_K is false, and func_180663_b calls disassemble before the superclass
 * runs. Collision, ray tracing and the selected box use the tile entity when findTileEntity finds
 * one and the superclass otherwise.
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
import net.minecraft.entity.player.EntityPlayerMP;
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

import org.jetbrains.annotations.NotNull;

import ru.nikitavov.starngelib.api.block.CustomBlock;
import ru.nikitavov.starngelib.api.block.StrangeLibProperties;

import su.selleria.borealisexpansion.halloween.HalloweenEvents;

@SuppressWarnings({"NullableProblems", "deprecation"})
public class AngryPumpkinBlock extends CustomBlock {

    public AngryPumpkinBlock() {
        super("borealisexpansion", ExpansionMod.instance.getDefaultCreativeTab(), "angry_pumpkin", Material.field_151572_C);
        this.func_149711_c(1.5f);
        this.func_149752_b(5f);
        this.setHarvestLevel("axe", 0);
        this.func_149672_a(SoundType.field_185848_a);
        this.func_149713_g(0);
        this.func_149715_a(0.6f);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(StrangeLibProperties.FACING, EnumFacing.NORTH));
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // Facing is the whole meta value; func_176203_a reads back only its low two bits.
        return ((EnumFacing) state.func_177229_b(StrangeLibProperties.FACING)).func_176736_b();
    }

    @NotNull
    @Override
    public IBlockState func_176203_a(int meta) {
        // Masking with 3 keeps any meta in 0..3 before func_176731_b, so 6 becomes 2 and 7 becomes
        // 3.
        return this.func_176223_P().func_177226_a(StrangeLibProperties.FACING, EnumFacing.func_176731_b(meta & 3));
    }

    @NotNull
    @Override
    protected BlockStateContainer func_180661_e() {
        // FACING is the only property, which is why the meta mapping above carries nothing else.
        return new BlockStateContainer(this, StrangeLibProperties.FACING);
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        // A new tile entity is made for each position; every lookup below depends on it being a
        // MultiblockMachineTileEntity.
        return new MultiblockMachineTileEntity();
    }

    @Override
    public boolean func_176196_c(World world, BlockPos pos) {
        if (!super.func_176196_c(world, pos)) {
            return false;
        }
        // Rejects the position when y + 5 exceeds func_72800_K; if that returned 256, y 251 passes
        // (256) and y 252 fails (257).
        if (pos.func_177956_o() + 5 > world.func_72800_K()) {
            return false;
        }
        // One offset whose block fails func_176200_f is enough to reject the whole position.
        for (BlockPos offset : MultiblockMachineTileEntity.PART_OFFSETS) {
            BlockPos dst = pos.func_177971_a(offset);
            if (!world.func_180495_p(dst).func_177230_c().func_176200_f(world, dst)) {
                return false;
            }
        }
        final int range = 2;
        // The box runs from two blocks below pos to three above it in x and z, because max is
        // exclusive; pos x 10 gives 8 to 13, five blocks wide, and it is five blocks tall from
        // pos.
        AxisAlignedBB bb = new AxisAlignedBB(pos.func_177958_n() - range, pos.func_177956_o(), pos.func_177952_p() - range,
                pos.func_177958_n() + range + 1, pos.func_177956_o() + 5, pos.func_177952_p() + range + 1);
        // Any EntityLivingBase inside that box rejects the position.
        return world.func_72872_a(EntityLivingBase.class, bb).isEmpty();
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        // The facing written is func_176734_d of the placer's func_174811_aO, and it is written
        // before the superclass call.
        world.func_180501_a(pos, state.func_177226_a(StrangeLibProperties.FACING, placer.func_174811_aO().func_176734_d()), 2);
        super.func_180633_a(world, pos, state, placer, stack);
        // Assembly happens only when field_72995_K is false, and only after the facing and the
        // superclass call.
        if (!world.field_72995_K) {
            TileEntity tileEntity = world.func_175625_s(pos);
            if (tileEntity instanceof MultiblockMachineTileEntity) {
                ((MultiblockMachineTileEntity) tileEntity).assemble();
            }
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        TileEntity tileEntity = world.func_175625_s(pos);
        if (tileEntity instanceof MultiblockMachineTileEntity) {
            ((MultiblockMachineTileEntity) tileEntity).disassemble();
        }
        // The tile entity is looked up and disassembled before the superclass call.
        super.func_180663_b(world, pos, state);
    }

    @Override
    public boolean rotateBlock(World world, BlockPos pos, EnumFacing axis) {
        // Every rotation request is refused.
        return false;
    }

    @Override
    public boolean func_189539_a(IBlockState state, World world, BlockPos pos, int id, int param) {
        TileEntity tileEntity = world.func_175625_s(pos);
        // Without a tile entity at pos the event is reported as not handled (false).
        return tileEntity != null && tileEntity.func_145842_c(id, param);
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (!world.field_72995_K) {
            TileEntity tileEntity = world.func_175625_s(pos);
            // Because of the && order, openEvent is tried only when a MultiblockMachineTileEntity
            // is present, and sendSyncEvent runs only when openEvent returns false.
            if (tileEntity instanceof MultiblockMachineTileEntity && !openEvent(world, pos, player)) {
                ((MultiblockMachineTileEntity) tileEntity).sendSyncEvent();
            }
        }
        // true is returned on both sides and whatever happened above.
        return true;
    }

    /** Opens the Halloween screen for the player; false when the event is off. */
    private static boolean openEvent(World world, BlockPos pos, EntityPlayer player) {
        // Any player that is not an EntityPlayerMP gets false, so the caller then sends a sync
        // event instead.
        return player instanceof EntityPlayerMP && HalloweenEvents.open((EntityPlayerMP) player);
    }

    @Nullable
    private static MultiblockMachineTileEntity findTileEntity(IBlockAccess world, BlockPos pos) {
        // Returns null for a missing tile entity or one of another type, which sends the three
        // callers below to the superclass.
        TileEntity tileEntity = world.func_175625_s(pos);
        if (tileEntity instanceof MultiblockMachineTileEntity) {
            return (MultiblockMachineTileEntity) tileEntity;
        }
        return null;
    }

    @Override
    public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB mask, List<AxisAlignedBB> result, @Nullable Entity onEntity, boolean actualState) {
        MultiblockMachineTileEntity tileEntity = findTileEntity(world, pos);
        if (tileEntity != null) {
            // pos fills both position arguments, and the superclass boxes are skipped once the
            // tile entity has added its own.
            tileEntity.addCollisionBoxes(pos, pos, mask, result, onEntity);
            return;
        }
        super.func_185477_a(state, world, pos, mask, result, onEntity, actualState);
    }

    @Nullable
    @Override
    public RayTraceResult func_180636_a(IBlockState state, @NotNull World world, @NotNull BlockPos pos, @NotNull Vec3d start, @NotNull Vec3d end) {
        MultiblockMachineTileEntity tileEntity = findTileEntity(world, pos);
        if (tileEntity != null) {
            // The tile entity's result, null included, is returned without ever consulting the
            // superclass.
            return tileEntity.rayTrace(pos, pos, start, end);
        }
        return super.func_180636_a(state, world, pos, start, end);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public AxisAlignedBB func_180640_a(IBlockState state, World world, BlockPos pos) {
        MultiblockMachineTileEntity tileEntity = findTileEntity(world, pos);
        if (tileEntity != null) {
            return MultiblockBounds.getSelectedBox(tileEntity, pos, pos);
        }
        return super.func_180640_a(state, world, pos);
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

    @Override
    @SideOnly(Side.CLIENT)
    public void func_190948_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
        super.func_190948_a(stack, world, tooltip, flag);
        // The localized line is appended after whatever the superclass added, so it comes last.
        tooltip.add(I18n.func_135052_a("tile.borealisexpansion.angry_pumpkin.desc0"));
    }
}
