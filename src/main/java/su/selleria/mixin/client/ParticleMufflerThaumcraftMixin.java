/*
 * Applies the same muffling check to Thaumcraft's ParticleEngine.addEffect, so Thaumcraft
 * particles at muffled positions are dropped too. @Pseudo lets the mixin name a class that may not
 * be present at build time. remap=false keeps the target name from being run through Minecraft's
 * mappings.
 */
package su.selleria.mixin.client;

import net.minecraft.client.particle.Particle;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import unnamed.KeepName;
import unnamed.ParticleMuffler;
import unnamed.ParticlePositionAccessor;

@Pseudo
@Mixin(targets = "thaumcraft.client.fx.ParticleEngine", remap = false)
@KeepName
public class ParticleMufflerThaumcraftMixin {

    /**
     * The full descriptor selects the overload that takes an int and a Particle. The handler is
     * static, which matches a static target method.
     */
    @Inject(method = "addEffect(ILnet/minecraft/client/particle/Particle;)V", at = @At("HEAD"), cancellable = true)
    private static void injectMuffleParticle(int ps, Particle effect, CallbackInfo ci) {
        ParticlePositionAccessor accessor = (ParticlePositionAccessor) effect;

        if (ParticleMuffler.isMuffled(accessor.getX(), accessor.getY(), accessor.getZ(), effect)) {
            // Expires the particle, then cancels at HEAD so Thaumcraft's engine never stores it.
            effect.func_187112_i();
            ci.cancel();
        }
    }
}
