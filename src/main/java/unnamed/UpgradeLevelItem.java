package unnamed;

import java.util.List;
import java.util.Objects;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.jetbrains.annotations.Nullable;

import ru.nikitavov.starngelib.api.config.BorealisFlags;
import ru.nikitavov.starngelib.api.item.CustomItem;

public class UpgradeLevelItem extends CustomItem {

	private static final int MAX_LEVELS = 5;
	private static final int MIN_LEVEL = 1;
	// When set, the last tier's tooltip uses the "*_max_single" key.
	private static final boolean SINGLE_LEVEL_LAST_TIER = BorealisFlags.of("borealisexpansion")
			.registerBool("one_levelup_last_tier_single_level", false,
					"Last-tier OneFurnace/OneBank levelup adds 1 level per use instead of 5")
			.get();

	private final StatHolder<?, ?> statHolder;
	private final String tooltipLevel;
	private final String tooltipMax;
	private final String tooltipMaxSingle;
	private final String tooltipNext;
	private final int levelCount;
	private final int valuePerLevel;

	public UpgradeLevelItem(String baseItemName, StatHolder<?, ?> statHolder, int levelCount, int valuePerLevel) {
		super(ExpansionMod.instance, baseItemName + "_levelup");
		this.statHolder = statHolder;
		this.levelCount = levelCount;
		this.valuePerLevel = valuePerLevel;
		tooltipLevel = "item.borealisexpansion." + baseItemName + "_levelup.tooltip.1";
		tooltipMax = "item.borealisexpansion." + baseItemName + "_levelup.tooltip.1_max";
		tooltipMaxSingle = "item.borealisexpansion." + baseItemName + "_levelup.tooltip.1_max_single";
		tooltipNext = "item.borealisexpansion." + baseItemName + "_levelup.tooltip.2";
		func_77627_a(true);
	}

	@Override
	public String func_77667_c(ItemStack stack) {
		return super.func_77667_c(stack) + ".t" + (stack.func_77960_j() + 1);
	}

	@Override
	public void func_150895_a(CreativeTabs creativeTabs, NonNullList<ItemStack> nonNullList) {
		if (!func_194125_a(creativeTabs)) return;
		for (int i = 0; i < levelCount; i++) {
			nonNullList.add(new ItemStack(this, 1, i));
		}
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
		int level = stack.func_77960_j() + 1;
		if (level == levelCount && SINGLE_LEVEL_LAST_TIER && I18n.func_188566_a(tooltipMaxSingle)) {
			tooltip.add(I18n.func_135052_a(tooltipMaxSingle));
		} else if (level == levelCount && I18n.func_188566_a(tooltipMax)) {
			tooltip.add(I18n.func_135052_a(tooltipMax));
		} else {
			tooltip.add(I18n.func_135052_a(tooltipLevel, level * valuePerLevel));
		}
		tooltip.add(I18n.func_135052_a(tooltipNext));
	}

	@Override
	public boolean ignoreDefaultModels() {
		return true;
	}

	@Override
	public void registryAdditionalModels() {
		String baseName = Objects.requireNonNull(this.getRegistryName()).func_110623_a();
		for (int i = 0; i < levelCount; i++) {
			String path = baseName + "/t" + (i + 1);
			ModelLoader.setCustomModelResourceLocation(this, i,
				new ModelResourceLocation("borealisexpansion:" + path, "inventory"));
		}
	}
}
