// Stand-in for Tinkers' Construct API: the arrow-shaft stats of a material (modifier, bonus ammo).
package slimeknights.tconstruct.library.materials;

public class ArrowShaftMaterialStats implements IMaterialStats {
    public final float modifier;
    public final int bonusAmmo;

    public ArrowShaftMaterialStats(float modifier, int bonusAmmo) {
        this.modifier = modifier;
        this.bonusAmmo = bonusAmmo;
    }

    @Override
    public String getIdentifier() {
        return MaterialTypes.SHAFT;
    }
}
