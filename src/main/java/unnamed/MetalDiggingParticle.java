/*
 * A block digging particle that always shows one fixed wyvern metal texture from the block texture
 * atlas, whatever block state it is given.
 */
package unnamed;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.ParticleDigging;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class MetalDiggingParticle extends ParticleDigging {

    private static final String TEXTURE_PATH = "borealisexpansion:block/basic/cube/wyvern_metal";

    public MetalDiggingParticle(World world, double x, double y, double z, double motionX, double motionY, double motionZ, IBlockState state) {
        super(world, x, y, z, motionX, motionY, motionZ, state);
        // Set after the parent constructor, which picks its sprite from the state, so this
        // assignment overrides that choice.
        this.field_187119_C = Minecraft.func_71410_x().func_147117_R().func_110572_b(TEXTURE_PATH);
    }

    /**
     * Returns this so the position can be chained onto construction.
     */
    public MetalDiggingParticle setBlockPos(BlockPos pos) {
        this.func_174846_a(pos);
        return this;
    }

}
