// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: block whose tile entity comes from a (World, IBlockState) provider.
package ru.nikitavov.starngelib.api.block.tileBlock;

import java.util.function.BiFunction;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import ru.nikitavov.starngelib.api.block.CustomBlock;

public class BlockForTile<T extends TileEntity> extends CustomBlock {
    protected BiFunction<World, IBlockState, T> tileProvider;

    public BlockForTile(String modId, CreativeTabs tab, String name, Material material) {
        super(modId, tab, name, material);
    }

    public void setTileProvider(BiFunction<World, IBlockState, T> tileProvider) {
        this.tileProvider = tileProvider;
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return tileProvider != null;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return tileProvider == null ? null : tileProvider.apply(world, state);
    }
}
