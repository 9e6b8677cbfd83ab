/*
 * Describes an immutable two-input mixing recipe, with Lombok generating the constructor, getters
 * and equality. Matching accepts the two inputs in either order, compares each input's item
 * against one side, and requires a minimum count; matchAndConsume can also shrink the inputs by
 * the recipe amounts.
 */
package unnamed;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nonnull;
import javax.annotation.concurrent.Immutable;

import lombok.Value;

import net.minecraft.item.ItemStack;

@Value
@Immutable
public class RecipeMixer {
    ItemStack left, right, output;
    int time, power;

    @CheckReturnValue
    public boolean matches(@Nonnull ItemStack a, @Nonnull ItemStack b) {
        return matchAndConsume(a, b, false);
    }

    @CheckReturnValue
    public boolean matchAndConsume(@Nonnull ItemStack a, @Nonnull ItemStack b, boolean doit) {
        // Empty inputs never match.
        if (a.func_190926_b() || b.func_190926_b()) return false;

        if (matchesLeft(a) && matchesRight(b)) {
            // Example: left needs 2 and right 1; inputs of 3 and 1 match and, when doit is true,
            // are left with 1 and 0.
            if (a.func_190916_E() < left.func_190916_E() ||
                    b.func_190916_E() < right.func_190916_E()) return false;

            if (doit) {
                a.func_190918_g(left.func_190916_E());
                b.func_190918_g(right.func_190916_E());
            }

            return true;
        }

        // Swapped order: b is checked as the left input, so the shrink amounts below are swapped
        // as well.
        if (matchesLeft(b) && matchesRight(a)) {
            if (b.func_190916_E() < left.func_190916_E() ||
                    a.func_190916_E() < right.func_190916_E()) return false;

            if (doit) {
                a.func_190918_g(right.func_190916_E());
                b.func_190918_g(left.func_190916_E());
            }

            return true;
        }

        return false;
    }

    public boolean matchesLeft(@Nonnull ItemStack a) {
        // This comparison ignores stack sizes; counts are checked separately in matchAndConsume.
        return ItemStack.func_179545_c(left, a);
    }

    public boolean matchesRight(@Nonnull ItemStack b) {
        return ItemStack.func_179545_c(right, b);
    }

    public boolean matchesEither(@Nonnull ItemStack a) {
        return matchesLeft(a) || matchesRight(a);
    }
}
