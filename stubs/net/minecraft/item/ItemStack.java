// Stand-in for Minecraft 1.12.2 (with Forge additions): a stack of items.
package net.minecraft.item;

import com.google.common.collect.Multimap;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraft.util.EnumFacing;

public final class ItemStack implements ICapabilitySerializable<NBTTagCompound> {
    public static final ItemStack field_190927_a = new ItemStack((Item) null);

    private final Item item;
    private int stackSize;
    int itemDamage;
    private NBTTagCompound stackTagCompound;
    private boolean isEmpty;
    private CapabilityDispatcher capabilities;
    private NBTTagCompound capNBT;

    public ItemStack(Block block) { this(block, 1); }

    public ItemStack(Block block, int amount) { this(block, amount, 0); }

    public ItemStack(Block block, int amount, int meta) { this(Item.func_150898_a(block), amount, meta); }

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int amount) { this(item, amount, 0); }

    public ItemStack(Item item, int amount, int meta) { this(item, amount, meta, null); }

    public ItemStack(Item item, int amount, int meta, NBTTagCompound capNBT) {
        this.capNBT = capNBT;
        this.item = item;
        this.itemDamage = meta;
        this.stackSize = amount;
        if (this.itemDamage < 0) this.itemDamage = 0;
        updateEmptyState();
        forgeInit();
    }

    public ItemStack(NBTTagCompound compound) {
        this.capNBT = compound.func_150297_b("ForgeCaps", 10) ? compound.func_74775_l("ForgeCaps") : null;
        Item read = Item.field_150901_e.func_82594_a(new ResourceLocation(compound.func_74779_i("id")));
        this.item = read == null ? Items.field_190931_a : read;
        this.stackSize = compound.func_74771_c("Count");
        this.itemDamage = Math.max(0, compound.func_74765_d("Damage"));
        if (compound.func_150297_b("tag", 10)) this.stackTagCompound = compound.func_74775_l("tag");
        updateEmptyState();
        forgeInit();
    }

    private void forgeInit() {
        if (item != null) {
            ICapabilityProvider provider = item.initCapabilities(this, capNBT);
            if (provider != null) {
                java.util.Map<ResourceLocation, ICapabilityProvider> map = new java.util.LinkedHashMap<>();
                map.put(new ResourceLocation("forge", "item"), provider);
                capabilities = new CapabilityDispatcher(map);
                if (capNBT != null) capabilities.deserializeNBT(capNBT);
            }
        }
    }

    private void updateEmptyState() { isEmpty = func_190926_b(); }

    public boolean func_190926_b() {
        if (this == field_190927_a) return true;
        if (item != null && item != Items.field_190931_a) {
            if (stackSize <= 0) return true;
            return itemDamage < -32768 || itemDamage > 65535;
        }
        return true;
    }

    public Item func_77973_b() { return isEmpty || item == null ? Items.field_190931_a : item; }

    public int func_190916_E() { return isEmpty ? 0 : stackSize; }

    public void func_190920_e(int size) {
        this.stackSize = size;
        updateEmptyState();
    }

    public void func_190917_f(int n) { func_190920_e(stackSize + n); }

    public void func_190918_g(int n) { func_190917_f(-n); }

    public ItemStack func_77979_a(int amount) {
        int n = Math.min(amount, stackSize);
        ItemStack split = func_77946_l();
        split.func_190920_e(n);
        func_190918_g(n);
        return split;
    }

    public int func_77960_j() { return func_77973_b().getMetadata(this); }

    public int func_77952_i() { return func_77973_b().getDamage(this); }

    public void func_77964_b(int meta) { func_77973_b().setDamage(this, meta); }

    public int func_77958_k() { return func_77973_b().getMaxDamage(this); }

    public boolean func_77984_f() {
        if (isEmpty) return false;
        if (item.getMaxDamage(this) <= 0) return false;
        return !func_77942_o() || !func_77978_p().func_74767_n("Unbreakable");
    }

    public boolean func_77951_h() { return func_77984_f() && func_77973_b().isDamaged(this); }

    public boolean func_77981_g() { return func_77973_b().func_77614_k(); }

    public boolean func_96631_a(int amount, Random rand, EntityPlayerMP player) {
        if (!func_77984_f()) return false;
        if (amount > 0) func_77964_b(func_77952_i() + amount);
        return func_77952_i() > func_77958_k();
    }

    public void func_77972_a(int amount, EntityLivingBase entity) {
        if (entity instanceof EntityPlayer && ((EntityPlayer) entity).field_71075_bZ.field_75098_d) return;
        if (func_77984_f() && func_96631_a(amount, entity == null ? new Random() : entity.func_70681_au(), null)) {
            func_190918_g(1);
            func_77964_b(0);
        }
    }

    public int func_77976_d() { return func_77973_b().getItemStackLimit(this); }

    public boolean func_77985_e() { return func_77976_d() > 1 && (!func_77984_f() || !func_77951_h()); }

    public NBTTagCompound func_77978_p() { return stackTagCompound; }

    public void func_77982_d(NBTTagCompound tag) { this.stackTagCompound = tag; }

    public boolean func_77942_o() { return !isEmpty && stackTagCompound != null; }

    public NBTTagCompound func_190925_c(String key) {
        if (stackTagCompound != null && stackTagCompound.func_150297_b(key, 10)) return stackTagCompound.func_74775_l(key);
        NBTTagCompound sub = new NBTTagCompound();
        func_77983_a(key, sub);
        return sub;
    }

    public NBTTagCompound func_179543_a(String key) {
        return stackTagCompound != null && stackTagCompound.func_150297_b(key, 10) ? stackTagCompound.func_74775_l(key) : null;
    }

    public void func_77983_a(String key, NBTBase value) {
        if (stackTagCompound == null) stackTagCompound = new NBTTagCompound();
        stackTagCompound.func_74782_a(key, value);
    }

    public NBTTagList func_77986_q() {
        return stackTagCompound != null ? stackTagCompound.func_150295_c("ench", 10) : new NBTTagList();
    }

    public boolean func_77948_v() { return stackTagCompound != null && stackTagCompound.func_150297_b("ench", 9) && !func_77986_q().func_82582_d(); }

    public void func_77966_a(Enchantment ench, int level) {
        if (stackTagCompound == null) stackTagCompound = new NBTTagCompound();
        if (!stackTagCompound.func_150297_b("ench", 9)) stackTagCompound.func_74782_a("ench", new NBTTagList());
        NBTTagList list = stackTagCompound.func_150295_c("ench", 10);
        NBTTagCompound e = new NBTTagCompound();
        e.func_74777_a("id", (short) Enchantment.func_185258_b(ench));
        e.func_74777_a("lvl", (short) (byte) level);
        list.func_74742_a(e);
    }

    public String func_82833_r() {
        NBTTagCompound display = func_179543_a("display");
        if (display != null && display.func_150297_b("Name", 8)) return display.func_74779_i("Name");
        return func_77973_b().func_77653_i(this);
    }

    public ItemStack func_151001_c(String name) {
        func_190925_c("display").func_74778_a("Name", name);
        return this;
    }

    public void func_135074_t() {
        NBTTagCompound display = func_179543_a("display");
        if (display != null) {
            display.func_82580_o("Name");
            if (display.func_82582_d()) stackTagCompound.func_82580_o("display");
            if (stackTagCompound != null && stackTagCompound.func_82582_d()) func_77982_d(null);
        }
    }

    public boolean func_82837_s() {
        NBTTagCompound display = func_179543_a("display");
        return display != null && display.func_150297_b("Name", 8);
    }

    public String func_77977_a() { return func_77973_b().func_77667_c(this); }

    public EnumRarity func_77953_t() { return func_77973_b().func_77613_e(this); }

    public boolean func_77962_s() { return func_77973_b().func_77636_d(this); }

    public List<String> func_82840_a(EntityPlayer player, ITooltipFlag flag) {
        List<String> lines = new ArrayList<>();
        lines.add(func_82833_r());
        func_77973_b().func_77624_a(this, player == null ? null : player.field_70170_p, lines, flag);
        return lines;
    }

    public Multimap<String, AttributeModifier> func_111283_C(EntityEquipmentSlot slot) {
        return func_77973_b().getAttributeModifiers(slot, this);
    }

    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        ResourceLocation name = Item.field_150901_e.func_177774_c(func_77973_b());
        nbt.func_74778_a("id", name == null ? "minecraft:air" : name.toString());
        nbt.func_74774_a("Count", (byte) stackSize);
        nbt.func_74777_a("Damage", (short) itemDamage);
        if (stackTagCompound != null) nbt.func_74782_a("tag", stackTagCompound);
        if (capabilities != null) {
            NBTTagCompound caps = capabilities.serializeNBT();
            if (!caps.func_82582_d()) nbt.func_74782_a("ForgeCaps", caps);
        }
        return nbt;
    }

    public NBTTagCompound serializeNBT() { return func_77955_b(new NBTTagCompound()); }

    public void deserializeNBT(NBTTagCompound nbt) {
        ItemStack other = new ItemStack(nbt);
        this.stackTagCompound = other.stackTagCompound;
        this.capNBT = other.capNBT;
    }

    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        return !isEmpty && capabilities != null && capabilities.hasCapability(capability, facing);
    }

    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        return !isEmpty && capabilities != null ? capabilities.getCapability(capability, facing) : null;
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, stackSize, itemDamage, capabilities != null ? capabilities.serializeNBT() : null);
        if (stackTagCompound != null) copy.stackTagCompound = stackTagCompound.func_74737_b();
        return copy;
    }

    public boolean func_77969_a(ItemStack other) {
        return !other.func_190926_b() && item == other.item && itemDamage == other.itemDamage;
    }

    public boolean func_185136_b(ItemStack other) {
        if (!func_77984_f()) return func_77969_a(other);
        return !other.func_190926_b() && item == other.item;
    }

    private boolean isItemStackEqual(ItemStack other) {
        if (stackSize != other.stackSize) return false;
        if (func_77973_b() != other.func_77973_b()) return false;
        if (itemDamage != other.itemDamage) return false;
        if (stackTagCompound == null && other.stackTagCompound != null) return false;
        return (stackTagCompound == null || stackTagCompound.equals(other.stackTagCompound)) && areCapsCompatible(other);
    }

    public boolean areCapsCompatible(ItemStack other) {
        if (capabilities == null) return other.capabilities == null || other.capabilities.areCompatible(null);
        return capabilities.areCompatible(other.capabilities);
    }

    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) return true;
        return !a.func_190926_b() && !b.func_190926_b() && a.isItemStackEqual(b);
    }

    public static boolean func_179545_c(ItemStack a, ItemStack b) {
        if (a == b) return true;
        return !a.func_190926_b() && !b.func_190926_b() && a.func_77969_a(b);
    }

    public static boolean func_185132_d(ItemStack a, ItemStack b) {
        if (a == b) return true;
        return !a.func_190926_b() && !b.func_190926_b() && a.func_185136_b(b);
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) return true;
        if (a.func_190926_b() || b.func_190926_b()) return false;
        if (a.stackTagCompound == null && b.stackTagCompound != null) return false;
        return (a.stackTagCompound == null || a.stackTagCompound.equals(b.stackTagCompound)) && a.areCapsCompatible(b);
    }

    public static boolean areItemStackShareTagsEqual(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) return true;
        if (a.func_190926_b() || b.func_190926_b()) return false;
        NBTTagCompound ta = a.func_77973_b().getNBTShareTag(a), tb = b.func_77973_b().getNBTShareTag(b);
        return ta == null ? tb == null : ta.equals(tb);
    }

    public void func_77980_a(World world, EntityPlayer player, int amount) { func_77973_b().func_77622_d(this, world, player); }

    public String toString() {
        return stackSize + "x" + func_77973_b().func_77658_a() + "@" + itemDamage;
    }

}
