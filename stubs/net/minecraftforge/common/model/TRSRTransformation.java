// Stand-in for Forge 1.12.2: an affine model transformation held as a 4x4 matrix.
package net.minecraftforge.common.model;

import javax.vecmath.Matrix3f;
import javax.vecmath.Matrix4f;
import javax.vecmath.Vector3f;
import javax.vecmath.Vector4f;

import net.minecraft.util.EnumFacing;

public class TRSRTransformation implements IModelState {
    private static final TRSRTransformation IDENTITY;

    static {
        Matrix4f m = new Matrix4f();
        m.setIdentity();
        IDENTITY = new TRSRTransformation(m);
    }

    private final Matrix4f matrix;
    private final Matrix3f normalMatrix;

    public TRSRTransformation(Matrix4f matrix) {
        this.matrix = new Matrix4f(matrix);
        Matrix3f n = new Matrix3f();
        this.matrix.getRotationScale(n);
        if (n.determinant() != 0) {
            n.invert();
            n.transpose();
        }
        this.normalMatrix = n;
    }

    public static TRSRTransformation identity() {
        return IDENTITY;
    }

    /** The rotation that turns a model facing north to the given facing (about the origin). */
    public static Matrix4f getMatrix(EnumFacing facing) {
        Matrix4f m = new Matrix4f();
        m.setIdentity();
        switch (facing) {
            case DOWN:
                m.rotX((float) (Math.PI / 2));
                break;
            case UP:
                m.rotX((float) (-Math.PI / 2));
                break;
            case SOUTH:
                m.rotY((float) Math.PI);
                break;
            case WEST:
                m.rotY((float) (Math.PI / 2));
                break;
            case EAST:
                m.rotY((float) (-Math.PI / 2));
                break;
            default:
                break;
        }
        return m;
    }

    public Matrix4f getMatrix() {
        return new Matrix4f(matrix);
    }

    public void transformPosition(Vector4f position) {
        matrix.transform(position);
    }

    public void transformNormal(Vector3f normal) {
        normalMatrix.transform(normal);
        if (normal.lengthSquared() > 0) normal.normalize();
    }
}
