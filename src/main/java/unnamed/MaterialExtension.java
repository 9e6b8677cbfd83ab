package unnamed;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;

import slimeknights.tconstruct.library.materials.ArrowShaftMaterialStats;
import slimeknights.tconstruct.library.materials.BowMaterialStats;
import slimeknights.tconstruct.library.materials.ExtraMaterialStats;
import slimeknights.tconstruct.library.materials.HandleMaterialStats;
import slimeknights.tconstruct.library.materials.HeadMaterialStats;
import slimeknights.tconstruct.library.materials.Material;
import slimeknights.tconstruct.library.materials.MaterialTypes;
import slimeknights.tconstruct.library.traits.AbstractTrait;

public interface MaterialExtension {

    AbstractTrait getTrait();

    @Nullable
    AbstractTrait getHeadTrait();

    ItemStack getDustStack();

    int getColor();

    Material asMaterial();

    MaterialStats getStats();

    default Material build() {
        Material material = asMaterial();
        MaterialStats stats = getStats();
        material.addStats(new HeadMaterialStats(stats.durability, stats.miningSpeed, stats.attack, stats.harvestLevel));
        material.addStats(new HandleMaterialStats(stats.handleModifier, stats.handleDurability));
        material.addStats(new ExtraMaterialStats(stats.extraDurability));
        material.addStats(new BowMaterialStats(stats.drawSpeed, stats.range, stats.bonusDamage));
        material.addStats(new ArrowShaftMaterialStats(stats.shaftModifier, stats.bonusAmmo));
        if (getHeadTrait() != null) {
            material.addTrait(getHeadTrait(), MaterialTypes.HEAD);
        }
        material.addTrait(getTrait());
        material.setRepresentativeItem(getDustStack());
        return material;
    }

    class MaterialStats {
        public final int durability;
        public final float miningSpeed;
        public final float attack;
        public final int harvestLevel;
        public final float handleModifier;
        public final int handleDurability;
        public final int extraDurability;
        public final float drawSpeed;
        public final float range;
        public final float bonusDamage;
        public final float shaftModifier;
        public final int bonusAmmo;

        public MaterialStats(int durability, float miningSpeed, float attack, int harvestLevel,
                             float handleModifier, int handleDurability, int extraDurability,
                             float drawSpeed, float range, float bonusDamage,
                             float shaftModifier, int bonusAmmo) {
            this.durability = durability;
            this.miningSpeed = miningSpeed;
            this.attack = attack;
            this.harvestLevel = harvestLevel;
            this.handleModifier = handleModifier;
            this.handleDurability = handleDurability;
            this.extraDurability = extraDurability;
            this.drawSpeed = drawSpeed;
            this.range = range;
            this.bonusDamage = bonusDamage;
            this.shaftModifier = shaftModifier;
            this.bonusAmmo = bonusAmmo;
        }
    }
}
