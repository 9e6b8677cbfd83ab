/*
 * Exposes washing recipe changes to CraftTweaker scripts: each script call queues an action, and
 * that action edits the expansion recipe registry when it is applied. Additions go on the late
 * queue and removals on the main queue, so the queues decide when each change runs relative to
 * other actions.
 */
package unnamed;

import com.blamejared.mtlib.helpers.InputHelper;
import com.blamejared.mtlib.utils.BaseAction;

import crafttweaker.annotations.ModOnly;
import crafttweaker.annotations.ZenRegister;
import crafttweaker.api.item.IItemStack;

import net.minecraft.item.ItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

@ZenClass("mods.borealisexpansion.washing")
@ModOnly("borealisexpansion")
@ZenRegister
public class WashingTweaker {

    /**
     * Given to every action as its name.
     */
    public final static String NAME = "washing";

    @ZenMethod
    public static void addRecipe(IItemStack output, IItemStack input) {
        // Scripts pass output first, but the registry takes input first, so the order is swapped
        // when applied.
        CraftTweakerActions.lateActions.add(new AddAction(InputHelper.toStack(output), InputHelper.toStack(input)));
    }

    @ZenMethod
    public static void removeRecipe(IItemStack output) {
        CraftTweakerActions.mainActions.add(new RemoveAction(InputHelper.toStack(output)));
    }

    private static class AddAction extends BaseAction {

        private final ItemStack output;
        private final ItemStack input;

        protected AddAction(ItemStack output, ItemStack input) {
            super(NAME);
            this.output = output;
            this.input = input;
        }

        public void apply() {
            ExpansionRecipeRegistry.addRecipe(input, output);
        }
    }

    protected static class RemoveAction extends BaseAction {

        ItemStack output;

        protected RemoveAction(ItemStack output) {
            super(NAME);
            this.output = output;
        }

        public void apply() {
            ExpansionRecipeRegistry.removeRecipe(output);
        }
    }
}
