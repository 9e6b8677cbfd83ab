/*
 * Implements a wearable chargeable charm whose item metadata picks a SpecialPlayer variant. The
 * variant decides the display name, tooltip lines, max charge, cost and model. While a server
 * player wears it, every 20 ticks the cost is taken from stored charge and the variant's effect is
 * applied. Metadata 0 has no creative entry or variant model.
 */
package unnamed;

import baubles.api.BaubleType;

import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.jetbrains.annotations.Nullable;

@ParametersAreNonnullByDefault
public final class BenefitCharm extends ChargeableBauble<BenefitCharm> {

	public static final int CHARGE_TIER_1 = 20;
	public static final int CHARGE_TIER_2 = CHARGE_TIER_1 * 20;
	public static final int CHARGE_TIER_3 = 500;

	public final String name = "benefit_charm";

	public BenefitCharm() {
		super("benefit_charm", BaubleType.CHARM);

		this.func_77627_a(true);
		this.barColor = 0xFFD200;
	}

	public SpecialPlayer getCharm(ItemStack stack) {
		// Metadata is used directly as the SpecialPlayer index.
		return SpecialPlayer.byIndex(stack.func_77960_j());
	}

	@Override
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
		if (this.func_194125_a(tab)) {
			// Starts at 1 so index 0 never appears, and lists only variants flagged hasCharm.
			for (int i = 1; i < SpecialPlayer.values().length; i++) {
				if (SpecialPlayer.values()[i].hasCharm)
					items.add(new ItemStack(this, 1, i));
			}
		}
	}

	@SideOnly(Side.CLIENT)
	@Override
	public String func_77653_i(ItemStack stack) {
		// Metadata 0 falls back to the base item name.
		if (stack.func_77960_j() == 0) {
			return super.func_77653_i(stack);
		}

		return I18n.func_135052_a(String.format("%s.%s.name", this.func_77658_a(), this.getCharm(stack).nickname));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
		// Adds keys desc0 to desc19 in order and stops at the first missing translation, so a gap
		// in the numbering hides every later line.
		for (int i = 0; i < 20; i++) {
			if(!I18n.func_188566_a(String.format("%s.%s.desc%d", this.func_77658_a(), this.getCharm(stack).nickname, i))) break;
			tooltip.add(I18n.func_135052_a(String.format("%s.%s.desc%d", this.func_77658_a(), this.getCharm(stack).nickname, i)));
		}
		super.func_77624_a(stack, world, tooltip, flag);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void addEnergyTooltip(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
		// The NULL variant shows no energy or cost lines at all.
		if(this.getCharm(stack) == SpecialPlayer.NULL) return;
		super.addEnergyTooltip(stack, world, tooltip, flag);
		tooltip.add(I18n.func_135052_a("item.benefit_charm.desc.cost", this.getCharm(stack).cost, CHARGE_TIER_1));
	}

	@Override
	public void onWornTick(ItemStack stack, EntityLivingBase wearer) {
		super.onWornTick(stack, wearer);
		SpecialPlayer charm = getCharm(stack);
		// Runs only for server players, only on ticks divisible by 20, and only when stored charge
		// covers the cost. For example, with cost 5 and 12 stored, two intervals leave 2 and then
		// the effect stops.
		if (!(wearer instanceof EntityPlayerMP) || wearer.field_70173_aa % CHARGE_TIER_1 != 0 || getStoredCharge(stack) < charm.cost) return;
		setCharge(stack, getStoredCharge(stack) - charm.cost);
		// Passes the 20-tick interval along with the player to the variant's effect.
		charm.giveTo((EntityPlayerMP) wearer, CHARGE_TIER_1);
	}

	@Override
	public int getMaxCharge(ItemStack stack) {
		// Max charge comes from the variant, so each metadata value can hold a different amount.
		return this.getCharm(stack).maxCharge;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registryAdditionalModels() {
		super.registryAdditionalModels();
		// Registers a model named benefit_charm_<nickname> for each variant that has a charm,
		// keyed by its metadata.
		for (int i = 1; i < SpecialPlayer.values().length; i++) {
			if (!SpecialPlayer.values()[i].hasCharm) continue;
			ModelLoader.setCustomModelResourceLocation(this, i, new ModelResourceLocation(new ResourceLocation("borealisexpansion", this.name + "_" + SpecialPlayer.values()[i].nickname), "inventory"));
		}
	}
}
