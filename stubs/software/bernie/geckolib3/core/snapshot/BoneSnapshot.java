// Stand-in for GeckoLib 3: saved rotation, position and scale of a bone.
package software.bernie.geckolib3.core.snapshot;

public class BoneSnapshot {
    public float rotationValueX;
    public float rotationValueY;
    public float rotationValueZ;
    public float positionOffsetX;
    public float positionOffsetY;
    public float positionOffsetZ;
    public float scaleValueX = 1;
    public float scaleValueY = 1;
    public float scaleValueZ = 1;
}
