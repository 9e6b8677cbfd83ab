// Stand-in for Minecraft 1.12.2: told when resources are (re)loaded.
package net.minecraft.client.resources;

public interface IResourceManagerReloadListener {
    void func_110549_a(IResourceManager resourceManager);
}
