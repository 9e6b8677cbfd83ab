// Stand-in for Minecraft 1.12.2 (with Forge additions): item type.
package net.minecraft.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;
import net.minecraftforge.common.IRarity;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = (ForgeRegistry<Item>) ForgeRegistries.ITEMS;
    static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();

    static {
        ((ForgeRegistry<Item>) ForgeRegistries.ITEMS).onAdd(item -> {
            if (item instanceof ItemBlock) BLOCK_TO_ITEM.put(((ItemBlock) item).func_179223_d(), item);
        });
    }

    protected static final java.util.UUID field_111210_e = java.util.UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    protected static final java.util.UUID field_185050_h = java.util.UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");

    protected int field_77777_bU = 64;
    private int maxDamage;
    protected boolean field_77787_bX;
    protected boolean field_77789_bW;
    private CreativeTabs tabToDisplayOn;
    private Item containerItem;
    private String translationKey;
    protected boolean canRepair = true;
    private final Map<String, Integer> toolClasses = new HashMap<>();
    private net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer teisr;

    public void setTileEntityItemStackRenderer(net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer teisr) {
        this.teisr = teisr;
    }

    public Item() {}

    public static int func_150891_b(Item item) { return item == null ? 0 : field_150901_e.func_148757_b(item); }

    public static Item func_150899_d(int id) { return field_150901_e.func_148754_a(id); }

    public static Item func_150898_a(Block block) {
        Item item = BLOCK_TO_ITEM.get(block);
        return item == null ? Items.field_190931_a : item;
    }

    public static Item func_111206_d(String id) {
        Item item = field_150901_e.func_82594_a(new ResourceLocation(id));
        if (item == null) {
            try {
                return func_150899_d(Integer.parseInt(id));
            } catch (NumberFormatException ignored) {
            }
        }
        return item;
    }

    public Item func_77625_d(int max) {
        this.field_77777_bU = max;
        return this;
    }

    public int func_77639_j() { return field_77777_bU; }

    public int getItemStackLimit(ItemStack stack) { return func_77639_j(); }

    public int func_77647_b(int damage) { return 0; }

    public boolean func_77614_k() { return field_77787_bX; }

    public Item func_77627_a(boolean hasSubtypes) {
        this.field_77787_bX = hasSubtypes;
        return this;
    }

    public int func_77612_l() { return maxDamage; }

    public Item func_77656_e(int maxDamage) {
        this.maxDamage = maxDamage;
        if (maxDamage > 0) func_77627_a(false);
        return this;
    }

    public boolean func_77645_m() { return maxDamage > 0 && (!field_77787_bX || field_77777_bU == 1); }

    public Item func_77664_n() {
        this.field_77789_bW = true;
        return this;
    }

    public boolean func_77662_d() { return field_77789_bW; }

    public Item func_77655_b(String key) {
        this.translationKey = key;
        return this;
    }

    public String func_77658_a() { return "item." + translationKey; }

    public String func_77667_c(ItemStack stack) { return "item." + translationKey; }

    public String func_77653_i(ItemStack stack) { return (func_77667_c(stack) + ".name").trim(); }

    public String func_77657_g(ItemStack stack) { return func_77667_c(stack); }

    public Item func_77637_a(CreativeTabs tab) {
        this.tabToDisplayOn = tab;
        return this;
    }

    public CreativeTabs func_77640_w() { return tabToDisplayOn; }

    public CreativeTabs[] getCreativeTabs() { return new CreativeTabs[] {func_77640_w()}; }

    protected boolean func_194125_a(CreativeTabs tab) {
        for (CreativeTabs t : getCreativeTabs()) {
            if (t == tab) return true;
        }
        CreativeTabs mine = func_77640_w();
        return mine != null && tab == CreativeTabs.field_78027_g;
    }

    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (func_194125_a(tab)) items.add(new ItemStack(this));
    }

    public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {}

    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(hand));
    }

    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return EnumActionResult.PASS;
    }

    public EnumActionResult onItemUseFirst(EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, EnumHand hand) {
        return EnumActionResult.PASS;
    }

    public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entity) { return stack; }

    public void func_77615_a(ItemStack stack, World world, EntityLivingBase entity, int timeLeft) {}

    public int func_77626_a(ItemStack stack) { return 0; }

    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {}

    public void func_77622_d(ItemStack stack, World world, EntityPlayer player) {}

    public boolean func_77636_d(ItemStack stack) { return stack.func_77948_v(); }

    public EnumRarity func_77613_e(ItemStack stack) { return stack.func_77948_v() ? EnumRarity.RARE : EnumRarity.COMMON; }

    public IRarity getForgeRarity(ItemStack stack) { return func_77613_e(stack); }

    public boolean func_77616_k(ItemStack stack) { return field_77777_bU == 1 && func_77645_m(); }

    public int func_77619_b() { return 0; }

    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) { return false; }

    public boolean func_179218_a(ItemStack stack, World world, IBlockState state, BlockPos pos, EntityLivingBase entity) { return false; }

    public float func_150893_a(ItemStack stack, IBlockState state) { return 1.0F; }

    public boolean func_150897_b(IBlockState state) { return false; }

    public boolean canHarvestBlock(IBlockState state, ItemStack stack) { return func_150897_b(state); }

    public boolean func_111207_a(ItemStack stack, EntityPlayer player, EntityLivingBase target, EnumHand hand) { return false; }

    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) { return HashMultimap.create(); }

    public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) { return func_111205_h(slot); }

    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) { return false; }

    public Item func_77642_a(Item item) {
        this.containerItem = item;
        return this;
    }

    public Item func_77668_q() { return containerItem; }

    public boolean func_77634_r() { return containerItem != null; }

    public ItemStack getContainerItem(ItemStack stack) {
        return hasContainerItem(stack) ? new ItemStack(func_77668_q()) : ItemStack.field_190927_a;
    }

    public boolean hasContainerItem(ItemStack stack) { return func_77634_r(); }

    public int getDamage(ItemStack stack) { return stack.itemDamage; }

    public void setDamage(ItemStack stack, int damage) { stack.itemDamage = Math.max(0, damage); }

    public int getMaxDamage(ItemStack stack) { return func_77612_l(); }

    public boolean isDamaged(ItemStack stack) { return stack.itemDamage > 0; }

    public int getMetadata(ItemStack stack) { return stack.itemDamage; }

    public boolean showDurabilityBar(ItemStack stack) { return stack.func_77951_h(); }

    public double getDurabilityForDisplay(ItemStack stack) { return (double) stack.func_77952_i() / (double) stack.func_77958_k(); }

    public int getRGBDurabilityForDisplay(ItemStack stack) {
        float f = (float) Math.max(0.0D, 1.0D - getDurabilityForDisplay(stack));
        return java.awt.Color.HSBtoRGB(f / 3.0F, 1.0F, 1.0F) & 0xFFFFFF;
    }

    public boolean isRepairable() { return canRepair && func_77645_m(); }

    public Item setNoRepair() {
        canRepair = false;
        return this;
    }

    public boolean isBookEnchantable(ItemStack stack, ItemStack book) { return true; }

    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) { return enchantment.func_92089_a(stack); }

    public void setHarvestLevel(String toolClass, int level) {
        if (level < 0) toolClasses.remove(toolClass);
        else toolClasses.put(toolClass, level);
    }

    public Set<String> getToolClasses(ItemStack stack) { return toolClasses.keySet(); }

    public int getHarvestLevel(ItemStack stack, String toolClass, EntityPlayer player, IBlockState state) {
        Integer level = toolClasses.get(toolClass);
        return level == null ? -1 : level;
    }

    public boolean onBlockStartBreak(ItemStack stack, BlockPos pos, EntityPlayer player) { return false; }

    public boolean shouldCauseBlockBreakReset(ItemStack oldStack, ItemStack newStack) {
        return !(newStack.func_77973_b() == oldStack.func_77973_b() && ItemStack.func_77970_a(newStack, oldStack)
                && (newStack.func_77984_f() || newStack.func_77960_j() == oldStack.func_77960_j()));
    }

    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return !oldStack.equals(newStack);
    }

    public ICapabilityProvider initCapabilities(ItemStack stack, NBTTagCompound nbt) { return null; }

    public NBTTagCompound getNBTShareTag(ItemStack stack) { return stack.func_77978_p(); }

    public void readNBTShareTag(ItemStack stack, NBTTagCompound nbt) { stack.func_77982_d(nbt); }

    public int getItemBurnTime(ItemStack stack) { return -1; }

    public int getEntityLifespan(ItemStack stack, World world) { return 6000; }

    public boolean onEntitySwing(EntityLivingBase entity, ItemStack stack) { return false; }

    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) { return false; }

    public boolean doesSneakBypassUse(ItemStack stack, net.minecraft.world.IBlockAccess world, BlockPos pos, EntityPlayer player) { return false; }

    public String getCreatorModId(ItemStack stack) {
        ResourceLocation name = getRegistryName();
        return name == null ? null : name.func_110624_b();
    }

    public String toString() { return getRegistryName() == null ? super.toString() : "Item{" + getRegistryName() + "}"; }

    public static class ToolMaterial {
        private static final java.util.List<ToolMaterial> VALUES = new java.util.ArrayList<>();

        public static final ToolMaterial WOOD = new ToolMaterial("WOOD", 0, 59, 2.0F, 0.0F, 15);
        public static final ToolMaterial STONE = new ToolMaterial("STONE", 1, 131, 4.0F, 1.0F, 5);
        public static final ToolMaterial IRON = new ToolMaterial("IRON", 2, 250, 6.0F, 2.0F, 14);
        public static final ToolMaterial DIAMOND = new ToolMaterial("DIAMOND", 3, 1561, 8.0F, 3.0F, 10);
        public static final ToolMaterial GOLD = new ToolMaterial("GOLD", 0, 32, 12.0F, 0.0F, 22);

        private final String name;
        private final int ordinal;
        private final int harvestLevel;
        private final int maxUses;
        private final float efficiency;
        private final float attackDamage;
        private final int enchantability;
        private ItemStack repairMaterial = ItemStack.field_190927_a;

        /** Used by EnumHelper.addToolMaterial: the material is appended to values(). */
        public ToolMaterial(String name, int harvestLevel, int maxUses, float efficiency, float attackDamage, int enchantability) {
            this.name = name;
            this.harvestLevel = harvestLevel;
            this.maxUses = maxUses;
            this.efficiency = efficiency;
            this.attackDamage = attackDamage;
            this.enchantability = enchantability;
            synchronized (VALUES) {
                this.ordinal = VALUES.size();
                VALUES.add(this);
            }
        }

        public static ToolMaterial[] values() { return VALUES.toArray(new ToolMaterial[0]); }

        public static ToolMaterial valueOf(String name) {
            for (ToolMaterial m : VALUES) if (m.name.equals(name)) return m;
            throw new IllegalArgumentException("No enum constant " + name);
        }

        public String name() { return name; }

        public int ordinal() { return ordinal; }

        public int func_77997_a() { return maxUses; }

        public float func_77998_b() { return efficiency; }

        public float func_78000_c() { return attackDamage; }

        public int func_77996_d() { return harvestLevel; }

        public int func_77995_e() { return enchantability; }

        public ToolMaterial setRepairItem(ItemStack stack) {
            this.repairMaterial = stack;
            return this;
        }

        public ItemStack getRepairItemStack() { return repairMaterial; }

        public String toString() { return name; }
    }
}
