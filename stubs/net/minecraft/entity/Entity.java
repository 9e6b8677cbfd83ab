// Stand-in for Minecraft 1.12.2 (with Forge additions): an entity.
package net.minecraft.entity;

import java.util.Random;
import net.minecraft.command.ICommandSender;
import java.util.UUID;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public abstract class Entity implements ICommandSender, ICapabilityProvider {
    private static int nextEntityID;

    private int entityId = nextEntityID++;
    public World field_70170_p;
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    public float field_70177_z;
    public float field_70125_A;
    public float field_70126_B;
    public float field_70127_C;
    public double field_70142_S;
    public double field_70137_T;
    public double field_70136_U;
    public boolean field_70122_E;
    public boolean field_70128_L;
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    public float field_70138_W;
    public int field_70173_aa;
    public int field_71093_bK;
    protected Random field_70146_Z = new Random();
    protected UUID field_96093_i = UUID.randomUUID();
    protected EntityDataManager field_70180_af = new EntityDataManager();
    private AxisAlignedBB boundingBox = new AxisAlignedBB(0, 0, 0, 0, 0, 0);
    private boolean sneaking;
    private boolean silent;
    private String customName = "";
    private NBTTagCompound customEntityData;
    private net.minecraftforge.common.capabilities.CapabilityDispatcher capabilities;

    public Entity(World world) {
        this.field_70170_p = world;
        func_70107_b(0, 0, 0);
        if (world != null) field_71093_bK = world.field_73011_w == null ? 0 : world.field_73011_w.getDimension();
        func_70088_a();
        net.minecraftforge.event.AttachCapabilitiesEvent<Entity> event = new net.minecraftforge.event.AttachCapabilitiesEvent<>(Entity.class, this);
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event);
        if (!event.getCapabilities().isEmpty()) capabilities = new net.minecraftforge.common.capabilities.CapabilityDispatcher(event.getCapabilities());
    }

    protected void func_70088_a() {}

    protected void func_70037_a(NBTTagCompound compound) {}

    protected void func_70014_b(NBTTagCompound compound) {}

    public int func_145782_y() { return entityId; }

    public void func_145769_d(int id) { this.entityId = id; }

    public UUID func_110124_au() { return field_96093_i; }

    public void func_184221_a(UUID id) { this.field_96093_i = id; }

    public String func_189512_bd() { return field_96093_i.toString(); }

    public String func_70005_c_() {
        if (func_145818_k_()) return customName;
        String name = EntityList.func_75621_b(this);
        return name == null ? "generic" : name;
    }

    public ITextComponent func_145748_c_() { return new TextComponentString(func_70005_c_()); }

    public void func_96094_a(String name) { this.customName = name; }

    public String func_95999_t() { return customName; }

    public boolean func_145818_k_() { return !customName.isEmpty(); }

    public World func_130014_f_() { return field_70170_p; }

    public void func_70029_a(World world) { this.field_70170_p = world; }

    public MinecraftServer func_184102_h() { return field_70170_p == null ? null : field_70170_p.func_73046_m(); }

    public EntityDataManager func_184212_Q() { return field_70180_af; }

    public boolean func_70093_af() { return sneaking; }

    public void func_70095_a(boolean sneaking) { this.sneaking = sneaking; }

    public boolean func_174814_R() { return silent; }

    public void func_174810_b(boolean silent) { this.silent = silent; }

    public void func_70107_b(double x, double y, double z) {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
        float w = field_70130_N / 2.0F;
        this.boundingBox = new AxisAlignedBB(x - w, y, z - w, x + w, y + field_70131_O, z + w);
    }

    public void func_70634_a(double x, double y, double z) { func_70080_a(x, y, z, field_70177_z, field_70125_A); }

    public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
        this.field_70169_q = this.field_70142_S = x;
        this.field_70167_r = this.field_70137_T = y;
        this.field_70166_s = this.field_70136_U = z;
        this.field_70177_z = yaw;
        this.field_70125_A = pitch;
        func_70107_b(x, y, z);
    }

    public void func_174828_a(BlockPos pos, float yaw, float pitch) {
        func_70080_a(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, yaw, pitch);
    }

    protected void func_70105_a(float width, float height) {
        this.field_70130_N = width;
        this.field_70131_O = height;
        func_70107_b(field_70165_t, field_70163_u, field_70161_v);
    }

    public AxisAlignedBB func_174813_aQ() { return boundingBox; }

    public void func_174826_a(AxisAlignedBB box) { this.boundingBox = box; }

    public BlockPos func_180425_c() { return new BlockPos(field_70165_t, field_70163_u + 0.5D, field_70161_v); }

    public Vec3d func_174791_d() { return new Vec3d(field_70165_t, field_70163_u, field_70161_v); }

    public float func_70047_e() { return field_70131_O * 0.85F; }

    public Vec3d func_174824_e(float partialTicks) { return new Vec3d(field_70165_t, field_70163_u + func_70047_e(), field_70161_v); }

    public Vec3d func_70040_Z() { return func_70676_i(1.0F); }

    public Vec3d func_70676_i(float partialTicks) {
        float f = MathHelper.func_76134_b(-field_70177_z * 0.017453292F - (float) Math.PI);
        float f1 = MathHelper.func_76126_a(-field_70177_z * 0.017453292F - (float) Math.PI);
        float f2 = -MathHelper.func_76134_b(-field_70125_A * 0.017453292F);
        float f3 = MathHelper.func_76126_a(-field_70125_A * 0.017453292F);
        return new Vec3d(f1 * f2, f3, f * f2);
    }

    public double func_70033_W() { return 0.0D; }

    public EnumFacing func_174811_aO() { return EnumFacing.func_176731_b(MathHelper.func_76128_c(field_70177_z * 4.0F / 360.0F + 0.5D) & 3); }

    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_174818_b(BlockPos pos) { return pos.func_177954_c(field_70165_t, field_70163_u, field_70161_v); }

    public double func_70068_e(Entity e) { return func_70092_e(e.field_70165_t, e.field_70163_u, e.field_70161_v); }

    public float func_70032_d(Entity e) { return (float) Math.sqrt(func_70068_e(e)); }

    public void func_70071_h_() { func_70030_z(); }

    public void func_70030_z() {
        this.field_70142_S = field_70169_q = field_70165_t;
        this.field_70137_T = field_70167_r = field_70163_u;
        this.field_70136_U = field_70166_s = field_70161_v;
        this.field_70126_B = field_70177_z;
        this.field_70127_C = field_70125_A;
        ++field_70173_aa;
    }

    public boolean func_70097_a(DamageSource source, float amount) { return false; }

    public void func_70106_y() { this.field_70128_L = true; }

    public boolean func_70089_S() { return !field_70128_L; }

    public EntityItem func_70099_a(ItemStack stack, float offsetY) {
        if (stack.func_190926_b()) return null;
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + offsetY, field_70161_v, stack);
        if (field_70170_p != null) field_70170_p.func_72838_d(item);
        return item;
    }

    public EntityItem func_145779_a(Item item, int count) { return func_70099_a(new ItemStack(item, count, 0), 0.0F); }

    public void func_145747_a(ITextComponent component) {}

    public boolean func_70003_b(int permLevel, String commandName) { return true; }

    public Entity func_174793_f() { return this; }

    public NBTTagCompound getEntityData() {
        if (customEntityData == null) customEntityData = new NBTTagCompound();
        return customEntityData;
    }

    public NBTTagCompound func_189511_e(NBTTagCompound compound) {
        compound.func_74782_a("Pos", doubles(field_70165_t, field_70163_u, field_70161_v));
        compound.func_74782_a("Motion", doubles(field_70159_w, field_70181_x, field_70179_y));
        net.minecraft.nbt.NBTTagList rot = new net.minecraft.nbt.NBTTagList();
        rot.func_74742_a(new net.minecraft.nbt.NBTTagFloat(field_70177_z));
        rot.func_74742_a(new net.minecraft.nbt.NBTTagFloat(field_70125_A));
        compound.func_74782_a("Rotation", rot);
        compound.func_74757_a("OnGround", field_70122_E);
        compound.func_74768_a("Dimension", field_71093_bK);
        compound.func_186854_a("UUID", field_96093_i);
        if (func_145818_k_()) compound.func_74778_a("CustomName", customName);
        if (customEntityData != null) compound.func_74782_a("ForgeData", customEntityData);
        if (capabilities != null) compound.func_74782_a("ForgeCaps", capabilities.serializeNBT());
        func_70014_b(compound);
        return compound;
    }

    public void func_70020_e(NBTTagCompound compound) {
        net.minecraft.nbt.NBTTagList pos = compound.func_150295_c("Pos", 6);
        net.minecraft.nbt.NBTTagList motion = compound.func_150295_c("Motion", 6);
        net.minecraft.nbt.NBTTagList rot = compound.func_150295_c("Rotation", 5);
        field_70159_w = motion.func_150309_d(0);
        field_70181_x = motion.func_150309_d(1);
        field_70179_y = motion.func_150309_d(2);
        field_70177_z = rot.func_150308_e(0);
        field_70125_A = rot.func_150308_e(1);
        func_70080_a(pos.func_150309_d(0), pos.func_150309_d(1), pos.func_150309_d(2), field_70177_z, field_70125_A);
        field_70122_E = compound.func_74767_n("OnGround");
        field_71093_bK = compound.func_74762_e("Dimension");
        if (compound.func_186855_b("UUID")) field_96093_i = compound.func_186857_a("UUID");
        if (compound.func_150297_b("CustomName", 8)) customName = compound.func_74779_i("CustomName");
        if (compound.func_74764_b("ForgeData")) customEntityData = compound.func_74775_l("ForgeData");
        if (capabilities != null && compound.func_150297_b("ForgeCaps", 10)) capabilities.deserializeNBT(compound.func_74775_l("ForgeCaps"));
        func_70037_a(compound);
    }

    private static net.minecraft.nbt.NBTTagList doubles(double... values) {
        net.minecraft.nbt.NBTTagList list = new net.minecraft.nbt.NBTTagList();
        for (double v : values) list.func_74742_a(new net.minecraft.nbt.NBTTagDouble(v));
        return list;
    }

    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        return capabilities != null && capabilities.hasCapability(capability, facing);
    }

    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        return capabilities == null ? null : capabilities.getCapability(capability, facing);
    }

    public boolean equals(Object o) { return o instanceof Entity && ((Entity) o).entityId == entityId; }

    public int hashCode() { return entityId; }

    public String toString() {
        return getClass().getSimpleName() + "['" + func_70005_c_() + "'/" + entityId + ", x=" + field_70165_t + ", y=" + field_70163_u + ", z=" + field_70161_v + "]";
    }
}
