// Stand-in for Minecraft 1.12.2: the particle manager; particles are not simulated.
package net.minecraft.client.particle;

public class ParticleManager {
    public void func_78873_a(Particle effect) {
    }
}
