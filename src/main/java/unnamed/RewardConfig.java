/*
 * Keeps JSON-parsed reward groups in one shared static list: loadFromJson replaces it, and
 * matchesRocketItem scans each group's steps and requirements for a rocket item matching a stack.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public class RewardConfig {
	public static final Type listType = new TypeToken<List<WorldTravelData>>() {
	}.getType();
	/**
	 * RewardDisplay and all its subtypes are read and written through RewardEntryAdapter.
	 */
	private static final Gson gson = new GsonBuilder().registerTypeHierarchyAdapter(RewardDisplay.class, new RewardEntryAdapter()).setPrettyPrinting().create();
	public static List<WorldTravelData> entries = new ArrayList<>();

	// True if the stack matches an item of any rocket reward in the loaded groups.
	public static boolean matchesRocketItem(ItemStack stack) {
		if (stack.func_190926_b())return false;

		for (WorldTravelData entry : entries) {
			for (TravelStep step : entry.getSteps()) for (RewardDisplay inner : step.getRequirements()) {
				if (inner.getType() == RewardType.ROCKET) {
					// Assumes every ROCKET requirement is an ItemReward; another class would throw
					// ClassCastException.
					for (ItemStack item : ((ItemReward) inner).getItems()) {
						if (OreDictionary.itemMatches(stack, item, false)) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}
	public static void loadFromJson(String json) {
		// Null or empty input keeps earlier entries; since clearing comes before parsing, a parse
		// exception leaves the list empty.
		if (json == null || json.isEmpty()) return;
		entries.clear();
		entries.addAll(gson.fromJson(json, listType));
	}
}
