/*
 * Hooks the start of ParticleManager.addEffect. Each new particle's position is checked against
 * ParticleMuffler, and matching particles are stopped before the manager registers them.
 */
package su.selleria.mixin.client;

import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import unnamed.KeepName;
import unnamed.ParticleMuffler;
import unnamed.ParticlePositionAccessor;

@Mixin(ParticleManager.class)
@KeepName
public class ParticleMufflerMixin {

    /**
     * Injecting at HEAD with cancellable set lets ci.cancel() skip the whole method body, so a
     * muffled particle is never added.
     */
    @Inject(method = "addEffect", at = @At("HEAD"), cancellable = true)
    private void injectRenderParticle(Particle effect, CallbackInfo ci) {
        // This cast only works because ParticleMixin applies ParticlePositionAccessor to every
        // Particle.
        ParticlePositionAccessor accessor = (ParticlePositionAccessor) effect;

        if (ParticleMuffler.isMuffled(accessor.getX(), accessor.getY(), accessor.getZ(), effect)) {
            // Marks the particle expired (setExpired) before cancelling, so the particle is
            // flagged dead as well as never added.
            effect.func_187112_i();
            ci.cancel();
        }
    }

}
