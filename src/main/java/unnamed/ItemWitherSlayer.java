/*
 * Implements a charge-powered sword whose charge lives in the stack's NBT under CHARGE_KEY,
 * instead of in item damage. Hitting a Wither spends charge for a chance to kill it outright,
 * while other hits and block breaks spend small amounts through ToolUtil.onToolUsed. The kill
 * chance, the drop chance and the drop list are all computed from "level" and "witherLooting"
 * values in an "accurate" sub-tag, and the tooltip shows the same figures. The charge methods
 * (drain, discharge, getDamage2) keep the stored value between 0 and MAX_CHARGE and feed the
 * durability bar.
 */
package unnamed;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.common.IRarity;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.jetbrains.annotations.Nullable;

import ru.nikitavov.starngelib.registry.RegistryHandler;
import ru.nikitavov.starngelib.util.itemutil.NBTTagCompoundHelper;

import su.selleria.borealisexpansion.util.interfaces.IChargeable;
import su.selleria.borealisexpansion.util.interfaces.IEnergyTool;
import su.selleria.borealisexpansion.util.interfaces.IStackProvider;

@ParametersAreNonnullByDefault
public class ItemWitherSlayer extends ItemSword implements IChargeable, IEnergyTool, IStackProvider {

	/**
	 * NBT key holding the stored charge. A missing key reads as 0, so a new stack starts empty.
	 */
	public static final String CHARGE_KEY = "charge";
	
	public static final int DISPLAY_COLOR = 0xCA2525;
	
	/**
	 * A Wither hit needs ten times this value stored (10000), the same figure the tooltip shows,
	 * but passes only this value to ToolUtil.onToolUsed.
	 */
	public static final int BOSS_ENERGY_COST = 1000;
	
	public static final int MAX_CHARGE = 500000;
	
	public static final int COOLDOWN_TICKS = 20;
	
	public static final int MESSAGE_NO_ENERGY = 124126512;
	
	public ItemWitherSlayer() {
		super(DarkEnergyMaterials.DARK_ENERGY_MATERIAL);
		RegistryHandler.registryItem(ExpansionMod.instance, "wither_slayer", this);
		this.func_77637_a(ExpansionMod.instance.getDefaultCreativeTab());
		this.setNoRepair();
	}
	
	@Override
	public void func_150895_a(CreativeTabs tabs, NonNullList<ItemStack> list) {
		if (this.func_194125_a(tabs)) {
			list.add(this.createStack(0));
			list.add(this.createStack(Integer.MAX_VALUE));
		}
	}
	
	@Override
	public boolean func_77645_m() {
		return false;
	}

	/**
	 * Reads the int under the "accurate" sub-tag. NBTTagCompound.getInteger gives 0 when the key
	 * is absent, so an unset stack has looting 0 and level 0.
	 */
	public static int getWitherLooting(ItemStack stack) {
		return NBTTagCompoundHelper.getOrCreateCompoundTag(NBTTagCompoundHelper.ensureTagCompound(stack), "accurate").func_74762_e("witherLooting");
	}
	
