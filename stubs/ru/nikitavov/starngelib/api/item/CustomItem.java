// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: item named modid:name in the mod's creative tab, queued for registration.
package ru.nikitavov.starngelib.api.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

import ru.nikitavov.starngelib.api.AbstractMainMod;
import ru.nikitavov.starngelib.api.interfaces.ICustomModel;
import ru.nikitavov.starngelib.registry.RegistryHandler;

public class CustomItem extends Item implements ICustomModel {
    public CustomItem(AbstractMainMod mod, String name) {
        this(mod.getModId(), mod.getDefaultCreativeTab(), name);
    }

    public CustomItem(CreativeTabs tab, String name) {
        this(currentModId(), tab, name);
    }

    protected CustomItem(String modId, CreativeTabs tab, String name) {
        if (tab != null) func_77637_a(tab);
        RegistryHandler.registryItem(modId, name, this);
    }

    private static String currentModId() {
        if (AbstractMainMod.instance == null) throw new IllegalStateException("No StrangeLib mod is loading");
        return AbstractMainMod.instance.getModId();
    }

    @Override
    public boolean ignoreDefaultModels() {
        return false;
    }

    @Override
    public void registryAdditionalModels() {
    }
}
