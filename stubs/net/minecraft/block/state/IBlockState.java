// Stand-in for Minecraft 1.12.2 (with Forge additions): a block with property values.
package net.minecraft.block.state;

import com.google.common.collect.ImmutableMap;
import java.util.Collection;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public interface IBlockState {
    Collection<IProperty<?>> func_177227_a();

    <T extends Comparable<T>> T func_177229_b(IProperty<T> property);

    <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value);

    <T extends Comparable<T>> IBlockState func_177231_a(IProperty<T> property);

    ImmutableMap<IProperty<?>, Comparable<?>> func_177228_b();

    Block func_177230_c();

    default Material func_185904_a() { return func_177230_c().func_149688_o(this); }

    default boolean func_185913_b() { return func_177230_c().func_149730_j(this); }

    default boolean func_185914_p() { return func_177230_c().func_149662_c(this); }

    default boolean func_185917_h() { return func_177230_c().func_149686_d(this); }

    default int func_185891_c() { return func_177230_c().func_149717_k(this); }

    default int func_185906_d() { return func_177230_c().func_149750_m(this); }

    default int getLightValue(IBlockAccess world, BlockPos pos) { return func_177230_c().getLightValue(this, world, pos); }

    default float func_185887_b(World world, BlockPos pos) { return func_177230_c().func_176195_g(this, world, pos); }

    default float func_185903_a(EntityPlayer player, World world, BlockPos pos) {
        return func_177230_c().func_180647_a(this, player, world, pos);
    }

    default IBlockState func_185899_b(IBlockAccess world, BlockPos pos) { return func_177230_c().func_176221_a(this, world, pos); }

    default AxisAlignedBB func_185900_c(IBlockAccess world, BlockPos pos) { return func_177230_c().func_185496_a(this, world, pos); }

    default AxisAlignedBB func_185890_d(IBlockAccess world, BlockPos pos) { return func_177230_c().func_180646_a(this, world, pos); }

    default net.minecraft.util.math.RayTraceResult func_185910_a(World world, BlockPos pos, net.minecraft.util.math.Vec3d start, net.minecraft.util.math.Vec3d end) {
        return func_177230_c().func_180636_a(this, world, pos, start, end);
    }

    default EnumBlockRenderType func_185901_i() { return func_177230_c().func_149645_b(this); }

    default IBlockState func_185907_a(Rotation rotation) { return func_177230_c().func_185499_a(this, rotation); }

    default boolean isSideSolid(IBlockAccess world, BlockPos pos, EnumFacing side) { return func_177230_c().isSideSolid(this, world, pos, side); }

    default boolean isNormalCube() { return func_185904_a().func_76218_k() && func_185917_h(); }
}
