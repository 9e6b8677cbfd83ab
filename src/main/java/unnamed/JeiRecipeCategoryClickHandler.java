/*
 * Closes the level-search header in JEI's recipes screen when the player left-clicks outside its
 * search box. On each pre-dispatch mouse-input event it reflectively reads the selected category
 * from RecipesGui and acts only if that category is an AbstractLevelSearchCategory whose header
 * currently has keyboard focus. It then maps the raw mouse position to GUI coordinates before the
 * hit test. The reflective lookup runs once, when the class loads; if it fails, the handler never
 * does anything.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.gui.recipes.RecipesGui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.ReflectionHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.jetbrains.annotations.NotNull;
import org.lwjgl.input.Mouse;

/**
 * Снимает фокус с поиска в RecipesGui при клике мимо строки поиска.
 */
@SideOnly(Side.CLIENT)
@Mod.EventBusSubscriber(Side.CLIENT)
public class JeiRecipeCategoryClickHandler {

    /**
     * Resolved once at class load; a null here turns every later event into a no-op through the
     * check at the top of onMouseInput.
     */
    private static final Method selectedCategoryMethod = findSelectedCategoryMethod();

    @NotNull
    private static Method findSelectedCategoryMethod() {
        try {
            return ReflectionHelper.findMethod(RecipesGui.class, "getSelectedRecipeCategory",
                    "getSelectedRecipeCategory");
        } catch (ReflectionHelper.UnableToFindMethodException e) {
            return null;
        }
    }

    @SubscribeEvent
    public static void onMouseInput(GuiScreenEvent.MouseInputEvent.Pre pre) {
        if (selectedCategoryMethod == null) {
            return;
        }

        // Only the press of the left button passes; releases, wheel and move events, and other
        // buttons are ignored.
        if (Mouse.getEventButton() != 0 || !Mouse.getEventButtonState()) {
            return;
        }

        GuiScreen gui = pre.getGui();
        if (!(gui instanceof RecipesGui)) {
            return;
        }

        IRecipeCategory recipeCategory;
        try {
            // Reflection failures are rethrown unchecked, so a broken lookup surfaces as a crash
            // instead of being silently skipped.
            recipeCategory = (IRecipeCategory) selectedCategoryMethod.invoke(gui);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }

        if (!(recipeCategory instanceof AbstractLevelSearchCategory<?>)) {
            return;
        }

        AbstractLevelSearchCategory<?> searchable = (AbstractLevelSearchCategory<?>) recipeCategory;
        if (!searchable.hasExtraHeaderKeyboardFocus()) {
            return;
        }

        Minecraft mc = gui.field_146297_k;
        if (mc == null) {
            return;
        }

        // Scales window pixels to GUI units and flips Y, since the mouse Y counts from the bottom;
        // e.g. 1920x1080 window, 960x540 GUI, raw (1000, 1079) gives x 500 and y 540 - 539 - 1 =
        // 0.
        int eventX = Mouse.getEventX() * gui.field_146294_l / mc.field_71443_c;
        int eventY = gui.field_146295_m - Mouse.getEventY() * gui.field_146295_m / mc.field_71440_d - 1;
        if (!searchable.isMouseOverSearch(eventX, eventY)) {
            searchable.close();
        }
    }
}
