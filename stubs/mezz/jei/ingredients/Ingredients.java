// Stand-in for JEI 4.x (1.12) internal: a recipe's inputs and outputs as its wrapper declares them.
package mezz.jei.ingredients;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IIngredientType;

public class Ingredients implements IIngredients {
    private final Map<IIngredientType<?>, List<? extends List<?>>> inputs = new HashMap<>();
    private final Map<IIngredientType<?>, List<? extends List<?>>> outputs = new HashMap<>();

    @Override
    public <T> void setInput(IIngredientType<T> ingredientType, T input) {
        setInputLists(ingredientType, Collections.singletonList(Collections.singletonList(input)));
    }

    @Override
    public <T> void setInputs(IIngredientType<T> ingredientType, List<T> input) {
        setInputLists(ingredientType, eachAlone(input));
    }

    @Override
    public <T> void setInputLists(IIngredientType<T> ingredientType, List<List<T>> inputs) {
        this.inputs.put(ingredientType, copy(inputs));
    }

    @Override
    public <T> void setOutput(IIngredientType<T> ingredientType, T output) {
        setOutputLists(ingredientType, Collections.singletonList(Collections.singletonList(output)));
    }

    @Override
    public <T> void setOutputs(IIngredientType<T> ingredientType, List<T> outputs) {
        setOutputLists(ingredientType, eachAlone(outputs));
    }

    @Override
    public <T> void setOutputLists(IIngredientType<T> ingredientType, List<List<T>> outputs) {
        this.outputs.put(ingredientType, copy(outputs));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> List<List<T>> getInputs(IIngredientType<T> ingredientType) {
        List<? extends List<?>> list = inputs.get(ingredientType);
        return list == null ? Collections.emptyList() : (List<List<T>>) list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> List<List<T>> getOutputs(IIngredientType<T> ingredientType) {
        List<? extends List<?>> list = outputs.get(ingredientType);
        return list == null ? Collections.emptyList() : (List<List<T>>) list;
    }

    private static <T> List<List<T>> eachAlone(List<T> ingredients) {
        List<List<T>> lists = new ArrayList<>();
        for (T ingredient : ingredients) {
            lists.add(Collections.singletonList(ingredient));
        }
        return lists;
    }

    private static <T> List<List<T>> copy(List<List<T>> lists) {
        List<List<T>> result = new ArrayList<>();
        for (List<T> list : lists) {
            result.add(Collections.unmodifiableList(new ArrayList<>(list)));
        }
        return Collections.unmodifiableList(result);
    }
}
