// Stand-in for GeckoLib 3: a bone of a built model: pose, visibility and child bones.
package software.bernie.geckolib3.geo.render.built;

import java.util.ArrayList;
import java.util.List;

import software.bernie.geckolib3.core.snapshot.BoneSnapshot;

public class GeoBone {
    public GeoBone parent;
    public List<GeoBone> childBones = new ArrayList<>();
    public String name;

    private float rotationX;
    private float rotationY;
    private float rotationZ;
    private float positionX;
    private float positionY;
    private float positionZ;
    private float scaleX = 1;
    private float scaleY = 1;
    private float scaleZ = 1;
    private boolean isHidden;
    private boolean areCubesHidden;
    private boolean hideChildBonesToo;
    private BoneSnapshot initialSnapshot;

    public BoneSnapshot getInitialSnapshot() {
        return initialSnapshot;
    }

    public float getRotationX() {
        return rotationX;
    }

    public float getRotationY() {
        return rotationY;
    }

    public float getRotationZ() {
        return rotationZ;
    }

    public float getPositionX() {
        return positionX;
    }

    public float getPositionY() {
        return positionY;
    }

    public float getPositionZ() {
        return positionZ;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getScaleZ() {
        return scaleZ;
    }

    public void setRotationX(float value) {
        rotationX = value;
    }

    public void setRotationY(float value) {
        rotationY = value;
    }

    public void setRotationZ(float value) {
        rotationZ = value;
    }

    public void setPositionX(float value) {
        positionX = value;
    }

    public void setPositionY(float value) {
        positionY = value;
    }

    public void setPositionZ(float value) {
        positionZ = value;
    }

    public void setScaleX(float value) {
        scaleX = value;
    }

    public void setScaleY(float value) {
        scaleY = value;
    }

    public void setScaleZ(float value) {
        scaleZ = value;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public void setHidden(boolean hidden) {
        setHidden(hidden, hidden);
    }

    public void setHidden(boolean selfHidden, boolean skipChildRendering) {
        isHidden = selfHidden;
        hideChildBonesToo = skipChildRendering;
    }

    public boolean childBonesAreHiddenToo() {
        return hideChildBonesToo;
    }

    public void setCubesHidden(boolean hidden) {
        areCubesHidden = hidden;
    }

    public boolean cubesAreHidden() {
        return areCubesHidden;
    }
}
