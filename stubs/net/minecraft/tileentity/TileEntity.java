// Stand-in for Minecraft 1.12.2 (with Forge additions): block entity.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

public abstract class TileEntity implements ICapabilitySerializable<NBTTagCompound> {
    private static final Map<ResourceLocation, Class<? extends TileEntity>> REGISTRY = new HashMap<>();
    private static final Map<Class<? extends TileEntity>, ResourceLocation> NAMES = new HashMap<>();
    public static final AxisAlignedBB INFINITE_EXTENT_AABB = new AxisAlignedBB(Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY,
            Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY);

    public World field_145850_b;
    public BlockPos field_174879_c = BlockPos.field_177992_a;
    protected boolean field_145846_f;
    private int blockMetadata = -1;
    protected Block field_145854_h;
    private NBTTagCompound customTileData;

    /** Registers a tile class under an id (GameRegistry.registerTileEntity lands here). */
    public static void func_190560_a(String id, Class<? extends TileEntity> clazz) {
        ResourceLocation key = new ResourceLocation(id);
        REGISTRY.put(key, clazz);
        NAMES.put(clazz, key);
    }

    public static ResourceLocation func_190559_a(Class<? extends TileEntity> clazz) { return NAMES.get(clazz); }

    public static TileEntity func_190200_a(World world, NBTTagCompound compound) {
        Class<? extends TileEntity> clazz = REGISTRY.get(new ResourceLocation(compound.func_74779_i("id")));
        if (clazz == null) return null;
        try {
            TileEntity te = clazz.getDeclaredConstructor().newInstance();
            te.func_190201_b(world);
            te.func_145839_a(compound);
            return te;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Failed to create tile entity " + compound.func_74779_i("id"), e);
        }
    }

    public World func_145831_w() { return field_145850_b; }

    public void func_145834_a(World world) { this.field_145850_b = world; }

    protected void func_190201_b(World world) { this.field_145850_b = world; }

    public boolean func_145830_o() { return field_145850_b != null; }

    public BlockPos func_174877_v() { return field_174879_c; }

    public void func_174878_a(BlockPos pos) { this.field_174879_c = pos.func_185334_h(); }

    public void func_145839_a(NBTTagCompound compound) {
        this.field_174879_c = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
        if (compound.func_74764_b("ForgeData")) this.customTileData = compound.func_74775_l("ForgeData");
    }

    public NBTTagCompound func_189515_b(NBTTagCompound compound) { return writeInternal(compound); }

    private NBTTagCompound writeInternal(NBTTagCompound compound) {
        ResourceLocation id = NAMES.get(getClass());
        if (id == null) throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
        compound.func_74778_a("id", id.toString());
        compound.func_74768_a("x", field_174879_c.func_177958_n());
        compound.func_74768_a("y", field_174879_c.func_177956_o());
        compound.func_74768_a("z", field_174879_c.func_177952_p());
        if (customTileData != null) compound.func_74782_a("ForgeData", customTileData);
        return compound;
    }

    public NBTTagCompound getTileData() {
        if (customTileData == null) customTileData = new NBTTagCompound();
        return customTileData;
    }

    public int func_145832_p() {
        if (blockMetadata == -1) {
            IBlockState state = field_145850_b.func_180495_p(field_174879_c);
            blockMetadata = state.func_177230_c().func_176201_c(state);
        }
        return blockMetadata;
    }

    public Block func_145838_q() {
        if (field_145854_h == null && field_145850_b != null) field_145854_h = field_145850_b.func_180495_p(field_174879_c).func_177230_c();
        return field_145854_h;
    }

    public void func_70296_d() {
        if (field_145850_b != null) {
            IBlockState state = field_145850_b.func_180495_p(field_174879_c);
            blockMetadata = state.func_177230_c().func_176201_c(state);
            field_145850_b.func_175646_b(field_174879_c, this);
        }
    }

    public double func_145835_a(double x, double y, double z) {
        double dx = field_174879_c.func_177958_n() + 0.5D - x, dy = field_174879_c.func_177956_o() + 0.5D - y, dz = field_174879_c.func_177952_p() + 0.5D - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_145833_n() { return 4096.0D; }

    public SPacketUpdateTileEntity func_189518_D_() { return null; }

    public NBTTagCompound func_189517_E_() { return writeInternal(new NBTTagCompound()); }

    public boolean func_145837_r() { return field_145846_f; }

    public void func_145843_s() { this.field_145846_f = true; }

    public void func_145829_t() { this.field_145846_f = false; }

    public boolean func_145842_c(int id, int type) { return false; }

    public void func_145836_u() {
        this.field_145854_h = null;
        this.blockMetadata = -1;
    }

    public boolean func_183000_F() { return false; }

    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {}

    public void handleUpdateTag(NBTTagCompound tag) { func_145839_a(tag); }

    public void onChunkUnload() {}

    public void onLoad() {}

    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
        return oldState.func_177230_c() != newState.func_177230_c();
    }

    public AxisAlignedBB getRenderBoundingBox() {
        return new AxisAlignedBB(field_174879_c.func_177982_a(-1, 0, -1), field_174879_c.func_177982_a(1, 1, 1));
    }

    public boolean hasFastRenderer() { return false; }

    public boolean canRenderBreaking() { return false; }

    public boolean shouldRenderInPass(int pass) { return pass == 0; }

    public boolean hasCapability(Capability<?> capability, EnumFacing facing) { return false; }

    public <T> T getCapability(Capability<T> capability, EnumFacing facing) { return null; }

    public void deserializeNBT(NBTTagCompound nbt) { func_145839_a(nbt); }

    public NBTTagCompound serializeNBT() { return func_189515_b(new NBTTagCompound()); }
}
