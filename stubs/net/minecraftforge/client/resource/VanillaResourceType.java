// Stand-in for Forge 1.12.2: the vanilla resource kinds.
package net.minecraftforge.client.resource;

public enum VanillaResourceType implements IResourceType {
    MODELS
}
