// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: block named modid:name that queues itself for registration.
package ru.nikitavov.starngelib.api.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemBlock;

import ru.nikitavov.starngelib.api.interfaces.ICustomModel;
import ru.nikitavov.starngelib.registry.RegistryHandler;

public class CustomBlock extends Block implements ICustomModel {
    protected final String modId;
    protected final String name;
    protected ItemBlock itemBlock;

    public CustomBlock(String modId, CreativeTabs tab, String name, Material material) {
        super(material);
        this.modId = modId;
        this.name = name;
        setRegistryName(modId, name);
        func_149663_c(modId + "." + name);
        if (tab != null) func_149647_a(tab);
        RegistryHandler.addBlock(modId, this);
    }

    /** The item form registered with this block. */
    public ItemBlock createItemBlock() {
        return new ItemBlock(this);
    }

    /** Remembers the item form once it is registered. */
    public void setItemBlock(ItemBlock itemBlock) {
        this.itemBlock = itemBlock;
    }

    @Override
    public boolean ignoreDefaultModels() {
        return false;
    }

    @Override
    public void registryAdditionalModels() {
    }
}
