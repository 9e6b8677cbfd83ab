// Stand-in for Tinkers' Construct API: one kind of stats (head, handle...) of a material.
package slimeknights.tconstruct.library.materials;

public interface IMaterialStats {
    String getIdentifier();
}
