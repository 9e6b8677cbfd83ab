package unnamed;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.client.IRenderHandler;

public abstract class SkyRenderer extends IRenderHandler {

    public void init() {
        resetSkyState();
    }

    protected void resetSkyState() {
    }

    @Nullable
    public Vec3d getSkyColor(World world, Entity entity, float partialTicks) {
        return null;
    }

    @Nullable
    public Vec3d getFogColor(World world, float partialTicks) {
        return null;
    }

    @Nullable
    public Vec3d getCloudColor(World world, float partialTicks) {
        return null;
    }

    @Nullable
    public Boolean shouldRenderSky(WorldProvider provider, int x, int z) {
        return null;
    }
}
