// Stand-in for Minecraft 1.12.2: cause of damage.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {
    public static final DamageSource field_76377_j = new DamageSource("generic");
    public static final DamageSource field_76380_i = new DamageSource("outOfWorld");

    public final String field_76373_n;
    private final Entity trueSource;
    private final Entity immediateSource;

    public DamageSource(String type) { this(type, null, null); }

    protected DamageSource(String type, Entity immediate, Entity trueSource) {
        this.field_76373_n = type;
        this.immediateSource = immediate;
        this.trueSource = trueSource;
    }

    public static DamageSource func_76365_a(EntityPlayer player) { return new DamageSource("player", player, player); }

    public static DamageSource func_76358_a(net.minecraft.entity.EntityLivingBase mob) { return new DamageSource("mob", mob, mob); }

    public Entity func_76364_f() { return immediateSource; }

    public Entity func_76346_g() { return trueSource; }

    public String func_76355_l() { return field_76373_n; }
}
