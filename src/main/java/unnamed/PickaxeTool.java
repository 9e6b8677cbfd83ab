/*
 * A chargeable pickaxe tool that matches blocks by material or by the vanilla pickaxe block set,
 * and reports the "pickaxe" tool class. When the worldminingcontroller mod is present, it decides
 * on the client whether to show a tooltip for a mining area larger than the world's limit.
 */
package unnamed;

import com.eugenearch.worldminingcontroller.ClientWorldStatusHolder;
import com.eugenearch.worldminingcontroller.interfaces.IRadiusControl;
import com.google.common.collect.ImmutableSet;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.Optional;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.nikitavov.starngelib.util.itemutil.NBTTagCompoundHelper;

/**
 * Forge removes IRadiusControl from this class when worldminingcontroller is absent, so the class
 * still loads without that mod.
 */
@Optional.Interface(
	modid = "worldminingcontroller",
	iface = "com.eugenearch.worldminingcontroller.interfaces.IRadiusControl"
)
public class PickaxeTool extends ChargeableTool implements IRadiusControl {
	public static final Set<Material> pickaxeMaterials = ImmutableSet.of(
		Material.field_151573_f,
		Material.field_151574_g,
		Material.field_151576_e,
		Material.field_151588_w,
		Material.field_151592_s,
		Material.field_151598_x,
		Material.field_76233_E
	);

	public PickaxeTool() {
		super("custompickaxe");
	}

	@Override
	public Set<Material> getMaterials() {
		return pickaxeMaterials;
	}

	@Override
	public boolean matchesBlock(IBlockState state) {
		// A block matches if either its material is in pickaxeMaterials or the block itself is in
		// ItemPickaxe.field_150915_c.
		return pickaxeMaterials.contains(state.func_185904_a()) || ItemPickaxe.field_150915_c.contains(state.func_177230_c());
	}

	@Override
	public Set<String> getToolClasses(ItemStack stack) {
		// A new mutable set is built on each call, so callers may change it without affecting
		// other calls.
		return new HashSet<>(Collections.singletonList("pickaxe"));
	}

	@Override
	public String getIdentifier() {
		return "pickaxe";
	}

	@SideOnly(Side.CLIENT)
	public boolean shouldRenderLimitTooltip(ItemStack stack) {
		// A limit of -1 is treated the same as the mod being absent: no tooltip.
		if (!ModLoadedCache.isModLoaded("worldminingcontroller") || ClientWorldStatusHolder.limit == -1) {
			return false;
		}

		// The area is decoded from the stack's tag compound, which ensureTagCompound supplies.
		NBTTagCompound nbt = NBTTagCompoundHelper.ensureTagCompound(stack);
		MiningArea area = MiningArea.fromNbt(nbt);

		// Full side length of the mined area: radius on each side plus the center block.
		if (Math.max(area.getWidth(), area.getHeight()) * 2 + 1 <= ClientWorldStatusHolder.limit) {
			// For example, with width 3 and height 2, max is 3 and the side is 7, so the tooltip
			// shows when the limit is 6 but not when it is 7.
			return false;
		}

		return true;
	}
}
