// Stand-in for JEI 4.x API (1.12): ingredients hidden from the ingredient list.
package mezz.jei.api.ingredients;

public interface IIngredientBlacklist {
    <V> void addIngredientToBlacklist(V ingredient);

    <V> boolean isIngredientBlacklisted(V ingredient);
}
