// Stand-in for Minecraft 1.12.2: the six directions.
package net.minecraft.util;

import java.util.Iterator;
import java.util.Random;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterators;
import net.minecraft.util.math.Vec3i;

public enum EnumFacing implements IStringSerializable {
    DOWN(0, 1, -1, "down", AxisDirection.NEGATIVE, Axis.Y, new Vec3i(0, -1, 0)),
    UP(1, 0, -1, "up", AxisDirection.POSITIVE, Axis.Y, new Vec3i(0, 1, 0)),
    NORTH(2, 3, 2, "north", AxisDirection.NEGATIVE, Axis.Z, new Vec3i(0, 0, -1)),
    SOUTH(3, 2, 0, "south", AxisDirection.POSITIVE, Axis.Z, new Vec3i(0, 0, 1)),
    WEST(4, 5, 1, "west", AxisDirection.NEGATIVE, Axis.X, new Vec3i(-1, 0, 0)),
    EAST(5, 4, 3, "east", AxisDirection.POSITIVE, Axis.X, new Vec3i(1, 0, 0));

    public static final EnumFacing[] field_82609_l = {DOWN, UP, NORTH, SOUTH, WEST, EAST};
    public static final EnumFacing[] field_176754_o = {SOUTH, WEST, NORTH, EAST};

    private final int index;
    private final int opposite;
    private final int horizontalIndex;
    private final String name;
    private final AxisDirection axisDirection;
    private final Axis axis;
    private final Vec3i directionVec;

    EnumFacing(int index, int opposite, int horizontalIndex, String name, AxisDirection dir, Axis axis, Vec3i vec) {
        this.index = index;
        this.opposite = opposite;
        this.horizontalIndex = horizontalIndex;
        this.name = name;
        this.axisDirection = dir;
        this.axis = axis;
        this.directionVec = vec;
    }

    public int func_176745_a() { return index; }

    public int func_176736_b() { return horizontalIndex; }

    public AxisDirection func_176743_c() { return axisDirection; }

    public EnumFacing func_176734_d() { return field_82609_l[opposite]; }

    public EnumFacing func_176746_e() {
        switch (this) {
            case NORTH: return EAST;
            case EAST: return SOUTH;
            case SOUTH: return WEST;
            case WEST: return NORTH;
            default: throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        }
    }

    public EnumFacing func_176735_f() {
        switch (this) {
            case NORTH: return WEST;
            case EAST: return NORTH;
            case SOUTH: return EAST;
            case WEST: return SOUTH;
            default: throw new IllegalStateException("Unable to get CCW facing of " + this);
        }
    }

    public int func_82601_c() { return axis == Axis.X ? axisDirection.offset : 0; }

    public int func_96559_d() { return axis == Axis.Y ? axisDirection.offset : 0; }

    public int func_82599_e() { return axis == Axis.Z ? axisDirection.offset : 0; }

    public String func_176742_j() { return name; }

    public Axis func_176740_k() { return axis; }

    public Vec3i func_176730_m() { return directionVec; }

    public float func_185119_l() { return (float) ((horizontalIndex & 3) * 90); }

    public static EnumFacing func_176739_a(String name) {
        if (name == null) return null;
        for (EnumFacing f : values()) if (f.name.equals(name.toLowerCase())) return f;
        return null;
    }

    public static EnumFacing func_82600_a(int index) { return field_82609_l[Math.abs(index % field_82609_l.length)]; }

    public static EnumFacing func_176731_b(int index) { return field_176754_o[Math.abs(index % field_176754_o.length)]; }

    public static EnumFacing func_176733_a(double angle) { return func_176731_b((int) Math.floor(angle / 90.0D + 0.5D) & 3); }

    public static EnumFacing func_176741_a(Random rand) { return values()[rand.nextInt(values().length)]; }

    public static EnumFacing func_181076_a(AxisDirection dir, Axis axis) {
        for (EnumFacing f : values()) if (f.axisDirection == dir && f.axis == axis) return f;
        throw new IllegalArgumentException("No such direction: " + dir + " " + axis);
    }

    public static EnumFacing func_176737_a(float x, float y, float z) {
        EnumFacing best = NORTH;
        float max = Float.MIN_VALUE;
        for (EnumFacing f : values()) {
            float d = x * f.directionVec.func_177958_n() + y * f.directionVec.func_177956_o() + z * f.directionVec.func_177952_p();
            if (d > max) {
                max = d;
                best = f;
            }
        }
        return best;
    }

    public String toString() { return name; }

    public String func_176610_l() { return name; }

    public enum AxisDirection {
        POSITIVE(1, "Towards positive"),
        NEGATIVE(-1, "Towards negative");

        private final int offset;
        private final String description;

        AxisDirection(int offset, String description) {
            this.offset = offset;
            this.description = description;
        }

        public int func_179524_a() { return offset; }

        public String toString() { return description; }
    }

    public enum Axis implements Predicate<EnumFacing>, IStringSerializable {
        X("x", Plane.HORIZONTAL),
        Y("y", Plane.VERTICAL),
        Z("z", Plane.HORIZONTAL);

        private final String name;
        private final Plane plane;

        Axis(String name, Plane plane) {
            this.name = name;
            this.plane = plane;
        }

        public String func_176719_a() { return name; }

        public boolean func_176720_b() { return plane == Plane.VERTICAL; }

        public boolean func_176722_c() { return plane == Plane.HORIZONTAL; }

        public boolean apply(EnumFacing f) { return f != null && f.func_176740_k() == this; }

        public Plane func_176716_d() { return plane; }

        public String func_176610_l() { return name; }

        public String toString() { return name; }
    }

    public enum Plane implements Predicate<EnumFacing>, Iterable<EnumFacing> {
        HORIZONTAL,
        VERTICAL;

        public EnumFacing[] func_179516_a() {
            return this == HORIZONTAL ? new EnumFacing[] {NORTH, EAST, SOUTH, WEST} : new EnumFacing[] {UP, DOWN};
        }

        public boolean apply(EnumFacing f) { return f != null && f.func_176740_k().func_176716_d() == this; }

        public Iterator<EnumFacing> iterator() { return Iterators.forArray(func_179516_a()); }
    }
}
