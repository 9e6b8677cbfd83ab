/*
 * Puts every bone of a GeckoLib model back to its initial snapshot. It starts from the model's
 * top-level bones and descends depth-first through each bone's children, copying rotation,
 * position offset and scale on all three axes from the stored snapshot.
 */
package unnamed;

import java.util.List;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import software.bernie.geckolib3.core.snapshot.BoneSnapshot;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;

@SideOnly(Side.CLIENT)
public final class BoneUtil {

    private BoneUtil() {
    }

    public static void resetModel(final GeoModel model) {
        // The raw list is cast to GeoBone, and each top-level bone resets its own subtree.
        for (final GeoBone bone : (List<GeoBone>) model.topLevelBones) {
            resetBone(bone);
        }
    }

    // Restores the bone and all its children to their initial snapshot
    private static void resetBone(final GeoBone bone) {
        final BoneSnapshot initialSnapshot = bone.getInitialSnapshot();
        // A bone with no snapshot keeps its current values, but its children are still visited
        // below.
        if (initialSnapshot != null) {
            bone.setRotationX(initialSnapshot.rotationValueX);
            bone.setRotationY(initialSnapshot.rotationValueY);
            bone.setRotationZ(initialSnapshot.rotationValueZ);
            bone.setPositionX(initialSnapshot.positionOffsetX);
            bone.setPositionY(initialSnapshot.positionOffsetY);
            bone.setPositionZ(initialSnapshot.positionOffsetZ);
            bone.setScaleX(initialSnapshot.scaleValueX);
            bone.setScaleY(initialSnapshot.scaleValueY);
            bone.setScaleZ(initialSnapshot.scaleValueZ);
        }

        for (final GeoBone child : (List<GeoBone>) bone.childBones) {
            resetBone(child);
        }
    }
}
