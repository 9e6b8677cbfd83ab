// Stand-in for Tinkers' Construct API: the head stats of a material (durability, mining speed, attack, harvest level).
package slimeknights.tconstruct.library.materials;

public class HeadMaterialStats implements IMaterialStats {
    public final int durability;
    public final float miningspeed;
    public final float attack;
    public final int harvestLevel;

    public HeadMaterialStats(int durability, float miningspeed, float attack, int harvestLevel) {
        this.durability = durability;
        this.miningspeed = miningspeed;
        this.attack = attack;
        this.harvestLevel = harvestLevel;
    }

    @Override
    public String getIdentifier() {
        return MaterialTypes.HEAD;
    }
}
