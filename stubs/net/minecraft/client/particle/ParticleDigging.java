// Stand-in for Minecraft 1.12.2: a block-breaking particle; keeps its block state and position.
package net.minecraft.client.particle;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ParticleDigging extends Particle {
    private final IBlockState sourceState;
    private BlockPos sourcePos;

    protected ParticleDigging(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, IBlockState state) {
        super(world, x, y, z, xSpeed, ySpeed, zSpeed);
        this.sourceState = state;
    }

    public ParticleDigging func_174846_a(BlockPos pos) {
        this.sourcePos = pos;
        return this;
    }
}
