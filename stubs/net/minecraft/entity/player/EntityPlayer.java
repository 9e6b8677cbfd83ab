// Stand-in for Minecraft 1.12.2 (with Forge additions): a player.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.stats.StatBase;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.internal.FMLNetworkHandler;

public abstract class EntityPlayer extends EntityLivingBase {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public Container field_71069_bz;
    public Container field_71070_bA;
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public int field_71068_ca;
    public int field_71067_cb;
    public float field_71106_cc;
    private final GameProfile gameProfile;
    private final CooldownTracker cooldownTracker = new CooldownTracker();

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
        this.gameProfile = profile;
        this.field_96093_i = func_146094_a(profile);
        this.field_71069_bz = new ContainerPlayer(field_71071_by, world == null || !world.field_72995_K, this);
        this.field_71070_bA = field_71069_bz;
    }

    public static UUID func_146094_a(GameProfile profile) {
        UUID id = profile.getId();
        return id != null ? id : UUID.nameUUIDFromBytes(("OfflinePlayer:" + profile.getName()).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    public GameProfile func_146103_bH() { return gameProfile; }

    public String func_70005_c_() { return gameProfile.getName(); }

    public abstract boolean func_175149_v();

    public abstract boolean func_184812_l_();

    public CooldownTracker func_184811_cZ() { return cooldownTracker; }

    public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        if (slot == EntityEquipmentSlot.MAINHAND) return field_71071_by.func_70448_g();
        if (slot == EntityEquipmentSlot.OFFHAND) return field_71071_by.field_184439_c.get(0);
        return slot.func_188453_a() == EntityEquipmentSlot.Type.ARMOR ? field_71071_by.field_70460_b.get(slot.func_188454_b()) : ItemStack.field_190927_a;
    }

    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        if (slot == EntityEquipmentSlot.MAINHAND) field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
        else if (slot == EntityEquipmentSlot.OFFHAND) field_71071_by.field_184439_c.set(0, stack);
        else if (slot.func_188453_a() == EntityEquipmentSlot.Type.ARMOR) field_71071_by.field_70460_b.set(slot.func_188454_b(), stack);
    }

    public boolean func_191521_c(ItemStack stack) { return field_71071_by.func_70441_a(stack); }

    public EntityItem func_71019_a(ItemStack stack, boolean unused) { return func_146097_a(stack, false, unused); }

    public EntityItem func_146097_a(ItemStack stack, boolean dropAround, boolean traceItem) {
        if (stack.func_190926_b()) return null;
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u - 0.3D + func_70047_e(), field_70161_v, stack);
        item.func_174867_a(40);
        if (field_70170_p != null) field_70170_p.func_72838_d(item);
        return item;
    }

    public float func_184823_b(IBlockState state) { return getDigSpeed(state, null); }

    public float getDigSpeed(IBlockState state, net.minecraft.util.math.BlockPos pos) {
        float speed = Math.max(1.0F, field_71071_by.func_70448_g().func_77973_b().func_150893_a(field_71071_by.func_70448_g(), state));
        net.minecraftforge.event.entity.player.PlayerEvent.BreakSpeed event =
                new net.minecraftforge.event.entity.player.PlayerEvent.BreakSpeed(this, state, speed, pos == null ? new net.minecraft.util.math.BlockPos(0, -1, 0) : pos);
        return net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event) ? -1.0F : event.getNewSpeed();
    }

    public float func_70047_e() { return 1.62F; }

    public void func_146105_b(ITextComponent message, boolean actionBar) {}

    public void func_71023_q(int amount) {
        this.field_71067_cb += amount;
        this.field_71106_cc += (float) amount / (float) func_71050_bK();
        while (field_71106_cc >= 1.0F) {
            field_71106_cc = (field_71106_cc - 1.0F) * func_71050_bK();
            func_82242_a(1);
            field_71106_cc /= func_71050_bK();
        }
    }

    public void func_82242_a(int levels) {
        this.field_71068_ca = Math.max(0, field_71068_ca + levels);
        if (field_71068_ca == 0) {
            field_71106_cc = 0.0F;
            field_71067_cb = 0;
        }
    }

    public int func_71050_bK() {
        if (field_71068_ca >= 30) return 112 + (field_71068_ca - 30) * 9;
        return field_71068_ca >= 15 ? 37 + (field_71068_ca - 15) * 5 : 7 + field_71068_ca * 2;
    }

    public void func_71029_a(StatBase stat) { func_71064_a(stat, 1); }

    public void func_71064_a(StatBase stat, int amount) {}

    public void func_71053_j() { this.field_71070_bA = field_71069_bz; }

    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        FMLNetworkHandler.openGui(this, mod, modGuiId, world, x, y, z);
    }

    public boolean func_175142_cm() { return false; }

    public boolean func_189808_dh() { return field_71075_bZ.field_75098_d; }

    protected void func_70014_b(NBTTagCompound compound) {
        compound.func_74782_a("Inventory", field_71071_by.func_70442_a(new net.minecraft.nbt.NBTTagList()));
        compound.func_74768_a("SelectedItemSlot", field_71071_by.field_70461_c);
        compound.func_74776_a("XpP", field_71106_cc);
        compound.func_74768_a("XpLevel", field_71068_ca);
        compound.func_74768_a("XpTotal", field_71067_cb);
    }

    protected void func_70037_a(NBTTagCompound compound) {
        field_71071_by.func_70443_b(compound.func_150295_c("Inventory", 10));
        field_71071_by.field_70461_c = compound.func_74762_e("SelectedItemSlot");
        field_71106_cc = compound.func_74760_g("XpP");
        field_71068_ca = compound.func_74762_e("XpLevel");
        field_71067_cb = compound.func_74762_e("XpTotal");
    }

    public void func_70071_h_() {
        super.func_70071_h_();
        cooldownTracker.func_185144_a();
        if (field_70170_p != null && !field_70170_p.field_72995_K && field_71070_bA != null && !field_71070_bA.func_75145_c(this)) {
            field_71070_bA.func_75134_a(this);
            field_71070_bA = field_71069_bz;
        }
    }
}
