// Stand-in for Forge 1.12.2: a kind of resource that a reload can cover.
package net.minecraftforge.client.resource;

public interface IResourceType {
}
