/*
 * Exposes CraftTweaker script methods under mods.borealisexpansion.duplicator that queue actions
 * changing ItemValueRegistry entries instead of changing them at once. addRecipe queues an
 * AddAction on CraftTweakerActions.lateActions and removeRecipe a RemoveAction on mainActions.
 * Each action's apply forwards its stored values to register or unregister.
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

@ZenClass("mods.borealisexpansion.duplicator")
@ModOnly("borealisexpansion")
@ZenRegister
public class Duplicator {

	/**
	 * Name handed to BaseAction by both actions.
	 */
	public final static String NAME = "duplicator";

	@ZenMethod
	public static void addRecipe(IItemStack stack, int ticks, int energy, int matterCount, int matterTier){
		// Arguments keep the order stack, ticks, energy, matterCount, matterTier all the way to
		// ItemValueRegistry.register, though the fields are declared in another order.
		CraftTweakerActions.lateActions.add(new AddAction(InputHelper.toStack(stack), ticks, energy, matterCount, matterTier));
	}

	@ZenMethod
	public static void removeRecipe(IItemStack stack){
		CraftTweakerActions.mainActions.add(new RemoveAction(InputHelper.toStack(stack)));
	}

	private static class AddAction extends BaseAction {
		private final ItemStack stack;
		private final int ticks,matterCount,matterTier,energy;

		protected AddAction(ItemStack stack, int ticks, int energy, int matterCount, int matterTier) {
			super(NAME);
			this.stack = stack;
			this.ticks = ticks;
			this.matterCount = matterCount;
			this.matterTier  =matterTier;
			this.energy = energy;
		}

		@Override
		public void apply() {
			ItemValueRegistry.register(stack, ticks, energy, matterCount, matterTier);
		}

	}

	protected static class RemoveAction extends BaseAction{
		ItemStack stack;

		protected RemoveAction(ItemStack stack) {
			super(NAME);
			this.stack = stack;
		}

		@Override
		public void apply() {
			ItemValueRegistry.unregister(stack);
		}
	}

}
