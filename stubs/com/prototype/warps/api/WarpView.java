// Stand-in for Warps (1.12): a read-only view of one warp.
package com.prototype.warps.api;

public final class WarpView {
    private final String name;
    private final int dimension;
    private final int x;
    private final int y;
    private final int z;
    private final boolean publicAll;

    public WarpView(String name, int dimension, int x, int y, int z, boolean publicAll) {
        this.name = name;
        this.dimension = dimension;
        this.x = x;
        this.y = y;
        this.z = z;
        this.publicAll = publicAll;
    }

    public String getName() {
        return name;
    }

    public int getDimension() {
        return dimension;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public boolean isPublicAll() {
        return publicAll;
    }
}
