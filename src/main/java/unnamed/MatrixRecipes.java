/*
 * CraftTweaker ZenScript entry points for matrix recipes. Each full overload turns the script
 * stacks into ItemStacks and queues an action on CraftTweakerActions.lateActions. Registration
 * happens only when the action's apply() runs later. The shorter overloads fill in defaults by
 * chaining down to the full form.
 */
package unnamed;

import com.blamejared.mtlib.helpers.InputHelper;
import com.blamejared.mtlib.utils.BaseAction;

import crafttweaker.annotations.ModOnly;
import crafttweaker.annotations.ZenRegister;
import crafttweaker.api.item.IItemStack;

import java.util.List;

import net.minecraft.item.ItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

@ZenClass("mods.borealisexpansion.matrix")
@ModOnly("borealisexpansion")
@ZenRegister
public class MatrixRecipes {

    @ZenMethod
    public static void addConstructionRecipe(IItemStack input, int countInput,
                                             IItemStack output, int countOutput,
                                             int duration, int energyConsumption) {
        ((List) CraftTweakerActions.lateActions).add(new ConstructionAction(
                InputHelper.toStack(input),
                countInput,
                InputHelper.toStack(output),
                countOutput,
                duration,
                energyConsumption
        ));
    }

    /**
     * Leaving out energy uses 5000.
     */
    @ZenMethod
    public static void addConstructionRecipe(IItemStack input, int countInput,
                                             IItemStack output, int countOutput,
                                             int duration) {
        addConstructionRecipe(input, countInput, output, countOutput, duration, 5000);
    }

    /**
     * Leaving out duration uses 300 and then energy 5000.
     */
    @ZenMethod
    public static void addConstructionRecipe(IItemStack input, int countInput,
                                             IItemStack output, int countOutput) {
        addConstructionRecipe(input, countInput, output, countOutput, 300);
    }

    /**
     * Leaving out the output count uses 100. For example, (input, 2, output) queues output count
     * 100, duration 300 and energy 5000.
     */
    @ZenMethod
    public static void addConstructionRecipe(IItemStack input, int countInput,
                                             IItemStack output) {
        addConstructionRecipe(input, countInput, output, 100);
    }

    @ZenMethod
    public static void addDestructionRecipe(IItemStack input, int countInput,
                                             IItemStack output, int countOutput,
                                             int duration, int energyConsumption) {
        ((List) CraftTweakerActions.lateActions).add(new DestructionAction(
                InputHelper.toStack(input),
                countInput,
                InputHelper.toStack(output),
                countOutput,
                duration,
                energyConsumption
        ));
    }

    /**
     * Destruction recipes default to energy 200 when it is left out.
     */
    @ZenMethod
    public static void addDestructionRecipe(IItemStack input, int countInput,
                                             IItemStack output, int countOutput,
                                             int duration) {
        addDestructionRecipe(input, countInput, output, countOutput, duration, 200);
    }

    /**
     * This form takes no input count and always uses 60.
     */
    @ZenMethod
    public static void addDestructionRecipe(IItemStack input,
                                            IItemStack output, int countOutput, int duration) {
        addDestructionRecipe(input, 60, output, countOutput, duration);
    }

    /**
     * The output count is passed again as the duration. For example, countOutput 4 gives duration
     * 4, input count 60 and energy 200.
     */
    @ZenMethod
    public static void addDestructionRecipe(IItemStack input,
                                            IItemStack output, int countOutput) {
        addDestructionRecipe(input, output, countOutput, countOutput);
    }

    /**
     * Holds the converted stacks and numbers until apply(), under the name
     * "matrix_of_construction" given to BaseAction.
     */
    private static class ConstructionAction extends BaseAction {
        ItemStack inputStack;
        int inputCount;
        ItemStack outputStack;
        int outputCount;
        int time;
        int energy;
        protected ConstructionAction(ItemStack input, int inputCount,
                                     ItemStack output, int outputCount,
                                     int time, int energy) {
            super("matrix_of_construction");
            this.inputStack = input;
            this.inputCount = inputCount;
            this.outputStack = output;
            this.outputCount = outputCount;
            this.time = time;
            this.energy = energy;
        }

        /**
         * Runs only when the queued late actions are applied, so nothing is registered at
         * script-call time.
         */
        @Override
        public void apply() {
            MatrixOfConstructionRecipe.register(
                    inputStack, inputCount, outputStack, outputCount, time, energy
            );
        }
    }

    /**
     * Same layout as ConstructionAction, but named "matrix_of_destruction" and registering with
     * the destruction recipe list.
     */
    private static class DestructionAction extends BaseAction {
        ItemStack inputStack;
        int inputCount;
        ItemStack outputStack;
        int outputCount;
        int time;
        int energy;
        protected DestructionAction(ItemStack input, int inputCount,
                                     ItemStack output, int outputCount,
                                     int time, int energy) {
            super("matrix_of_destruction");
            this.inputStack = input;
            this.inputCount = inputCount;
            this.outputStack = output;
            this.outputCount = outputCount;
            this.time = time;
            this.energy = energy;
        }

        @Override
        public void apply() {
            RecipeMatrixOfDestruction.register(
                    inputStack, inputCount, outputStack, outputCount, time, energy
            );
        }
    }


}
