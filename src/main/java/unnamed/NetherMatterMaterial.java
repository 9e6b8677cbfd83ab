/*
 * Defines a Tinkers' Construct material with a fixed red color, fixed stats and two traits, and
 * exposes them through the MaterialExtension accessors. The head trait acts after each hit: when
 * target.func_70089_S() is false, it gives the attacker one effect picked at random from its
 * potion list.
 */
package unnamed;

import java.awt.Color;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

import slimeknights.tconstruct.library.materials.Material;
import slimeknights.tconstruct.library.traits.AbstractTrait;

public class NetherMatterMaterial extends Material implements MaterialExtension {
    /**
     * Color (183, 22, 22) packed as an RGB int with full alpha; the material and both traits share
     * it.
     */
    public static final int color = new Color(183, 22, 22).getRGB();
    public static final MaterialStats stats = new MaterialStats(2000,
            2.0f, 27.5f, 1, 1.5f, 250, 100, 2.5f, 5f, 12f, 1.5f, 30);

    public static final AbstractTrait matterTrait = new AbstractTrait("trait_nether_matter", color) {
    };

    @Nullable
    public static final AbstractTrait headTrait = new AbstractTrait("trait_nether_matter_head", color) {
        // field_76428_l appears twice among seven entries, so it is picked with chance 2/7 and
        // each other effect with 1/7.
        private final Potion[] potions = new Potion[]{
                MobEffects.field_76444_x,
                MobEffects.field_76426_n,
                MobEffects.field_76428_l,
                MobEffects.field_76429_m,
                MobEffects.field_76428_l,
                MobEffects.field_76420_g,
                MobEffects.field_76443_y
        };

        @Override
        public void afterHit(ItemStack tool, EntityLivingBase player, EntityLivingBase target, float damageDealt, boolean isCritical, boolean fullyCharged) {
            super.afterHit(tool, player, target, damageDealt, isCritical, fullyCharged);
            if (target.func_70089_S()) return;

            int rand = random.nextInt(potions.length);
            // The effect lasts 200 ticks at amplifier 2, with the ambient and particle flags both
            // false.
            player.func_70690_d(new PotionEffect(potions[rand], 200, 2, false, false));
        }
    };

    public NetherMatterMaterial() {
        super("borealisexpansion_nether_matter", color);
    }

    @Override
    public AbstractTrait getTrait() {
        return matterTrait;
    }

    @Override
    public @Nullable AbstractTrait getHeadTrait() {
        return headTrait;
    }

    @Override
    public ItemStack getDustStack() {
        // One item of ModContent.matrixDust with metadata 2.
        return new ItemStack(ModContent.matrixDust, 1, 2);
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public Material asMaterial() {
        return this;
    }

    @Override
    public MaterialStats getStats() {
        return stats;
    }
}
