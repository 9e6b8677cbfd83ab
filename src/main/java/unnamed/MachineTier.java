/*
 * Immutable holder for one machine tier's values. It keeps the tier index, capacity, name,
 * tooltip, transfer rate, slot count, speed and recipe list, all set once in the constructor and
 * read through getters.
 */
package unnamed;

import java.util.List;

public final class MachineTier {

    private final int tier;
    private final long capacity;
    private final String name;
    private final String tooltip;
    private final long transferRate;
    private final int slots;
    private final int speed;
    private final List<MachineRecipe> recipes;

    public MachineTier(final int tier, final long capacity, final String name, final String tooltip, final long transferRate, final int slots, final int speed, final List<MachineRecipe> recipes) {
        this.tier = tier;
        this.capacity = capacity;
        this.name = name;
        this.tooltip = tooltip;
        this.transferRate = transferRate;
        this.slots = slots;
        this.speed = speed;
        // The recipe list is stored as given, not copied, so later changes to the caller's list
        // show through getRecipes.
        this.recipes = recipes;
    }

    public int getTier() {
        return this.tier;
    }

    public long getCapacity() {
        return this.capacity;
    }

    public String getName() {
        return this.name;
    }

    public String getTooltip() {
        return this.tooltip;
    }

    public long getTransferRate() {
        return this.transferRate;
    }

    public int getSlots() {
        return this.slots;
    }

    public int getSpeed() {
        return this.speed;
    }

    public List<MachineRecipe> getRecipes() {
        return this.recipes;
    }
}
