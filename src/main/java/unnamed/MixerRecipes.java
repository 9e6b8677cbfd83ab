/*
 * Exposes mixer recipe changes to CraftTweaker scripts under mods.borealisexpansion.mixer. Each
 * script call converts its items with InputHelper.toStack and queues an action instead of changing
 * recipes at once. Additions go to CraftTweakerActions.lateActions and removals to mainActions.
 * When applied, an action calls MixerRecipeRegistry to register a recipe, unregister one by its
 * input pair, or remove recipes by output.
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

@ZenClass("mods.borealisexpansion.mixer")
@ModOnly("borealisexpansion")
@ZenRegister
public class MixerRecipes {

    public static final String MACHINE_ID = "mixer";

    /**
     * The raw List cast lets the action be queued whatever the list's declared element type.
     */
    @ZenMethod
    public static void addRecipe(IItemStack input, IItemStack secondaryInput, IItemStack output, int duration, int count) {
        ((List) CraftTweakerActions.lateActions).add(new AddRecipe(InputHelper.toStack(input), InputHelper.toStack(secondaryInput), InputHelper.toStack(output), duration, count));
    }

    /**
     * Short form that fills in a duration of 40 and a count of 10.
     */
    @ZenMethod
    public static void addRecipe(IItemStack input, IItemStack secondaryInput, IItemStack output){
        addRecipe(input, secondaryInput, output, 40, 10);
    }

    @ZenMethod
    public static void removeRecipe(IItemStack input, IItemStack secondaryInput){
        ((List) CraftTweakerActions.mainActions).add(new RemoveRecipe(InputHelper.toStack(input), InputHelper.toStack(secondaryInput)));
    }

    @ZenMethod
    public static void removeRecipe(IItemStack output){
        ((List) CraftTweakerActions.mainActions).add(new RemoveRecipe(InputHelper.toStack(output)));
    }

    /**
     * Captures the converted stacks and numbers at script time; apply passes them unchanged to the
     * registry.
     */
    private static class AddRecipe extends BaseAction {
        ItemStack input;
        ItemStack secondaryInput;
        ItemStack output;
        int duration;
        int count;

        protected AddRecipe(ItemStack input, ItemStack secondaryInput, ItemStack output, int duration, int count) {
            super(MACHINE_ID);
            this.input = input;
            this.secondaryInput = secondaryInput;
            this.output = output;
            this.duration = duration;
            this.count = count;
        }

        @Override
        public void apply() {
            MixerRecipeRegistry.register(input, secondaryInput, output, duration, count);
        }

        /**
         * Validation and its message are left entirely to BaseAction.
         */
        @Override
        public boolean validate() {
            return super.validate();
        }

        @Override
        public String describeInvalid() {
            return super.describeInvalid();
        }
    }

    /**
     * One class covers both removal forms: matchPair records which constructor ran, and apply
     * reads only the fields that constructor set.
     */
    protected static class RemoveRecipe extends BaseAction {
        ItemStack input;
        ItemStack secondaryInput;
        ItemStack output;
        boolean matchPair;

        protected RemoveRecipe(ItemStack input, ItemStack secondaryInput) {
            super(MACHINE_ID);
            this.input = input;
            this.secondaryInput = secondaryInput;
            matchPair = true;
        }

        protected RemoveRecipe(ItemStack output) {
            super(MACHINE_ID);
            this.output = output;
            matchPair = false;
        }

        @Override
        public void apply() {
            // Pair removal uses input and secondaryInput, while removal by output uses only
            // output.
            if (matchPair) {
                MixerRecipeRegistry.unregister(input, secondaryInput);
            } else {
                MixerRecipeRegistry.removeByOutput(output);
            }
        }

        @Override
        public boolean validate() {
            return super.validate();
        }

        @Override
        public String describeInvalid() {
            return super.describeInvalid();
        }
    }
}
