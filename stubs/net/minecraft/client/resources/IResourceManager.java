// Stand-in for Minecraft 1.12.2: the resource manager (no resources are served).
package net.minecraft.client.resources;

public interface IResourceManager {
}
