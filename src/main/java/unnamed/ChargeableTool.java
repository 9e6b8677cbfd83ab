/*
 * Implements a tool item whose durability is a stored charge kept as an integer in the stack's NBT
 * under chargeTag. Capacity and per-use cost come from the stack's "accurate" compound and, when
 * botania_reliquary is loaded, from its skin stats. Damage is derived as capacity minus stored
 * charge, so the damage hooks, durability bar, tooltip and empty check all read that one value.
 * Main-hand use either cycles the mining area or defers to handleUse, and block breaking runs
 * AreaMiner over the area or tree set chosen by MiningArea. Subclasses supply the material set and
 * identifier.
 */
package unnamed;

import com.eugenearch.botania_reliquary.toolskins.EnumSkin;
import com.eugenearch.botania_reliquary.toolskins.EnumStatModifier;
import com.eugenearch.botania_reliquary.toolskins.SkinRegistry;
import com.eugenearch.botania_reliquary.toolskins.StatModifier;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nonnull;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTool;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.IRarity;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.jetbrains.annotations.Nullable;

import ru.nikitavov.starngelib.registry.RegistryHandler;
import ru.nikitavov.starngelib.util.TooltipUtil;
import ru.nikitavov.starngelib.util.itemutil.NBTTagCompoundHelper;

import su.selleria.borealisexpansion.util.interfaces.IChargeable;

