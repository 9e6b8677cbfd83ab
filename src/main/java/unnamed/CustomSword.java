/*
 * A sword item whose wear is kept as an integer "charge" in the stack's NBT instead of vanilla
 * durability. Capacity grows with the "accurate" compound's capacity level. drain adds charge and
 * removeCharge subtracts it, both ending clamped to [0, capacity]. damageItem charges the energy
 * consumption per point of wear, and the no-op setDamage keeps vanilla damage writes off the
 * stack. Attack damage, the tooltip and the durability bar all come from getDamage2, the empty
 * part of the capacity. When DefaultValues.shouldRefactorEnergy is on, stacks are marked through
 * InventoryUtil, and func_77644_a converts an unmarked stack's leftover vanilla durability into
 * charge once.
 */
package unnamed;

import com.eugenearch.botania_reliquary.toolskins.EnumSkin;
import com.eugenearch.botania_reliquary.toolskins.EnumStatModifier;
import com.eugenearch.botania_reliquary.toolskins.SkinRegistry;
import com.eugenearch.botania_reliquary.toolskins.StatModifier;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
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
import su.selleria.borealisexpansion.util.interfaces.ItemStorageLimits;

public class CustomSword extends ItemSword implements ItemStorageLimits, IChargeable, IStackProvider, IEnergyTool {
    /**
     * Same key as the literal "charge" that getStoredCharge, drain and removeCharge read and
     * write.
     */
    public static final String CHARGE_KEY = "charge";
    public static final int COLOR = 7405823;

    /**
     * Registers the item under "customsword" with RegistryHandler, so each construction performs a
     * registration. It also passes the mod's default creative tab to func_77637_a and disables
     * repair.
     */
    public CustomSword() {
        super(DarkEnergyMaterials.DARK_ENERGY_MATERIAL);

        RegistryHandler.registryItem(ExpansionMod.instance, "customsword", this);
        this.func_77637_a(ExpansionMod.instance.getDefaultCreativeTab());
        this.setNoRepair();
    }

    @Override
    public void func_150895_a(CreativeTabs tabs, NonNullList<ItemStack> list) {
        if (!this.func_194125_a(tabs)) {
            return;
        } else {
            // Adds two variants. The first has no stored charge, so getDamage2 equals capacity and
            // it shows as empty. The second is built with Integer.MAX_VALUE, which drain fills to
            // full capacity. Both get the energy-refactored mark when the flag is on.
            ItemStack stack;
            if (this.isRefactorEnergy()) {
                stack = InventoryUtil.markEnergyRefactored(this.createStackWithCharge(0));
            } else {
                stack = this.createStackWithCharge(0);
            }
            list.add(stack);
            if (this.isRefactorEnergy()) {
                stack = InventoryUtil.markEnergyRefactored(this.createStackWithCharge(Integer.MAX_VALUE));
            } else {
                stack = this.createStackWithCharge(Integer.MAX_VALUE);
            }
            list.add(stack);
        }
    }

    @Override
    public void func_77622_d(ItemStack stack, World world, EntityPlayer player) {
        // Runs the parent behaviour first, then applies the same energy-refactored mark the
        // creative-list stacks carry when the global flag is set.
        super.func_77622_d(stack, world, player);
        if (this.isRefactorEnergy()) {
            InventoryUtil.markEnergyRefactored(stack);
        }
    }

    public boolean func_77645_m() {
        return false;
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        UpgradeHelper.addUpgradeTooltip(stack, worldIn, tooltip, flagIn);
        // The first number is stored charge clamped to [0, capacity], computed as capacity minus
        // getDamage2. For example, capacity 20000 with 15000 stored shows 20000 − 5000 = 15000 of
        // 20000.
        tooltip.add(I18n.func_135052_a("tip.tool.energy", getMaxCharge(stack) - getDamage2(stack), getMaxCharge(stack), I18n.func_135052_a("energy.dark.abbreviation")));
    }

