/*
 * Groups a title, subtitle and RecipeKind with an input and output ItemStack; the constructor
 * stores the given stack references as they are, without copying.
 */
package unnamed;

import net.minecraft.item.ItemStack;

public class ShopRecipe {
    public final String title;
    public final String subtitle;
    public final RecipeKind kind;
    public final ItemStack input;
    public final ItemStack output;

    public ShopRecipe(String title, String subtitle, RecipeKind kind, ItemStack input, ItemStack output) {
        this.title = title;
        this.subtitle = subtitle;
        this.kind = kind;
        this.input = input;
        this.output = output;
    }
}
