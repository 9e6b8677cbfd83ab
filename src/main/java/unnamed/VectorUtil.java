package unnamed;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.Vec3d;

public final class VectorUtil {
    private final double x;
    private final double y;
    private final double z;

    private VectorUtil(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static VectorUtil fromEntity(Entity entity) {
        return new VectorUtil(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
    }

    public VectorUtil add(double x, double y, double z) {
        return new VectorUtil(this.x + x, this.y + y, this.z + z);
    }

    public Vec3d toVec3d() {
        return new Vec3d(x, y, z);
    }
}