	public static int getLevel(ItemStack stack) {
		return NBTTagCompoundHelper.getOrCreateCompoundTag(NBTTagCompoundHelper.ensureTagCompound(stack), "accurate").func_74762_e("level");
	}
	
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World world, List<String> list, ITooltipFlag flag) {
		UpgradeHelper.addUpgradeTooltip(stack, world, list, flag);
		list.add(I18n.func_135052_a("tip.tool.energy", this.getMaxDamage2(stack) - this.getDamage2(stack), this.getMaxDamage2(stack), I18n.func_135052_a("energy.dark.abbreviation")));
		list.add("");
		list.add(I18n.func_135052_a("item.wither_slayer.desc0", BOSS_ENERGY_COST * 10, I18n.func_135052_a("energy.dark.abbreviation")));
		list.add(I18n.func_135052_a("item.wither_slayer.desc1", this.getKillChance(stack)));
		list.add("");
		// Shows the drop chance as a whole percent. Looting 5 gives 0.45, shown as 45.
		list.add(I18n.func_135052_a("item.wither_slayer.desc2", (int)Math.round(this.getDropChance(stack) * 100)));
		// Lists every gem the level makes possible. Only one of them drops per kill.
		for (ItemStack stack1 : this.getDrops(stack)) {
			Item item = stack1.func_77973_b();
			list.add(I18n.func_135052_a("item.wither_slayer.desc3", (String.valueOf(item.getForgeRarity(stack1).getColor())) + (stack1.func_82833_r())));
		}
		double bonusChance = this.getBonusChance(stack);
		if (bonusChance > 0) {
			list.add("");
			list.add(I18n.func_135052_a("item.wither_slayer.desc2", (int)Math.round(bonusChance * 100)));
			Item circuit = ModContent.matrixCircuit;
			ItemStack stack1 = new ItemStack(circuit);
			list.add(I18n.func_135052_a("item.wither_slayer.desc3", (String.valueOf(circuit.getForgeRarity(stack1).getColor())) + (stack1.func_82833_r())));
		}
	}
	
	public double getKillChance(ItemStack stack) {
		// Rises linearly from 10 at level 0 to 80 at level 64. Level 32 gives 10 + 70*0.5 = 45.
		// The result is a percent, compared against nextFloat()*100 in the hit handler.
		return 10D + (70D * (getLevel(stack) / (double)64));
	}
	
	public double getDropChance(ItemStack stack) {
		return 0.40D + (getWitherLooting(stack) * 0.01D);
	}
	
	/**
	 * The step thresholds are strict, so level 40 gives 0.02 and level 41 gives 0.03. Level 32 or
	 * below gives no bonus drop.
	 */
	public double getBonusChance(ItemStack stack) {
		int level = getLevel(stack);
		if (level > 56) return 0.05D;
		if (level > 48) return 0.04D;
		if (level > 40) return 0.03D;
		if (level > 32) return 0.02D;
		return 0D;
	}
	
	/**
	 * Level 0–15 gives one gem, 16–31 two, 32–47 three, and 48 or more four. Each entry uses the
	 * loop index as its metadata, so level 20 yields gems with metadata 0 and 1.
	 */
	public ItemStack[] getDrops(ItemStack stack) {
		int level = getLevel(stack);
		int count = 1;
		if (level >= 48) count = 4;
		else if (level >= 32) count = 3;
		else if (level >= 16) count = 2;
		ItemStack[] stacks = new ItemStack[count];
		for (int i = 0; i < count; i++) {
			stacks[i] = new ItemStack(ModContent.matrixGem, 1, i);
		}
		return stacks;
	}
	
	@Override
	public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
		return false;
	}
	
	@Override
	public boolean func_77616_k(ItemStack stack) {
		return false;
	}
	
	@Override
	public boolean isBookEnchantable(ItemStack stack, ItemStack stack1) {
		return false;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
		if (target instanceof EntityWither && attacker instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer)attacker;
			CooldownTracker tracker = player.func_184811_cZ();
			// Checks the stored charge before the cooldown and the roll, so an empty sword shows
			// the no-energy message rather than a miss.
			if (getStoredCharge(stack) >= BOSS_ENERGY_COST * 10) {
				// A Wither hit while on cooldown counts as a miss even if the roll would pass.
				if (!tracker.func_185141_a(this) && target.func_70681_au().nextFloat() * 100F < getKillChance(stack)) {
					// Creative players get no cooldown.
					if (!player.func_184812_l_()) tracker.func_185145_a(this, COOLDOWN_TICKS);
					// Sets the health data to 0, then runs onDeath with a player damage source,
					// then setDead. This removes the Wither at once instead of leaving its normal
					// death sequence to play out.
					target.func_184212_Q().func_187227_b(EntityLivingBase.field_184632_c, 0F);
					target.func_70645_a(DamageSource.func_76365_a(player));
					target.func_70106_y();
					ToolUtil.onToolUsed(BOSS_ENERGY_COST, stack, attacker);
					if (target.func_70681_au().nextFloat() < getDropChance(stack)) {
						ItemStack[] stacks = this.getDrops(stack);
						// Picks one gem uniformly from getDrops, so at level 48 each of the four
						// metadata values has a 1 in 4 share.
						target.func_70099_a(stacks[target.func_70681_au().nextInt(stacks.length)], 0.0F);
					}
					// Rolled separately from the gem drop, so both can drop from one kill.
					if (target.func_70681_au().nextFloat() < getBonusChance(stack)) target.func_70099_a(new ItemStack(ModContent.matrixCircuit), 0.0F);
					return true;
				} else {
					// Reached when the item is on cooldown or the kill roll fails. Either way the
					// attempt costs only 1.
					player.func_146105_b(new TextComponentTranslation("item.wither_slayer.miss"), true);
					ToolUtil.onToolUsed(1, stack, attacker);
				}
			} else {
				PlayerMessages.send(MESSAGE_NO_ENERGY, player, "item.wither_slayer.no_energy");
				ToolUtil.onToolUsed(1, stack, attacker);
			}
		} else ToolUtil.onToolUsed(1, stack, attacker);
		return true;
	}
	
	@Override
	public boolean func_179218_a(ItemStack stack, World world, IBlockState state, BlockPos pos, EntityLivingBase entityLiving) {
		// Runs only on the server, and only for blocks with hardness above 0, so blocks that break
		// instantly cost no charge.
		if ((!world.field_72995_K) && ((double)state.func_185887_b(world, pos) > 0)) {
			ToolUtil.onToolUsed(2, stack, entityLiving);
		}
		return true;
	}
	
	@Override
	public void setDamage(ItemStack stack, int damage) {}
	
	@Override
	public ItemStack getStack() {
		return this.createStack(0);
	}

	// A negative amount gives a fully charged stack
	public ItemStack createStack(int amount) {
		// Any negative amount maps to Integer.MAX_VALUE, which drain treats as "fill to maximum".
		if (amount < 0) {
			amount = Integer.MAX_VALUE;
		}
		ItemStack stack = new ItemStack(this);
		if (amount != 0) {
			// Positive amounts are scaled by drain: createStack(100) stores 1000 charge.
			this.drain(stack, amount);
		}
		return stack;
	}
	
	@Override
	public IRarity getForgeRarity(ItemStack stack) {
		return WitherRarities.witherRarity;
	}
	
	public int getStoredCharge(ItemStack stack) {
		return NBTTagCompoundHelper.ensureTagCompound(stack).func_74762_e(CHARGE_KEY);
	}
	
	public int getMaxCharge(ItemStack stack) {
		return MAX_CHARGE;
	}
	
	public int getChargePerUnit(ItemStack stack) {
		return 10;
	}
	
	@Override
	public void damageItem(ItemStack stack, int amount, @Nullable EntityPlayer player) {
		this.discharge(stack, amount * this.getChargePerUnit(stack));
	}
	
	@Override
	public int getDamage2(ItemStack stack) {
		int maxCharge = this.getMaxCharge(stack);
		return Math.min(maxCharge, Math.max(0, maxCharge - this.getStoredCharge(stack)));
	}
	
	public int getMaxDamage2(ItemStack stack) {
		return this.getMaxCharge(stack);
	}
	
	@Override
	public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot){
		Multimap multimap = HashMultimap.create();

		if (slot == EntityEquipmentSlot.MAINHAND)
		{
			// Adds 19 attack damage and subtracts 2.4 attack speed with operation 0 (additive),
			// only while the sword is held in the main hand.
			multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", 19.0D, 0));
			multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", -2.4D, 0));
		}
		return multimap; 
		
	}
	
	// Adds charge in steps of 10, at most a tenth of the maximum per call
	@Override
	public void drain(ItemStack stack, int amount) {
		// Sets the charge to the maximum first. The clamp that follows cannot push it above
		// MAX_CHARGE, so the stack ends up full.
		if (amount == Integer.MAX_VALUE) {
			NBTTagCompoundHelper.ensureTagCompound(stack).func_74768_a(CHARGE_KEY, this.getMaxCharge(stack));
		}
		// Caps amount at 50000, so one call adds at most 500000. The *10 below can therefore not
		// overflow an int even when amount is MAX_VALUE.
		amount = Math.min(amount, this.getMaxCharge(stack) / 10);
		int stored = this.getStoredCharge(stack);
		int maxCharge = this.getMaxCharge(stack);
		NBTTagCompoundHelper.ensureTagCompound(stack).func_74768_a(CHARGE_KEY, Math.min(Math.max(stored + (amount * 10), 0), maxCharge));
	}
	
	public void discharge(ItemStack stack, int amount) {
		if (amount == Integer.MAX_VALUE) {
			NBTTagCompoundHelper.ensureTagCompound(stack).func_74768_a(CHARGE_KEY, 0);
		}
		int stored = this.getStoredCharge(stack);
		int maxCharge = this.getMaxCharge(stack);
		// Clamps to 0..MAX_CHARGE, so discharging 30 from a stored 20 leaves 0.
		NBTTagCompoundHelper.ensureTagCompound(stack).func_74768_a(CHARGE_KEY, Math.min(Math.max(stored - amount, 0), maxCharge));
	}
	
	@Override
	public int getCharge(ItemStack stack) {
		// Returns the missing charge, not the stored charge: a full stack gives 0 and an empty one
		// gives 500000.
		return this.getMaxCharge(stack) - this.getStoredCharge(stack);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public int getRGBDurabilityForDisplay(ItemStack stack) {
		return DISPLAY_COLOR;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public double getDurabilityForDisplay(ItemStack stack) {
		// The fraction of charge missing. A stored charge of 125000 gives 375000/500000 = 0.75.
		return (double)this.getDamage2(stack) / (double)this.getMaxDamage2(stack);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public boolean showDurabilityBar(ItemStack stack) {
		// Hides the bar only when the stored charge is at or above MAX_CHARGE.
		return this.getDamage2(stack) > 0;
	}
	
}
