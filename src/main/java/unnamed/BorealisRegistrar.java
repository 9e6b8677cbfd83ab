/*
 * Supplies the library's registrar interface with this mod's id and its default creative tab
 * through one shared static instance.
 */
package unnamed;

import net.minecraft.creativetab.CreativeTabs;

import ru.nikitavov.starngelib.api.registry.IRegistrar;

public class BorealisRegistrar implements IRegistrar {
    public static final BorealisRegistrar instance = new BorealisRegistrar();

    @Override
    public String getModId() {
        return "borealisexpansion";
    }

    public CreativeTabs getDefaultCreativeTab() {
        return ModTabs.TAB;
    }
}
