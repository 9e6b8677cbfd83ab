package unnamed;

import java.util.List;

import lombok.Getter;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;

import su.selleria.borealisexpansion.system.stat.base.config.StatModifier;

/**
 * Base class that implements the recipe wrapper method {@link #drawInfo(Minecraft, int, int, int, int)}
 * to render a custom information text for a stat level
 *
 * @param <S>     Stat type of the modifiers
 */
@Getter
public abstract class StatRecipeWrapper<S extends StatKey> implements IRecipeWrapper {
    /**
     * Target level
     */
    private final int level;

    /**
     * Stack that is required in order to upgrade
     */
    private final ItemStack stack;

    /**
     * Amount of required {@link #stack} in order to upgrade
     */
    private final int count;

    /**
     * Stats gained from this upgrade
     */
    private final List<StatModifier<S>> modifiers;

    /**
     * String to translate into stat name and use to get following translations
     */
    private final String statName;

    /**
     * Width in pixels used to center the level text
     */
    private final int width;

    public StatRecipeWrapper(AbstractLevelRecipe<S> recipe, String statName, int width) {
        this.level = recipe.getLevel();
        this.stack = recipe.getRequiredItem();
        this.count = recipe.getRequiredCount();
        this.modifiers = recipe.getModifiers();
        this.statName = statName;
        this.width = width;
    }

    public void getIngredients(IIngredients ingredients) {
        ingredients.setInput(VanillaTypes.ITEM, stack);
    }

    public void drawInfo(net.minecraft.client.Minecraft mc, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
        // Every key is built as "gui.borealisexpansion:" + statName + a suffix. Each statName
        // therefore needs its own set of translations.
        String targetLevel = I18n.func_135052_a("gui.borealisexpansion:" + statName + ".level_short", level);
        // Centred within the constructor's width, not recipeWidth. For example, width 100 and text
        // 40 pixels wide give x = 30.
        mc.field_71466_p.func_175063_a(targetLevel, (width - mc.field_71466_p.func_78256_a(targetLevel)) / 2f, 2, 0xffffff);

        mc.field_71466_p.func_175063_a("x" + count, 26, 16, 0xffffff);

        mc.field_71466_p.func_175063_a(I18n.func_135052_a("gui.borealisexpansion:" + statName + ".level_stats"), 10, 30, 0xffffff);

        // Each modifier takes a 9-pixel row starting at y 40, so the third one is drawn at y 58.
        // The key uses the lower-cased type name, so every modifier type used needs a matching
        // "stats_" translation.
        for(int i = 0; i < modifiers.size(); i++) {
            StatModifier modifier = modifiers.get(i);
            mc.field_71466_p.func_175063_a(I18n.func_135052_a("gui.borealisexpansion:" + statName + ".stats_" + modifier.type.name().toLowerCase(), modifier.value),
                    10, 40 + i * 9, 0xffffff);
        }
    }
}
