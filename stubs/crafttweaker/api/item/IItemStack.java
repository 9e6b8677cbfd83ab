// Stand-in for CraftTweaker 4 (1.12): a script item stack.
package crafttweaker.api.item;

public interface IItemStack extends IIngredient {
}
