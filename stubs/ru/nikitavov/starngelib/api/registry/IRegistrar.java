// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: a mod's registrar (mod id, default creative tab).
package ru.nikitavov.starngelib.api.registry;

import net.minecraft.creativetab.CreativeTabs;

public interface IRegistrar {
    String getModId();

    default CreativeTabs getDefaultCreativeTab() {
        return null;
    }
}
