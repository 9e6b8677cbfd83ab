// Stand-in for Minecraft 1.12.2: the vanilla potion type used by the project.
package net.minecraft.init;

import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionType;

public class PotionTypes {
    public static final PotionType field_185223_F = register("strength", new PotionType(new PotionEffect(MobEffects.field_76420_g, 3600)));

    private static PotionType register(String name, PotionType type) {
        type.setRegistryName("minecraft", name);
        return type;
    }
}
