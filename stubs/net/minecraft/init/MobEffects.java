// Stand-in for Minecraft 1.12.2: the vanilla status effects used by the project.
package net.minecraft.init;

import net.minecraft.potion.Potion;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class MobEffects {
    public static final Potion field_76424_c = register(1, "speed", false, 8171462, true);
    public static final Potion field_76420_g = register(5, "strength", false, 9643043, true);
    public static final Potion field_76428_l = register(10, "regeneration", false, 13458603, true);
    public static final Potion field_76429_m = register(11, "resistance", false, 10044730, true);
    public static final Potion field_76426_n = register(12, "fire_resistance", false, 14981690, true);
    public static final Potion field_76444_x = register(22, "absorption", false, 2445989, true);
    public static final Potion field_76443_y = register(23, "saturation", false, 16262179, true);

    private static Potion register(int id, String name, boolean bad, int color, boolean beneficial) {
        Potion p = new VanillaPotion(bad, color);
        p.func_76390_b("effect." + name);
        if (beneficial) p.func_188413_j();
        p.setRegistryName("minecraft", name);
        ((ForgeRegistry<Potion>) ForgeRegistries.POTIONS).func_177775_a(id, p.getRegistryName(), p);
        return p;
    }

    private static final class VanillaPotion extends Potion {
        VanillaPotion(boolean bad, int color) { super(bad, color); }
    }
}
