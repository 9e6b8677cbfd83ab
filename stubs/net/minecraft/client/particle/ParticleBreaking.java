// Stand-in for Minecraft 1.12.2: the item-breaking particle.
package net.minecraft.client.particle;

import net.minecraft.world.World;

public class ParticleBreaking extends Particle {
    protected ParticleBreaking(World world, double x, double y, double z) {
        super(world, x, y, z);
    }
}
