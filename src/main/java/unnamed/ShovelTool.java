/*
 * A chargeable shovel tool, registered under "customspade". It matches blocks by the six materials
 * in shovelMaterials and reports "shovel" as both its identifier and its tool class.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.material.Material;
import net.minecraft.item.ItemStack;

public class ShovelTool extends ChargeableTool {
	/**
	 * A public, mutable HashSet; getMaterials returns this same instance.
	 */
	public static final Set<Material> shovelMaterials = new HashSet<>(Arrays.asList(
		Material.field_151577_b,
		Material.field_151578_c,
		Material.field_151595_p,
		Material.field_151597_y,
		Material.field_151596_z,
		Material.field_151571_B
	));

	public ShovelTool() {
		super("customspade");
	}

	@Override
	public Set<Material> getMaterials() {
		return shovelMaterials;
	}

	@Override
	public String getIdentifier() {
		return "shovel";
	}

	/**
	 * A new set is built on each call.
	 */
	@Override
	public Set<String> getToolClasses(ItemStack stack) {
		return new HashSet<>(Collections.singletonList("shovel"));
	}
}
