// Stand-in for Minecraft 1.12.2: item display transforms.
package net.minecraft.client.renderer.block.model;

public class ItemCameraTransforms {
    public static final ItemCameraTransforms field_178357_a = new ItemCameraTransforms();

    public enum TransformType {
        FIXED
    }
}
