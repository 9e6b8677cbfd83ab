/*
 * A Mixin accessor that adds ParticlePositionAccessor to Minecraft's Particle, exposing its posX,
 * posY and posZ fields. Other code can then cast any Particle to that interface, as the
 * particle-muffling mixins do.
 */
package su.selleria.mixin.client;

import net.minecraft.client.particle.Particle;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

import unnamed.KeepName;
import unnamed.ParticlePositionAccessor;

@Mixin(Particle.class)
@KeepName
public abstract class ParticleMixin implements ParticlePositionAccessor {

    @Override
    @Accessor("posX")
    public abstract double getX();

    @Override
    @Accessor("posY")
    public abstract double getY();

    @Override
    @Accessor("posZ")
    public abstract double getZ();
}
