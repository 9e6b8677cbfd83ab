/*
 * Defines a Tinkers' Construct material with a fixed color, a shared stat block, a dust stack and
 * two traits, all returned by the MaterialExtension getters below. The head trait raises break
 * speed when a block-state value divided by 1.5 exceeds 1; the plain trait carries only its id and
 * color.
 */
package unnamed;

import com.google.common.base.Function;

import java.awt.Color;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerEvent;

import slimeknights.tconstruct.library.materials.Material;
import slimeknights.tconstruct.library.traits.AbstractTrait;

public class EnderMatterMaterial extends Material implements MaterialExtension {
    /**
     * getRGB packs full alpha into the value, and both traits and getColor share this one int.
     */
    public static final int COLOR = new Color(0, 187, 158).getRGB();

    public static final MaterialStats ENDER_MATTER_STAT = new MaterialStats(2000, 17.5F, 2.0F, 5, 1.5F, 250, 100, 0.25F, 1.0f, 2f, 1f, 0);
    @Nullable
    public static final AbstractTrait ENDER_MATTER_HEAD_TRAIT = new AbstractTrait("trait_ender_matter_head", COLOR) {
        @SuppressWarnings("unchecked")
        private final Function<Double, Double> sqrt = (Function<Double, Double>) Math::sqrt;

        @Override
        public void miningSpeed(ItemStack tool, PlayerEvent.BreakSpeed event) {
            // Runs the base trait logic first, so the bonus below stacks on whatever speed it
            // leaves.
            super.miningSpeed(tool, event);
            final var diff = event.getState().func_185887_b(event.getEntity().field_70170_p, event.getPos())
                    / 1.5F;
            // Quotients of 1 or less return early, leaving the speed untouched.
            if (diff <= 1) return;
            float pow = sqrt.apply((double) diff).floatValue();
            // Adds to getNewSpeed rather than replacing it, so earlier modifiers survive; e.g. a
            // value of 6 gives diff 4, square root 2, so twice the original speed is added.
            event.setNewSpeed(event.getNewSpeed() + event.getOriginalSpeed() * pow);
        }
    };
    /**
     * Has no overrides; getTrait uses it only for its id and color.
     */
    public static final AbstractTrait ENDER_MATTER_TRAIT = 
    new AbstractTrait("trait_ender_matter", COLOR){
    };

    public EnderMatterMaterial() {
        super("borealisexpansion_ender_matter", COLOR);
    }

    @Override
    public AbstractTrait getTrait() {
        return ENDER_MATTER_TRAIT;
    }

    @Nullable
    @Override
    public AbstractTrait getHeadTrait() {
        return ENDER_MATTER_HEAD_TRAIT;
    }

    @Override
    public ItemStack getDustStack() {
        return new ItemStack(ModContent.matrixDust, 1, 3);
    }

    @Override
    public int getColor() {
        return COLOR;
    }

    @Override
    public Material asMaterial() {
        return this;
    }

    @Override
    public MaterialStats getStats() {
        return ENDER_MATTER_STAT;
    }
}
