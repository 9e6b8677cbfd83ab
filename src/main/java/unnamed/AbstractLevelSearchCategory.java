/*
 * Provides a JEI recipe category base that draws a numeric search box in an extra header and
 * filters the category's recipes by level. drawExtraHeader stores the box and clear-button bounds
 * in static fields. The hit tests and click handler read those fields, so they only respond after
 * at least one draw. Clicks and key presses edit a per-instance NumberInputState, and clearing,
 * backspace or an accepted digit calls refreshRecipes. That method removes every cached wrapper
 * from the JEI registry, re-adds all of them or only those at or above the typed level, and then
 * reopens this category in the recipes GUI.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IJeiRuntime;
import mezz.jei.api.IRecipeRegistry;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IDrawableStatic;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;

import org.jetbrains.annotations.NotNull;
import org.lwjgl.input.Keyboard;

public abstract class AbstractLevelSearchCategory<W extends StatRecipeWrapper<?>> implements IRecipeCategory<W> {
    private final String uid;
    private final int width;
    private final IDrawableStatic background;
    private final IDrawable icon;
    private final String titleKey;

    /**
     * Holds the typed text. Its opened flag is the keyboard focus, and its confirmed flag turns
     * the box red after a numeric filter matched nothing.
     */
    private final NumberInputState state = new NumberInputState();

    private static final int SEARCH_HEIGHT = 11;
    private static final int CLEAR_WIDTH = 11;
    private static final int PADDING = 3;
    private static final String PLACEHOLDER_KEY = "gui.borealisexpansion:level_search.placeholder";

    // Последние вычисленные координаты поисковой панели в экранных координатах
    private static int searchLeft, searchRight, searchY, searchBottom;
    /**
     * These bounds are static, so every category built on this class shares them, and the category
     * drawn most recently decides where clicks land.
     */
    private static int clearLeft, clearRight;
    /**
     * Stays false until the first drawExtraHeader call, so both hit tests return false before
     * anything is drawn.
     */
    private static boolean searchVisible = false;

    /**
     * The background is an empty drawable of the given size, and the icon is drawn from the given
     * item stack.
     */
    public AbstractLevelSearchCategory(IGuiHelper helper, String uid, int width, int height, ItemStack icon, String titleKey) {
        this.uid = uid;
        this.width = width;
        this.background = helper.createBlankDrawable(width, height);
        this.icon = helper.createDrawableIngredient(icon);
        this.titleKey = titleKey;
    }

    public int getWidth() {
        return this.width;
    }

    @Nullable
    @Override
    public IDrawable getIcon() {
        return this.icon;
    }

    @Override
    public String getUid() {
        return this.uid;
    }

    @Override
    public String getTitle() {
        return I18n.func_135052_a(this.titleKey);
    }

    @Override
    public String getModName() {
        return "\u00a76Borealis Expansion";
    }

    @Override
    public IDrawable getBackground() {
        return this.background;
    }

    /**
     * Lays out a single slot at index 0, placed at (8, 12), and fills it with the item the
     * subclass returns for this recipe.
     */
    public void setLayout(IRecipeLayout layout, @NotNull W recipe, IIngredients ingredients) {
        IGuiItemStackGroup items = layout.getItemStacks();
        items.init(0, true, 8, 12);
        items.set(0, this.getRecipeOutput(recipe));
    }

    protected abstract ItemStack getRecipeOutput(W recipe);

    @Override
    public int getSortingOrder() {
        return 200;
    }

    @Override
    @ExtraHeader
    public int getExtraHeaderHeight() {
        // Reserves 14 pixels: 11 for the box and 3 of padding above it, which matches searchY = y
        // + PADDING.
        return SEARCH_HEIGHT + PADDING;
    }

    @Override
    @ExtraHeader
    public void drawExtraHeader(Minecraft minecraft, int x, int y, int width, int height, int mouseX, int mouseY) {
        // The box is at least 40 wide. For example, width 160 gives boxWidth 136, searchLeft x+12
        // and searchRight x+148, with the clear button from x+136 to x+147, one pixel inside the
        // right border.
        int boxWidth = Math.max(40, width - 24);
        searchLeft = x + 12;
        searchRight = searchLeft + boxWidth;
        searchY = y + PADDING;
        searchBottom = searchY + SEARCH_HEIGHT;
        clearRight = searchRight - 1;
        clearLeft = clearRight - CLEAR_WIDTH;
        searchVisible = true;

        // Sets up flat 2D drawing with standard alpha blending and a white colour, so the
        // rectangles and text below are not tinted or depth-tested against the recipe area.
        GlStateManager.func_179140_f();
        GlStateManager.func_179097_i();
        GlStateManager.func_179147_l();
        GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
        GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
        RenderHelper.func_74518_a();

        boolean focused = this.state.opened;
        boolean hasText = this.state.hasText();
        boolean located = this.state.confirmed;
        boolean clearHovered = isMouseOverClear(mouseX, mouseY);

        // The red style appears only when confirmed is true, which refreshRecipes sets when a
        // numeric filter found zero recipes.
        int border = located ? 0xFFAA3333 : 0xFF555555;
        int fill = located ? 0xFF3A1A1A : 0xFF222222;
        // Draws the border as a full rectangle, then covers it with the fill inset by one pixel on
        // each side.
        Gui.func_73734_a(searchLeft, searchY, searchRight, searchBottom, border);
        Gui.func_73734_a(searchLeft + 1, searchY + 1, searchRight - 1, searchBottom - 1, fill);

        String display;
        int textColor;
        if (focused) {
            // The cursor toggles every 530 ms, because the parity of the elapsed time divided by
            // 530 flips at that rate.
            boolean cursor = (System.currentTimeMillis() / 530L) % 2L == 0L;
            display = this.state.text + (cursor ? "|" : "");
            textColor = 0xFFFFFFFF;
        } else if (hasText) {
            display = this.state.text;
            textColor = 0xFFFFFFFF;
        } else {
            display = I18n.func_135052_a(PLACEHOLDER_KEY);
            textColor = 0xFF666666;
        }
        // The text starts 3 px inside the left edge. It stops 2 px before the clear button when
        // text is present, or 3 px before the right edge otherwise. With the bounds above, that
        // gives (x+134) − (x+15) = 119 px.
        int maxTextWidth = (hasText ? clearLeft - 2 : searchRight - 3) - (searchLeft + 3);
        // Text that is too wide is cut down to that width, so it never runs under the clear
        // button.
        if (maxTextWidth > 0 && minecraft.field_71466_p.func_78256_a(display) > maxTextWidth) {
            display = minecraft.field_71466_p.func_78269_a(display, maxTextWidth);
        }
        minecraft.field_71466_p.func_175065_a(display, searchLeft + 3, searchY + 2, textColor, false);

        if (hasText) {
            int clearFill = clearHovered ? 0xFF883333 : 0xFF552222;
            Gui.func_73734_a(clearLeft, searchY + 1, clearRight, searchBottom - 1, clearFill);
            String mark = "x";
            int markWidth = minecraft.field_71466_p.func_78256_a(mark);
            // Centres the mark between clearLeft and clearRight; the +1 rounds the halving upward.
            int markX = (clearLeft + clearRight - markWidth + 1) / 2;
            minecraft.field_71466_p.func_175065_a(mark, markX, searchY + 1, 0xFFFFFFFF, false);
        }
    }

    @Override
    @ExtraHeader
    public boolean handleExtraHeaderClick(int mouseX, int mouseY, int button) {
        // Only the left button is handled; other buttons pass through.
        if (button != 0) return false;
        // Clear is tested before the search area because the clear button lies inside the box;
        // resetting and refreshing restores the full recipe list.
        if (isMouseOverClear(mouseX, mouseY)) {
            this.state.reset();
            this.refreshRecipes();
            return true;
        }
        if (isMouseOverSearch(mouseX, mouseY)) {
            this.state.open();
            return true;
        }
        // A click outside drops focus but returns false, so other handlers still receive the
        // click.
        if (this.state.opened) this.state.close();
        return false;
    }

    @Override
    @ExtraHeader
    public boolean handleExtraHeaderKey(char typedChar, int keyCode) {
        if (keyCode == Keyboard.KEY_ESCAPE) {
            this.state.close();
            return true;
        }
        // Backspace refreshes even when the text was already empty.
        if (keyCode == Keyboard.KEY_BACK) {
            this.state.backspace();
            this.refreshRecipes();
            return true;
        }
        // Enter only drops focus, because the filter is already applied as each digit is typed.
        if (keyCode == Keyboard.KEY_RETURN || keyCode == Keyboard.KEY_NUMPADENTER) {
            this.state.close();
            return true;
        }
        // Refreshes only if appendDigit actually lengthened the text; a rejected digit is still
        // consumed but changes nothing.
        if (Character.isDigit(typedChar)) {
            int before = this.state.text.length();
            this.state.appendDigit(typedChar);
            if (this.state.text.length() != before) this.refreshRecipes();
            return true;
        }
        // Any other key is not consumed.
        return false;
    }

    @Override
    @ExtraHeader
    public boolean hasExtraHeaderKeyboardFocus() {
        return this.state.opened;
    }

    public boolean isMouseOverSearch(int mouseX, int mouseY) {
        // The bounds are half-open: the left and top edges count as inside, the right and bottom
        // edges do not.
        return searchVisible && mouseX >= searchLeft && mouseX < searchRight && mouseY >= searchY && mouseY < searchBottom;
    }

    public boolean isMouseOverClear(int mouseX, int mouseY) {
        // Requires text, matching drawExtraHeader, which draws the clear button only when text
        // exists.
        return searchVisible && this.state.hasText() && mouseX >= clearLeft && mouseX < clearRight && mouseY >= searchY && mouseY < searchBottom;
    }

    public void close() {
        this.state.close();
    }

    @SuppressWarnings("unchecked")
    private void refreshRecipes() {
        // Without a JEI runtime, nothing is filtered or redrawn.
        IJeiRuntime runtime = BorealisJeiPlugin.getJeiRuntime();
        if (runtime == null) return;
        IRecipeRegistry registry = runtime.getRecipeRegistry();
        // The wrapper list is captured on the first refresh, while the registry still holds the
        // full set. Later filters remove and re-add from this copy, so hidden recipes are never
        // lost.
        if (this.recipes == null) {
            this.recipes = new ArrayList<>(registry.getRecipeWrappers((IRecipeCategory<W>) this));
        }

        // A negative value from getValue means no filter, and foundCount −1 then keeps confirmed
        // false.
        int filter = this.state.getValue();
        int foundCount;
        if (filter < 0) {
            this.addAllRecipes(registry);
            foundCount = -1;
        } else {
            foundCount = this.addFilteredRecipes(registry, filter);
        }
        // confirmed is true only for a numeric filter with zero matches.
        this.state.confirmed = foundCount == 0;
        // Перерисовываем список категории.
        runtime.getRecipesGui().showCategories(ImmutableList.of(this.uid));
    }

    private int addFilteredRecipes(IRecipeRegistry registry, int level) {
        // Removal failures are ignored, for example a wrapper that an earlier filter already
        // removed.
        for (W recipe : this.recipes) {
            try {
                registry.removeRecipe(recipe, this.uid);
            } catch (Exception ignored) {
            }
        }
        int count = 0;
        for (W recipe : this.recipes) {
            // Keeps recipes at or above the typed level; a filter of 5 keeps levels 5, 6 and
            // above.
            if (recipe.getLevel() >= level) {
                registry.addRecipe(recipe, this.uid);
                ++count;
            }
        }
        return count;
    }

    private void addAllRecipes(IRecipeRegistry registry) {
        for (W recipe : this.recipes) {
            try {
                registry.removeRecipe(recipe, this.uid);
            } catch (Exception ignored) {
            }
        }
        for (W recipe : this.recipes) {
            registry.addRecipe(recipe, this.uid);
        }
    }

    /**
     * Null until the first refresh with a JEI runtime present.
     */
    private @Nullable List<W> recipes = null;

    @Override
    @SuppressWarnings("unchecked")
    public void setRecipe(IRecipeLayout layout, @NotNull W recipeWrapper, IIngredients ingredients) {
        // Delegates to setLayout, which does the slot setup.
        this.setLayout(layout, recipeWrapper, ingredients);
    }
}
