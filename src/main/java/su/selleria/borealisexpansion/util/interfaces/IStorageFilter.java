/*
 * A storage limit policy that also decides which blocks and items a filter accepts. It is
 * identified by a string and keeps a deprecated material set alongside the match methods.
 */
package su.selleria.borealisexpansion.util.interfaces;

import java.util.Set;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;

public interface IStorageFilter extends ItemStorageLimits {

    String getIdentifier();

    @Deprecated
    Set<Material> getMaterials();

    boolean matchesBlock(IBlockState state);

    boolean matchesItem(ItemStack stack);
}
