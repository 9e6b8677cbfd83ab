// Stand-in for Tinkers' Construct API: a tool material with its stats, traits, fluid and representative item.
package slimeknights.tconstruct.library.materials;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;

import slimeknights.tconstruct.library.traits.AbstractTrait;

public class Material {
    public static final String ALL_PARTS = "all";

    public final String identifier;
    public final int materialTextColor;

    private final Map<String, IMaterialStats> stats = new LinkedHashMap<>();
    private final Map<String, List<AbstractTrait>> traits = new LinkedHashMap<>();
    private ItemStack representativeItem = ItemStack.field_190927_a;
    private Fluid fluid;

    public Material(String identifier, int color) {
        this.identifier = identifier;
        this.materialTextColor = color;
    }

    public Material addStats(IMaterialStats materialStats) {
        stats.put(materialStats.getIdentifier(), materialStats);
        return this;
    }

    public IMaterialStats getStats(String statsIdentifier) {
        return stats.get(statsIdentifier);
    }

    public Material addTrait(AbstractTrait trait) {
        return addTrait(trait, ALL_PARTS);
    }

    public Material addTrait(AbstractTrait trait, String dependency) {
        traits.computeIfAbsent(dependency, k -> new ArrayList<>()).add(trait);
        return this;
    }

    public ItemStack getRepresentativeItem() {
        return representativeItem;
    }

    public void setRepresentativeItem(ItemStack representativeItem) {
        this.representativeItem = representativeItem;
    }

    public Fluid getFluid() {
        return fluid;
    }

    public Material setFluid(Fluid fluid) {
        this.fluid = fluid;
        return this;
    }
}
