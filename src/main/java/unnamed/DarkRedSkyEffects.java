/*
 * Supplies sky and fog settings for a dimension: fog gets a dark red tint, the sky a flat dark
 * grey, and sky rendering is always requested, while the reset and render hooks do nothing.
 */
package unnamed;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class DarkRedSkyEffects extends SkyRenderer {

    @Override
    protected void resetSkyState() {
    }

    @SideOnly(Side.CLIENT)
    public void render(float partialTicks, WorldClient world, Minecraft mc) {
    }
    @Override
    public Vec3d getFogColor(World world, float partialTicks) {
        // Components are red, green and blue on a 0 to 1 scale, so red dominates at about 0.2
        // against 0.03.
        return new Vec3d(0.20000000298023224D, 0.029999999329447746D, 0.029999999329447746D);
    }

    @Override
    public Vec3d getSkyColor(World world, Entity entity, float partialTicks) {
        return new Vec3d(0.2, 0.2, 0.2);
    }

    @Override
    public Boolean shouldRenderSky(WorldProvider world, int x, int z) {
        return true;
    }
}