    /**
     * Enchanting is refused here and in isBookEnchantable, and func_77616_k also returns false.
     */
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        return false;
    }

    public boolean func_77616_k(ItemStack stack) {
        return false;
    }

    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        return false;
    }

    /**
     * Builds a fresh multimap rather than starting from the parent's, so the attribute values come
     * only from the entries below and from any skin modifiers.
     */
    public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {
        Multimap<String, AttributeModifier> multimap = HashMultimap.create();
        // The bonus level comes from the "accurate" compound. With level 3, a charged sword gets 3
        // + 15 = 18 as the modifier amount.
        int level = NBTTagCompoundHelper.getOrCreateCompoundTag(NBTTagCompoundHelper.ensureTagCompound(stack), "accurate").func_74762_e("level");

        if (slot == EntityEquipmentSlot.MAINHAND) {
            // Any stored charge counts, since getDamage2 drops below capacity as soon as one unit
            // is stored. An empty sword gets −1 instead of the level bonus.
            if (getDamage2(stack) < getMaxCharge(stack)) {
                multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", (double) (level + 15), 0));
            } else {
                multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", (double) -1, 0));
            }

            // Added for the main hand whether or not the sword is charged.
            multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", (double) -2.4F, 0));
        }
        // Skin modifiers from EnumSkin go into the same map only while isModLoaded reports
        // botania_reliquary.
        if (ModLoadedCache.isModLoaded("botania_reliquary")) {
            EnumSkin.fillAttributeModifiers(slot, stack, multimap);
        }
        return multimap;
    }

    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        // The one-time conversion runs only with the global flag on and before the stack carries
        // energyRefactored=true. Setting the flag first makes later hits skip this block.
        if (this.isRefactorEnergy() && !NBTTagCompoundHelper.ensureTagCompound(stack).func_74767_n("energyRefactored")) {
            NBTTagCompoundHelper.ensureTagCompound(stack).func_74757_a("energyRefactored", true);
            // Remaining vanilla durability becomes energy at 10 points per durability point. For
            // example, 50 left gives 500, which drain turns into 10 × min(500, 20000 / 10) = 5000
            // charge at capacity 20000.
            int damage = stack.func_77973_b().getMaxDamage(stack) - stack.func_77973_b().getDamage(stack);
            int energyPoints = 10 * damage;
            // Calls super.setDamage because this class's own setDamage ignores writes. This clears
            // the old vanilla damage on the stack.
            super.setDamage(stack, 0);
            this.drain(stack, energyPoints);
        }

        // Every hit, converted or not, reports a use of 1 to ToolUtil and returns true.
        ToolUtil.onToolUsed(1, stack, attacker);
        return true;
    }

    public boolean func_179218_a(ItemStack stack, World world, IBlockState state, BlockPos pos, EntityLivingBase entityLiving) {
        // A use of 2 is reported only when world.field_72995_K is false and the block's
        // func_185887_b value is above zero. Otherwise nothing is reported, but true is still
        // returned.
        if (!world.field_72995_K && (double) state.func_185887_b(world, pos) > 0.0D) {
            ToolUtil.onToolUsed(2, stack, entityLiving);
        }

        return true;
    }

    /**
     * Since vanilla damage writes are discarded, wear has to go through damageItem and
     * removeCharge. Only func_77644_a bypasses this, by calling super.setDamage.
     */
    @Override
    public void setDamage(ItemStack stack, int i) {
        // Do nothing. Damage is calculated separately
    }

    @Override
    public ItemStack getStack() {
        return this.createStackWithCharge(0);
    }

    public ItemStack createStackWithCharge(int charge) {
        // Negative requests become Integer.MAX_VALUE, which drain treats as fill to capacity. Zero
        // skips drain entirely.
        if (charge < 0) {
            charge = Integer.MAX_VALUE;
        }

        ItemStack stack = new ItemStack(this);
        if (charge != 0) {
            // drain adds ten times the requested amount, capped at capacity. So
            // createStackWithCharge(100) stores 1000 at capacity 20000, not 100.
            this.drain(stack, charge);
        }

        return stack;
    }

    @Override
    public IRarity getForgeRarity(ItemStack stack) {
        return WitherRarities.crystalRarity;
    }

    public int getStoredCharge(ItemStack stack) {
        return NBTTagCompoundHelper.ensureTagCompound(stack).func_74762_e("charge");
    }

    public int getCapacity(ItemStack stack) {
        // Each capacity level adds 20000 on top of the base 20000, so level 2 gives 60000.
        return 20000 + 20000 * NBTTagCompoundHelper.ensureTagCompound(stack).func_74775_l("accurate").func_74762_e("capacity");
    }

    public int getEnergyConsumption(ItemStack stack) {
        // Each durability level lowers the base cost of 10 by 2, so level 2 gives 6.
        double consumptionRate = 10 - NBTTagCompoundHelper.ensureTagCompound(stack).func_74775_l("accurate").func_74762_e("durability") * 2;
        if (ModLoadedCache.isModLoaded("botania_reliquary")) {
            EnumSkin skin = SkinRegistry.getStackSkin(stack);
            if (skin != null) {
                for (StatModifier module : skin.stats) {
                    if (module.type == EnumStatModifier.ENERGY_CONSUMPTION) {
                        // Every ENERGY_CONSUMPTION module of the stack's skin multiplies the rate,
                        // so a 0.5 module turns 6 into 3.0.
                        consumptionRate *= module.value;
                    }
                }
            }
        }

        // The rate is floored and never falls below 1. Level 5 (10 − 10 = 0) still costs 1 per
        // point of wear, and 6 × 0.75 = 4.5 becomes 4.
        return Math.max(1, (int) Math.floor(consumptionRate));
    }

    @Override
    public void damageItem(ItemStack stack, int amount, EntityPlayer player) {
        // Each point of wear costs getEnergyConsumption charge, so 2 points at rate 6 remove 12.
        this.removeCharge(stack, amount * this.getEnergyConsumption(stack));
    }

    @Override
    public int getDamage2(ItemStack stack) {
        int capacity = this.getCapacity(stack);
        // Clamped to [0, capacity], so stored charge above capacity reads as 0 and negative stored
        // charge reads as full capacity.
        return Math.min(capacity, Math.max(0, capacity - this.getStoredCharge(stack)));
    }

    @Override
    public int getMaxCharge(ItemStack stack) {
        return this.getCapacity(stack);
    }

    @Override
    public void drain(ItemStack stack, int amount) {
        // Integer.MAX_VALUE first writes full capacity. The general path below then clamps at
        // capacity, so the stack stays full.
        if (amount == Integer.MAX_VALUE) {
            NBTTagCompoundHelper.ensureTagCompound(stack).func_74768_a("charge", getCapacity(stack));
        }
        // Adds charge: at most capacity / 10 units are accepted per call and each counts ten
        // times. For example, capacity 20000 and amount 3000 give energy 2000, which adds 20000,
        // clamped to capacity.
        int energy = Math.min(amount, getCapacity(stack) / 10);
        int currentCharge = this.getStoredCharge(stack);
        int capacity = this.getCapacity(stack);
        NBTTagCompoundHelper.ensureTagCompound(stack).func_74768_a("charge", Math.min(Math.max(currentCharge + 10 * energy, 0), capacity));
    }

    public void removeCharge(ItemStack stack, int amount) {
        // Integer.MAX_VALUE empties the stack, and the subtraction below then clamps from 0 back
        // to 0.
        if (amount == Integer.MAX_VALUE) {
            NBTTagCompoundHelper.ensureTagCompound(stack).func_74768_a("charge", 0);
        }
        int currentCharge = this.getStoredCharge(stack);
        int capacity = this.getCapacity(stack);
        // Removing more than is stored empties the sword rather than going negative.
        NBTTagCompoundHelper.ensureTagCompound(stack).func_74768_a("charge", Math.min(Math.max(currentCharge - amount, 0), capacity));
    }

    @Override
    public int getCharge(ItemStack stack) {
        // Returns the missing amount, capacity minus stored, so 15000 stored of 20000 gives 5000.
        return this.getCapacity(stack) - this.getStoredCharge(stack);
    }

    @SideOnly(Side.CLIENT)
    public int getRGBDurabilityForDisplay(ItemStack stack) {
        return COLOR;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public double getDurabilityForDisplay(ItemStack stack) {
        // Fraction of capacity that is empty: 0.0 when full and 1.0 when empty. For example, 5000
        // missing of 20000 gives 0.25.
        return (double) this.getDamage2(stack) / (double) this.getMaxCharge(stack);
    }

    @SideOnly(Side.CLIENT)
    public boolean showDurabilityBar(ItemStack stack) {
        // The bar is hidden only when the sword is completely full.
        return this.getDamage2(stack) > 0;
    }

    public boolean isRefactorEnergy() {
        // Reads one shared global setting, so every CustomSword sees the same value.
        return DefaultValues.shouldRefactorEnergy;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        // Only main-hand use goes to ChargeableTool.handleUse; other hands fall back to the parent
        // behaviour.
        return hand != EnumHand.MAIN_HAND ? super.func_77659_a(world, player, hand) : ChargeableTool.handleUse(this, world, player, hand);
    }
}
