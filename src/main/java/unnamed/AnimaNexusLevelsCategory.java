/*
 * Defines a JEI category for anima nexus level entries: the constructor hands the shared
 * level-search base its UID, width, icon stack and title key, and each entry's recipe output is
 * the level's own stack.
 */
package unnamed;

import mezz.jei.api.IGuiHelper;

import net.minecraft.item.ItemStack;

/** JEI category for anima nexus levels. */
public class AnimaNexusLevelsCategory extends AbstractLevelSearchCategory<AnimaNexusStat> {

    public static final String CATEGORY_UID = "borealisexpansion:anima_nexus_levels";
    public static final int WIDTH = 135;

    public AnimaNexusLevelsCategory(IGuiHelper guiHelper) {
        super(guiHelper, CATEGORY_UID, WIDTH, 60,
                new ItemStack(ModBlocks.enderMatterBlock), "category.anima_nexus_levels.name");
    }

    @Override
    protected ItemStack getRecipeOutput(AnimaNexusStat level) { return level.getStack(); }
}