@Mod.EventBusSubscriber(modid = "borealisexpansion")
public abstract class ChargeableTool extends ItemTool implements su.selleria.borealisexpansion.util.interfaces.IStorageFilter, IChargeable,
        su.selleria.borealisexpansion.util.interfaces.IStackProvider, su.selleria.borealisexpansion.util.interfaces.IEnergyTool {

    public static final String chargeTag = "charge";
    public static final int DISPLAY_COLOR = 0x7100FF;

    public ChargeableTool(String name) {
        // The effective-block set passed here is empty, so dig speed comes from ToolUtil first and
        // only falls back to super when ToolUtil returns 0.
        super(1.0f, -2.8f, DarkEnergyMaterials.DARK_ENERGY_MATERIAL, new HashSet<>());
        RegistryHandler.registryItem(ExpansionMod.instance, name, this);
        func_77637_a(ExpansionMod.instance.getDefaultCreativeTab());
        setNoRepair();
    }

    @Override
    public void func_150895_a(CreativeTabs creativeTabs, NonNullList<ItemStack> list) {
        if (this.func_194125_a(creativeTabs)) {
            // Two entries are listed: createStack(0) stores no charge and so is empty, while
            // createStack(Integer.MAX_VALUE) fills the stack to capacity.
            list.add(isEnergyRefactored() ? InventoryUtil.markEnergyRefactored(createStack(0)) : createStack(0));
            list.add(isEnergyRefactored() ? InventoryUtil.markEnergyRefactored(createStack(Integer.MAX_VALUE)) : createStack(Integer.MAX_VALUE));
        }
    }

    @Override
    public void func_77622_d(ItemStack itemStack, World world, EntityPlayer entityPlayer) {
        super.func_77622_d(itemStack, world, entityPlayer);
        // The stack is marked after super has run, and only when
        // DefaultValues.shouldRefactorEnergy is set.
        if (isEnergyRefactored()) InventoryUtil.markEnergyRefactored(itemStack);
    }

    @Override
    public boolean func_77645_m() {
        return false;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        if (hand != EnumHand.MAIN_HAND)
            return super.func_77659_a(world, player, hand);
        if (player.func_70093_af()) {
            ItemStack stack = player.func_184586_b(hand);
            // When world.field_72995_K is true the call only reports SUCCESS; the mode change and
            // the message below happen on the other pass.
            if (world.field_72995_K)
                return new ActionResult<>(EnumActionResult.SUCCESS, stack);

            ToolUtil.updateMode(stack);

            if (player instanceof EntityPlayerMP) {
                // The area is read back after ToolUtil.updateMode, so the message shows the newly
                // chosen mode.
                MiningArea area = MiningArea.fromNbt(NBTTagCompoundHelper.ensureTagCompound(stack));

                ((EntityPlayerMP) player).func_146105_b(
                        new TextComponentTranslation(area.getLangKey(),
                                formatValue(area.getHeight() * 2 + 1),
                                formatValue(area.getWidth() * 2 + 1),
                                formatValue(area.getDepth() * 2 + 1)),
                        true
                );
            }

            return new ActionResult<>(EnumActionResult.SUCCESS, stack);
        }

        return handleUse(this, world, player, hand);
    }

    private String formatValue(int value) {
        return TextFormatting.GOLD + "" + value;
    }

    public static ActionResult<ItemStack> handleUse(su.selleria.borealisexpansion.util.interfaces.ItemStorageLimits item, World world, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        // A message is sent only when both conditions hold; in every other case the result is
        // PASS, so the use falls through to normal handling.
        if (world.field_72995_K && KeyHandler.openToolKey.func_151463_i() == 0) {
            PacketHandler.network.sendToServer(new OpenToolMessage());
            return new ActionResult<>(EnumActionResult.SUCCESS, stack);
        } else {
            return new ActionResult<>(EnumActionResult.PASS, stack);
        }
    }

    @Override
    public float func_150893_a(ItemStack stack, IBlockState state) {
        // An empty stack mines at speed 0 and shows the "chat.tool.broken" message, which is only
        // attempted when FMLCommonHandler reports the client side.
        if (matchesItem(stack)) {
            if (FMLCommonHandler.instance().getSide().isClient()) {
                Minecraft minecraft = Minecraft.func_71410_x();
                minecraft.field_71439_g.func_146105_b(new TextComponentTranslation("chat.tool.broken"), true);
            }
            return 0;
        }

        float digSpeed = ToolUtil.getDigSpeed(stack, state);

        if (digSpeed == 0) {
            digSpeed = super.func_150893_a(stack, state);
        }
        if (ModLoadedCache.isModLoaded("botania_reliquary")) {

            EnumSkin skin = SkinRegistry.getStackSkin(stack);

            if (skin != null) {
                for (StatModifier stat : skin.stats) {
                    if (stat.type == EnumStatModifier.MINING_SPEED) {
                        // Each MINING_SPEED stat multiplies the speed by 1 + value, so a value of
                        // 0.25 turns a speed of 8 into 10, and several such stats compound.
                        digSpeed *= (float) (1.0 + stat.value);
                    }
                }
            }
        }

        return digSpeed;
    }

    @Override
    public int getHarvestLevel(ItemStack stack, String toolClass, @Nullable EntityPlayer player, @Nullable IBlockState blockState) {
        // Because && binds tighter than ||, this reads as (identifier equals toolClass) or
        // (toolClass is among the stack's tool classes).
        if (getIdentifier() != null && getIdentifier().equals(toolClass) || getToolClasses(stack).contains(toolClass))
            return this.field_77862_b.func_77996_d();
        return super.getHarvestLevel(stack, toolClass, player, blockState);
    }

    @Override
    public boolean onBlockStartBreak(ItemStack itemstack, BlockPos pos, EntityPlayer player) {
        World world = player.field_70170_p;

        // A block whose func_185887_b value is exactly 0.0 is left to normal breaking, with no
        // area logic.
        if (world.func_180495_p(pos).func_185887_b(world, pos) == 0.0D) {
            return false;
        } else {
            if (world.field_72995_K) {
                // Plays world event 2001 for the block's state id and reports the break as
                // handled, without running the area logic on this side.
                world.func_175718_b(2001, pos, Block.func_176210_f(world.func_180495_p(pos)));
                return true;
            } else if (!(player instanceof EntityPlayerMP)) {
                return false;
            } else {
                return doMultiblockBreak(itemstack, pos, player, world);
            }
        }
    }

    /**
     * Re-entry guard shared by every instance; while an area break is running, a nested call
     * returns false and starts no second area break.
     */
    private static boolean areaBreaking;

    private boolean doMultiblockBreak(ItemStack stack, BlockPos pos, EntityPlayer player, World world) {
        if (areaBreaking) return false;
        areaBreaking = true;
        try {
            breakArea(stack, pos, player);
        } finally {
            areaBreaking = false;
        }
        return true;
    }

    private void breakArea(ItemStack stack, BlockPos pos, EntityPlayer player) {
        EntityPlayerMP playerMP = (EntityPlayerMP) player;
        MiningArea area = MiningArea.fromNbt(NBTTagCompoundHelper.ensureTagCompound(stack));
        if (area == MiningArea.TREE_CAPITATOR) {
            Set<BlockPos> blocks = new HashSet<>();
            // The origin is added explicitly, and the set keeps it from being broken twice if the
            // collector returns it too.
            blocks.add(pos);
            blocks.addAll(BlockCollector.create(player, stack, pos).getCollected());
            AreaMiner.breakBlocks(playerMP, stack, blocks);
        } else {
            AreaMiner.breakArea(playerMP, stack, pos, area.getHeight(), area.getWidth(), area.getDepth(), this);
        }
    }

    @Override
    public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {
        Multimap<String, AttributeModifier> multimap = super.getAttributeModifiers(slot, stack);

        if (ModLoadedCache.isModLoaded("botania_reliquary")) {

            // Skin modifiers are added on top of the multimap returned by super.
            EnumSkin.fillAttributeModifiers(slot, stack, multimap);
        }

        return multimap;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack itemStack, @Nullable World world, List<String> list, ITooltipFlag advanced) {
        UpgradeHelper.addUpgradeTooltip(itemStack, world, list, advanced);

        ArrayList<String> showHoldCtrl = new ArrayList<>();
        showHoldCtrl.add(I18n.func_135052_a("tip.tool.ctrl.open"));
        showHoldCtrl.add(I18n.func_135052_a("tip.tool.ctrl.mode"));
        TooltipUtil.ctrlTooltip(list, showHoldCtrl);

        // The first value shown is capacity minus getDamage2, which is the stored charge clamped
        // to the range 0..capacity.
        list.add(I18n.func_135052_a("tip.tool.energy", getMaxCharge(itemStack) - getDamage2(itemStack), getMaxCharge(itemStack), I18n.func_135052_a("energy.dark.abbreviation")));
    }

    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        return false;
    }

    @Override
    public boolean func_77616_k(ItemStack stack) {
        return false;
    }

    @Override
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        return false;
    }

    @Override
    public boolean func_77636_d(ItemStack stack) {
        return false;
    }

    @Override
    public ItemStack getStack() {
        return createStack(0);
    }

    public ItemStack createStack(int damage) {
        // Any negative request is treated as Integer.MAX_VALUE and so yields a full stack.
        if (damage < 0)
            damage = Integer.MAX_VALUE;

        ItemStack stack = new ItemStack(this);
        // With 0 nothing is written, so the charge tag is absent and reads as 0, which makes the
        // stack empty.
        if (damage != 0)
            drain(stack, damage);

        return stack;
    }

    @Override
    public IRarity getForgeRarity(ItemStack stack) {
        return WitherRarities.crystalRarity;
    }

    @Override
    public int getDamage(ItemStack stack) {
        return getDamage2(stack);
    }

    @Override
    public int getMaxDamage(ItemStack stack) {
        return getMaxCharge(stack);
    }

    @Override
    public void setDamage(ItemStack stack, int damage) {
        int diff = damage - getDamage(stack);
        // Only increases in damage are applied; setting a lower or equal value leaves the charge
        // unchanged.
        if (diff <= 0)
            return;

        // The increase goes through damageItem, so it is multiplied by getEnergyCost: raising
        // damage by 5 with a cost of 4 removes 20 charge.
        this.damageItem(stack, diff, null);
    }

    public int getStoredCharge(ItemStack stack) {
        return NBTTagCompoundHelper.ensureTagCompound(stack).func_74762_e(chargeTag);
    }

    public int getCapacity(ItemStack stack) {
        // Each capacity level adds 20000 to a base of 20000, so level 2 gives 60000.
        return 20_000 + NBTTagCompoundHelper.ensureTagCompound(stack)
                .func_74775_l("accurate")
                .func_74762_e("capacity") * 20_000;
    }

    public int getEnergyCost(ItemStack stack) {

        // Each durability level lowers the base factor of 10 by 2, so level 3 gives 4 and level 5
        // gives 0.
        double factor = 10 - NBTTagCompoundHelper.ensureTagCompound(stack).func_74775_l("accurate")
                .func_74762_e("durability") * 2;

        if (ModLoadedCache.isModLoaded("botania_reliquary")) {

            EnumSkin skin = SkinRegistry.getStackSkin(stack);

            if (skin != null) {
                for (StatModifier stat : skin.stats) {
                    if (stat.type == EnumStatModifier.ENERGY_CONSUMPTION) {
                        // ENERGY_CONSUMPTION stats multiply the factor, so 4 with a value of 0.5
                        // becomes 2.
                        factor *= stat.value;
                    }
                }
            }
        }

        // The cost is floored and never below 1, so even a factor of 0 or less still costs 1 per
        // use.
        return Math.max(1, (int)Math.floor(factor));
    }

    @Override
    public void damageItem(ItemStack toDamage, int amount, @Nullable EntityPlayer entity) {
        drainCharge(toDamage, amount * getEnergyCost(toDamage));
    }

    @Override
    public int getDamage2(ItemStack stack) {
        int capacity = getCapacity(stack);
        // Clamped to 0..capacity, so a charge above capacity still counts as 0 damage and a
        // missing tag as full damage.
        return Math.min(capacity, Math.max(0, capacity - getStoredCharge(stack)));
    }

    @Override
    public int getMaxCharge(ItemStack container) {
        return getCapacity(container);
    }

    @Override
    public boolean matchesItem(ItemStack stack) {
        // True exactly when no charge is stored; canHarvestBlock and the dig speed both treat that
        // as broken.
        return getDamage2(stack) >= getMaxCharge(stack);
    }

    @Override
    public void drain(ItemStack container, int drain) {
        // Integer.MAX_VALUE fills the stack first; the steps below then clamp the result to
        // capacity.
        if (drain == Integer.MAX_VALUE)
            NBTTagCompoundHelper.ensureTagCompound(container).func_74768_a(chargeTag, getCapacity(container));

        // Each call adds at most a tenth of capacity in units of 10 charge: with capacity 20000,
        // drain 500 adds 5000 and drain 3000 is capped to 2000, which adds 20000.
        drain = Math.min(drain, getCapacity(container) / 10);
        int charge = getStoredCharge(container);
        int capacity = getCapacity(container);

        NBTTagCompoundHelper.ensureTagCompound(container).func_74768_a(chargeTag,
                Math.min(Math.max(charge + drain * 10, 0), capacity));
    }

    public void drainCharge(ItemStack container, int drain) {
        // Integer.MAX_VALUE empties the stack; the subtraction below then stays clamped at 0.
        if (drain == Integer.MAX_VALUE)
            NBTTagCompoundHelper.ensureTagCompound(container).func_74768_a(chargeTag, 0);

        int charge = getStoredCharge(container);
        int capacity = getCapacity(container);

        // The result is kept between 0 and capacity, so overdraining stops at empty instead of
        // going negative.
        NBTTagCompoundHelper.ensureTagCompound(container).func_74768_a(chargeTag,
                Math.min(Math.max(charge - drain, 0), capacity));
    }

    @Override
    public int getCharge(ItemStack container) {
        // Capacity minus stored charge, not clamped the way getDamage2 is.
        return getCapacity(container) - getStoredCharge(container);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public int getRGBDurabilityForDisplay(ItemStack stack) {
        return DISPLAY_COLOR;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public double getDurabilityForDisplay(ItemStack stack) {
        // Fraction of capacity that is missing, from 0 for full to 1 for empty.
        return (double) getDamage2(stack) / (double) getMaxCharge(stack);
    }

    public boolean isEnergyRefactored() {
        return DefaultValues.shouldRefactorEnergy;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public boolean showDurabilityBar(ItemStack stack) {
        return getDamage2(stack) > 0;
    }

    @Override
    public abstract Set<Material> getMaterials();

    @Override
    public boolean matchesBlock(IBlockState state) {
        // A block counts as matching when its func_185904_a material is in the subclass's set.
        return getMaterials().contains(state.func_185904_a());
    }

    @Override
    public boolean canHarvestBlock(@Nonnull IBlockState state, @Nonnull ItemStack stack) {
        return matchesBlock(state) && !matchesItem(stack);
    }

    @Override
    public abstract String getIdentifier();

    @Override
    public boolean shouldCauseBlockBreakReset(ItemStack oldStack, ItemStack newStack) {
        // Comparing items only, so charge changes in the stack's NBT while mining do not reset a
        // block break in progress.
        return oldStack.func_77973_b() != newStack.func_77973_b();
    }

    private static final HashMap<UUID, EnumFacing> facingByUuid = new HashMap<>();

}
