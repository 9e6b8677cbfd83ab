// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: block with metadata variants and a subtype item block.
package ru.nikitavov.starngelib.api.block.subBlock;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemBlock;

import ru.nikitavov.starngelib.api.block.CustomBlock;

public class CustomSubBlock extends CustomBlock {
    public CustomSubBlock(String modId, CreativeTabs tab, String name, Material material) {
        super(modId, tab, name, material);
    }

    /** The property holding the variant; null when the subclass keeps its variant elsewhere. */
    protected PropertyInteger getVariantProperty() {
        return null;
    }

    @Override
    public ItemBlock createItemBlock() {
        return new CustomItemBlock(this, 0, 15);
    }
}
