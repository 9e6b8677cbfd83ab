package unnamed;

import net.minecraft.item.ItemStack;

public class DuplicateRecipeException extends RuntimeException {

    /**
     * Thows a Runtime error about duplicated recipe.
     *
     * @param mchName   is a class name.
     * @param something are the item stacks that were registered twice
     */
    public DuplicateRecipeException(String mchName, ItemStack... something) {

        // The message is built in a static helper because super must be the first statement.
        super(buildMessage(mchName, something));
    }

    /**
     * Builds error message, that is thrown via constructor
     *
     * @param mchName    is the class name
     * @param duplicated are the duplicated item stacks
     * @return Formatted string
     */
    private static String buildMessage(String mchName, ItemStack[] duplicated) {

        StringBuilder sb = new StringBuilder();
        // Stacks are joined with no separator. With no stacks the "Items - " part is empty, and a
        // null stack throws.
        for (ItemStack stack : duplicated)
            sb.append(stack.toString());

        return "There was a duplication of the recipe: Class - " + mchName + "; Items - " + sb;
    }
}
