// Stand-in for Minecraft 1.12.2: cause of damage.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {

    public final String field_76373_n;
    private final Entity trueSource;

    public DamageSource(String type) { this(type, null, null); }

    protected DamageSource(String type, Entity immediate, Entity trueSource) {
        this.field_76373_n = type;
        this.trueSource = trueSource;
    }

    public static DamageSource func_76365_a(EntityPlayer player) { return new DamageSource("player", player, player); }

    public Entity func_76346_g() { return trueSource; }
}
