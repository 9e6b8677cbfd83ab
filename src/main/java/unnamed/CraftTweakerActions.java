/*
 * Queues CraftTweaker actions in two static lists and applies all main actions, then all late
 * ones, before emptying both lists.
 */
package unnamed;

import crafttweaker.CraftTweakerAPI;
import crafttweaker.IAction;

import java.util.LinkedList;
import java.util.List;

public class CraftTweakerActions {

    public static final List<IAction> mainActions = new LinkedList<>();
    public static final List<IAction> lateActions = new LinkedList<>();

    public static void applyAll() {
        // A failing action stops the rest of the pass, yet both lists are still cleared.
        try {
            mainActions.forEach(CraftTweakerAPI::apply);
            lateActions.forEach(CraftTweakerAPI::apply);
        } catch (Exception e) {
            e.printStackTrace();
            CraftTweakerAPI.logError("Error while applying actions", e);
        }

        // make sure to clear all references
        mainActions.clear();
        lateActions.clear();
    }

}
