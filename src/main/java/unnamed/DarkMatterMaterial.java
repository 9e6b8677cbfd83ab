/*
 * Defines a magenta tool material with one general trait and a head trait that randomises
 * durability loss. Colour, stats and traits are static, so every instance shares them, and the
 * MaterialExtension getters hand them back.
 */
package unnamed;

import java.awt.Color;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

import slimeknights.tconstruct.library.materials.Material;
import slimeknights.tconstruct.library.modifiers.IToolMod;
import slimeknights.tconstruct.library.traits.AbstractTrait;

public class DarkMatterMaterial extends Material implements MaterialExtension {

    /**
     * Opaque magenta as packed ARGB, used for the material and both traits.
     */
    public static final int color = new Color(255, 0, 255).getRGB();

    public static final AbstractTrait trait;

    public static final MaterialExtension.MaterialStats stats =
        new MaterialExtension.MaterialStats(10_000, 5.00f, 5.00f, 3, 1.50f,
                          2_500, 5_000, 0.5f, 1.5f,
                          5, 1.5f, 10);

    @Nullable
    public static final AbstractTrait headTrait = new AbstractTrait("trait_dark_matter_head", color) {
        @Override
        public int onToolDamage(ItemStack tool, int damage, int newDamage, EntityLivingBase entity) {
            // On the client (remote) side the default damage handling applies; the random outcome
            // below is picked only on the server.
            if (entity.func_130014_f_().field_72995_K) {
                return super.onToolDamage(tool, damage, newDamage, entity);
            }

            // Four equally likely outcomes: half the time the normal damage applies, a quarter of
            // the time none, and a quarter of the time the negated amount, so a newDamage of 3
            // becomes -3.
            switch (random.nextInt(4)) {
                case 0:
                case 1:
                    return newDamage;
                case 2:
                    return 0;
                default:
                    return -newDamage;
            }
        }

        @Override
        public boolean canApplyTogether(IToolMod otherModifier) {
            // Cannot be combined with the modifier whose identifier is "reinforced".
            return !"reinforced".equals(otherModifier.getIdentifier());
        }
    };

    static {
        trait = new AbstractTrait("trait_dark_matter", color) {};
    }

    public DarkMatterMaterial () {
        super("borealisexpansion_dark_matter", color);
    }

    @Override
    public AbstractTrait getTrait() {
        return trait;
    }

    @Nullable
    @Override
    public AbstractTrait getHeadTrait() {
        return headTrait;
    }

    @Override
    public ItemStack getDustStack() {
        return new ItemStack(ModContent.matrixDust, 1, 1);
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
    public MaterialExtension.MaterialStats getStats() {
        return stats;
    }
}
