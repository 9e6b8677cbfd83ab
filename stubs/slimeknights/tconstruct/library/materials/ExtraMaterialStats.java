// Stand-in for Tinkers' Construct API: the extra-part stats of a material (bonus durability).
package slimeknights.tconstruct.library.materials;

public class ExtraMaterialStats implements IMaterialStats {
    public final int extraDurability;

    public ExtraMaterialStats(int extraDurability) {
        this.extraDurability = extraDurability;
    }

    @Override
    public String getIdentifier() {
        return MaterialTypes.EXTRA;
    }
}
