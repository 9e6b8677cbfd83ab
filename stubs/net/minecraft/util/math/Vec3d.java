// Stand-in for Minecraft 1.12.2: double vector.
package net.minecraft.util.math;

public class Vec3d {
    public static final Vec3d field_186680_a = new Vec3d(0, 0, 0);

    public final double field_72450_a;
    public final double field_72448_b;
    public final double field_72449_c;

    public Vec3d(double x, double y, double z) {
        this.field_72450_a = x == -0.0D ? 0.0D : x;
        this.field_72448_b = y == -0.0D ? 0.0D : y;
        this.field_72449_c = z == -0.0D ? 0.0D : z;
    }

    public Vec3d(Vec3i v) { this(v.func_177958_n(), v.func_177956_o(), v.func_177952_p()); }

    public Vec3d func_72444_a(Vec3d v) { return new Vec3d(v.field_72450_a - field_72450_a, v.field_72448_b - field_72448_b, v.field_72449_c - field_72449_c); }

    public Vec3d func_72432_b() {
        double d = Math.sqrt(field_72450_a * field_72450_a + field_72448_b * field_72448_b + field_72449_c * field_72449_c);
        return d < 1.0E-4D ? field_186680_a : new Vec3d(field_72450_a / d, field_72448_b / d, field_72449_c / d);
    }

    public double func_72430_b(Vec3d v) { return field_72450_a * v.field_72450_a + field_72448_b * v.field_72448_b + field_72449_c * v.field_72449_c; }

    public Vec3d func_72431_c(Vec3d v) {
        return new Vec3d(field_72448_b * v.field_72449_c - field_72449_c * v.field_72448_b, field_72449_c * v.field_72450_a - field_72450_a * v.field_72449_c,
                field_72450_a * v.field_72448_b - field_72448_b * v.field_72450_a);
    }

    public Vec3d func_178788_d(Vec3d v) { return func_178786_a(v.field_72450_a, v.field_72448_b, v.field_72449_c); }

    public Vec3d func_178786_a(double x, double y, double z) { return func_72441_c(-x, -y, -z); }

    public Vec3d func_178787_e(Vec3d v) { return func_72441_c(v.field_72450_a, v.field_72448_b, v.field_72449_c); }

    public Vec3d func_72441_c(double x, double y, double z) { return new Vec3d(field_72450_a + x, field_72448_b + y, field_72449_c + z); }

    public double func_72438_d(Vec3d v) { return Math.sqrt(func_72436_e(v)); }

    public double func_72436_e(Vec3d v) {
        double dx = v.field_72450_a - field_72450_a, dy = v.field_72448_b - field_72448_b, dz = v.field_72449_c - field_72449_c;
        return dx * dx + dy * dy + dz * dz;
    }

    public Vec3d func_186678_a(double f) { return new Vec3d(field_72450_a * f, field_72448_b * f, field_72449_c * f); }

    public double func_72433_c() { return Math.sqrt(field_72450_a * field_72450_a + field_72448_b * field_72448_b + field_72449_c * field_72449_c); }

    public Vec3d func_72429_b(Vec3d end, double x) {
        double dx = end.field_72450_a - field_72450_a, dy = end.field_72448_b - field_72448_b, dz = end.field_72449_c - field_72449_c;
        if (dx * dx < 1.0E-7D) return null;
        double t = (x - field_72450_a) / dx;
        return t >= 0 && t <= 1 ? new Vec3d(field_72450_a + dx * t, field_72448_b + dy * t, field_72449_c + dz * t) : null;
    }

    public Vec3d func_72435_c(Vec3d end, double y) {
        double dx = end.field_72450_a - field_72450_a, dy = end.field_72448_b - field_72448_b, dz = end.field_72449_c - field_72449_c;
        if (dy * dy < 1.0E-7D) return null;
        double t = (y - field_72448_b) / dy;
        return t >= 0 && t <= 1 ? new Vec3d(field_72450_a + dx * t, field_72448_b + dy * t, field_72449_c + dz * t) : null;
    }

    public Vec3d func_72434_d(Vec3d end, double z) {
        double dx = end.field_72450_a - field_72450_a, dy = end.field_72448_b - field_72448_b, dz = end.field_72449_c - field_72449_c;
        if (dz * dz < 1.0E-7D) return null;
        double t = (z - field_72449_c) / dz;
        return t >= 0 && t <= 1 ? new Vec3d(field_72450_a + dx * t, field_72448_b + dy * t, field_72449_c + dz * t) : null;
    }

    public Vec3d func_178789_a(float pitch) {
        double c = Math.cos(pitch), s = Math.sin(pitch);
        return new Vec3d(field_72450_a, field_72448_b * c + field_72449_c * s, field_72449_c * c - field_72448_b * s);
    }

    public Vec3d func_178785_b(float yaw) {
        double c = Math.cos(yaw), s = Math.sin(yaw);
        return new Vec3d(field_72450_a * c + field_72449_c * s, field_72448_b, field_72449_c * c - field_72450_a * s);
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Vec3d)) return false;
        Vec3d v = (Vec3d) o;
        return Double.compare(v.field_72450_a, field_72450_a) == 0 && Double.compare(v.field_72448_b, field_72448_b) == 0
                && Double.compare(v.field_72449_c, field_72449_c) == 0;
    }

    public int hashCode() { return java.util.Objects.hash(field_72450_a, field_72448_b, field_72449_c); }

    public String toString() { return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")"; }
}
