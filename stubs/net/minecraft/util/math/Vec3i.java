// Stand-in for Minecraft 1.12.2: integer vector.
package net.minecraft.util.math;

public class Vec3i implements Comparable<Vec3i> {
    public static final Vec3i field_177959_e = new Vec3i(0, 0, 0);

    private final int x;
    private final int y;
    private final int z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3i(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public int func_177958_n() { return x; }

    public int func_177956_o() { return y; }

    public int func_177952_p() { return z; }

    public Vec3i func_177955_d(Vec3i v) {
        return new Vec3i(func_177956_o() * v.func_177952_p() - func_177952_p() * v.func_177956_o(), func_177952_p() * v.func_177958_n() - func_177958_n() * v.func_177952_p(), func_177958_n() * v.func_177956_o() - func_177956_o() * v.func_177958_n());
    }

    public double func_177954_c(double px, double py, double pz) {
        double dx = func_177958_n() - px, dy = func_177956_o() - py, dz = func_177952_p() - pz;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_177957_d(double px, double py, double pz) {
        double dx = func_177958_n() + 0.5D - px, dy = func_177956_o() + 0.5D - py, dz = func_177952_p() + 0.5D - pz;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_177951_i(Vec3i v) { return func_177954_c(v.func_177958_n(), v.func_177956_o(), v.func_177952_p()); }

    public double func_185332_f(int px, int py, int pz) { return Math.sqrt(func_177954_c(px, py, pz)); }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Vec3i)) return false;
        Vec3i v = (Vec3i) o;
        return func_177958_n() == v.func_177958_n() && func_177956_o() == v.func_177956_o() && func_177952_p() == v.func_177952_p();
    }

    public int hashCode() { return (func_177956_o() + func_177952_p() * 31) * 31 + func_177958_n(); }

    public int compareTo(Vec3i o) {
        if (func_177956_o() != o.func_177956_o()) return func_177956_o() - o.func_177956_o();
        return func_177952_p() == o.func_177952_p() ? func_177958_n() - o.func_177958_n() : func_177952_p() - o.func_177952_p();
    }

    public String toString() { return "Vec3i{x=" + func_177958_n() + ", y=" + func_177956_o() + ", z=" + func_177952_p() + "}"; }
}
