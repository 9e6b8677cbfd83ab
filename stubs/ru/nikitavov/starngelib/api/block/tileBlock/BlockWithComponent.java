// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: block of a component tile; the harvested item keeps the tile's savable components, other inventories spill.
package ru.nikitavov.starngelib.api.block.tileBlock;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import ru.nikitavov.starngelib.api.tile.TileWithComponent;
import ru.nikitavov.starngelib.core.component.InventoryComponent;

public class BlockWithComponent<T extends TileWithComponent> extends BlockForTile<T> {
    public BlockWithComponent(String modId, CreativeTabs tab, String name, Material material) {
        super(modId, tab, name, material);
    }

    /** The item a harvested block of this state becomes (before the tile data is added). */
    public ItemStack getHarvestStack(IBlockState state) {
        return new ItemStack(this, 1, func_180651_a(state));
    }

    @Override
    public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity te, ItemStack tool) {
        if (te instanceof TileWithComponent tile) {
            ItemStack drop = getHarvestStack(state);
            NBTTagCompound tag = new NBTTagCompound();
            tile.storeTileToNbt(this, tag);
            if (!tag.func_82582_d()) drop.func_77982_d(tag);
            Block.func_180635_a(world, pos, drop);
            return;
        }
        super.func_180657_a(world, player, pos, state, te, tool);
    }

    /** Spills the inventories that do not travel with the item before the tile goes. */
    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        TileEntity te = world.func_175625_s(pos);
        if (te instanceof TileWithComponent tile && !world.field_72995_K) {
            for (InventoryComponent inventory : tile.getComponents(InventoryComponent.class)) {
                for (ItemStack stack : inventory.getContents()) Block.func_180635_a(world, pos, stack.func_77946_l());
                inventory.clear();
            }
        }
        super.func_180663_b(world, pos, state);
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        super.func_180633_a(world, pos, state, placer, stack);
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null) return;
        TileEntity te = world.func_175625_s(pos);
        if (te instanceof TileWithComponent tile) tile.loadTileFromNbt(tag);
    }
}
