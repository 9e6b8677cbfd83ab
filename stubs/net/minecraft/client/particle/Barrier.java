// Stand-in for Minecraft 1.12.2: the barrier particle.
package net.minecraft.client.particle;

import net.minecraft.world.World;

public class Barrier extends Particle {
    protected Barrier(World world, double x, double y, double z) {
        super(world, x, y, z);
    }
}
