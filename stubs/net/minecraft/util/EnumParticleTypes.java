// Stand-in for Minecraft 1.12.2: particle kinds (particles are not spawned).
package net.minecraft.util;

public enum EnumParticleTypes {
    EXPLOSION_NORMAL,
    SMOKE_NORMAL,
    SMOKE_LARGE,
    PORTAL,
    FLAME,
    REDSTONE,
    SPELL,
    CRIT,
    HEART,
    VILLAGER_HAPPY,
    END_ROD,
    DRAGON_BREATH
}
