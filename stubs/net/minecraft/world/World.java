// Stand-in for Minecraft 1.12.2 (with Forge additions): a world holding block states, tile entities and entities in memory.
package net.minecraft.world;

import com.google.common.base.Predicate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.profiler.Profiler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.WorldInfo;
import net.minecraft.world.storage.loot.LootTableManager;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public abstract class World implements IBlockAccess, ICapabilityProvider {
    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    public final WorldProvider field_73011_w;
    public final Profiler field_72984_F;
    public int field_73016_r;
    public final List<Entity> field_72996_f = new ArrayList<>();
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    public final List<TileEntity> field_147482_g = new ArrayList<>();
    public final List<TileEntity> field_175730_i = new ArrayList<>();
    protected final ISaveHandler field_73019_z;
    protected WorldInfo field_72986_A;
    protected MapStorage field_72988_C;
    protected MapStorage perWorldStorage;
    protected IChunkProvider field_73020_y;
    protected LootTableManager field_184151_B;
    private final Map<BlockPos, IBlockState> states = new HashMap<>();
    private final Map<BlockPos, TileEntity> tiles = new HashMap<>();
    private final Map<BlockPos, Integer> breakProgress = new HashMap<>();

    protected World(ISaveHandler saveHandler, WorldInfo info, WorldProvider provider, Profiler profiler, boolean client) {
        this.field_73019_z = saveHandler;
        this.field_72986_A = info;
        this.field_73011_w = provider;
        this.field_72984_F = profiler;
        this.field_72995_K = client;
        this.field_72988_C = new MapStorage(saveHandler);
        this.perWorldStorage = new MapStorage(null);
        if (provider != null) provider.func_76558_a(this);
        this.field_73020_y = func_72970_h();
    }

    protected abstract IChunkProvider func_72970_h();

    protected abstract boolean func_175680_a(int x, int z, boolean allowEmpty);

    public IChunkProvider func_72863_F() { return field_73020_y; }

    public WorldInfo func_72912_H() { return field_72986_A; }

    public ISaveHandler func_72860_G() { return field_73019_z; }

    public MapStorage func_175693_T() { return field_72988_C; }

    public MapStorage getPerWorldStorage() { return perWorldStorage; }

    public LootTableManager func_184146_ak() { return field_184151_B; }

    public MinecraftServer func_73046_m() { return null; }

    public long func_82737_E() { return field_72986_A.func_82573_f(); }

    public long func_72820_D() { return field_73011_w.getWorldTime(); }

    public void func_72877_b(long time) { field_73011_w.setWorldTime(time); }

    public int func_72800_K() { return 256; }

    public long func_72905_C() { return field_72986_A.func_76063_b(); }

    public float func_72826_c(float partialTicks) { return field_73011_w.func_76563_a(func_72820_D(), partialTicks); }

    public float func_72929_e(float partialTicks) { return func_72826_c(partialTicks) * ((float) Math.PI * 2F); }

    public int func_72853_d() { return (int) (func_72820_D() / 24000L % 8L + 8L) % 8; }

    public float func_72880_h(float partialTicks) {
        float f = func_72826_c(partialTicks);
        float f1 = 1.0F - ((float) Math.cos(f * ((float) Math.PI * 2F)) * 2.0F + 0.25F);
        f1 = Math.max(0.0F, Math.min(1.0F, f1));
        return f1 * f1 * 0.5F;
    }

    public double func_72919_O() { return 63.0D; }

    public float func_72867_j(float partialTicks) { return field_72986_A.func_76059_o() ? 1.0F : 0.0F; }

    public float func_72819_i(float partialTicks) { return field_72986_A.func_76061_m() ? 1.0F : 0.0F; }

    public boolean func_72935_r() { return func_72820_D() % 24000L < 12000L; }

    public boolean func_189509_E(BlockPos pos) {
        return pos.func_177956_o() < 0 || pos.func_177956_o() >= 256 || pos.func_177958_n() < -30000000 || pos.func_177952_p() < -30000000
                || pos.func_177958_n() >= 30000000 || pos.func_177952_p() >= 30000000;
    }

    public boolean func_175667_e(BlockPos pos) { return func_175668_a(pos, false); }

    public boolean func_175668_a(BlockPos pos, boolean allowEmpty) { return !func_189509_E(pos); }

    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = states.get(pos);
        return state == null ? Blocks.field_150350_a.func_176223_P() : state;
    }

    public boolean func_175623_d(BlockPos pos) {
        IBlockState state = func_180495_p(pos);
        return state.func_177230_c().isAir(state, this, pos);
    }

    public boolean func_175678_i(BlockPos pos) {
        for (int y = pos.func_177956_o(); y < 256; y++)
            if (!func_175623_d(new BlockPos(pos.func_177958_n(), y, pos.func_177952_p()))) return false;
        return true;
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) { return func_180501_a(pos, state, 3); }

    public boolean func_180501_a(BlockPos pos, IBlockState newState, int flags) {
        if (func_189509_E(pos)) return false;
        pos = pos.func_185334_h();
        if (field_73020_y != null) field_73020_y.func_186025_d(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
        IBlockState old = func_180495_p(pos);
        if (old == newState) return false;
        Block oldBlock = old.func_177230_c();
        Block newBlock = newState.func_177230_c();
        if (newState.func_185904_a() == Material.field_151579_a) states.remove(pos);
        else states.put(pos, newState);
        if (oldBlock != newBlock) {
            if (!field_72995_K) oldBlock.func_180663_b(this, pos, old);
            if (oldBlock.hasTileEntity(old)) {
                TileEntity te = tiles.get(pos);
                if (te != null && te.shouldRefresh(this, pos, old, newState)) func_175713_t(pos);
            }
            if (!field_72995_K) newBlock.func_176213_c(this, pos, newState);
        }
        if (newBlock.hasTileEntity(newState) && tiles.get(pos) == null) {
            TileEntity te = newBlock.createTileEntity(this, newState);
            if (te != null) func_175690_a(pos, te);
        }
        if ((flags & 2) != 0) func_184138_a(pos, old, newState, flags);
        if ((flags & 1) != 0) func_175685_c(pos, newBlock, true);
        return true;
    }

    public boolean func_175698_g(BlockPos pos) { return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3); }

    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        IBlockState state = func_180495_p(pos);
        if (state.func_177230_c().isAir(state, this, pos)) return false;
        if (dropBlock) state.func_177230_c().func_176226_b(this, pos, state, 0);
        return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {}

    public void func_175685_c(BlockPos pos, Block block, boolean updateObservers) {
        for (EnumFacing f : EnumFacing.values()) {
            BlockPos n = pos.func_177972_a(f);
            IBlockState s = states.get(n);
            if (s != null) s.func_177230_c().func_189540_a(s, this, n, block, pos);
        }
    }

    public void func_175646_b(BlockPos pos, TileEntity te) {}

    public int func_175626_b(BlockPos pos, int lightValue) {
        int block = Math.max(lightValue, func_180495_p(pos).getLightValue(this, pos));
        return 15 << 20 | block << 4;
    }

    public void func_175704_b(BlockPos from, BlockPos to) {}

    public void func_175715_c(int breakerId, BlockPos pos, int progress) {
        if (progress < 0 || progress >= 10) breakProgress.remove(pos);
        else breakProgress.put(pos, progress);
    }

    public void func_175718_b(int type, BlockPos pos, int data) {}

    public void func_175641_c(BlockPos pos, Block block, int id, int param) {
        IBlockState state = func_180495_p(pos);
        if (state.func_177230_c() == block) state.func_177230_c().func_189539_a(state, this, pos, id, param);
    }

    public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double dx, double dy, double dz, int... params) {}

    public TileEntity func_175625_s(BlockPos pos) {
        if (func_189509_E(pos)) return null;
        pos = pos.func_185334_h();
        TileEntity te = tiles.get(pos);
        if (te != null && te.func_145837_r()) {
            removeTile(pos, te);
            te = null;
        }
        if (te == null) {
            IBlockState state = func_180495_p(pos);
            if (state.func_177230_c().hasTileEntity(state)) {
                te = state.func_177230_c().createTileEntity(this, state);
                if (te != null) func_175690_a(pos, te);
            }
        }
        return te;
    }

    public void func_175690_a(BlockPos pos, TileEntity te) {
        pos = pos.func_185334_h();
        if (te == null || te.func_145837_r()) return;
        TileEntity old = tiles.get(pos);
        if (old != null && old != te) {
            old.func_145843_s();
            removeTile(pos, old);
        }
        te.func_145834_a(this);
        te.func_174878_a(pos);
        te.func_145829_t();
        tiles.put(pos, te);
        field_147482_g.add(te);
        if (te instanceof ITickable) field_175730_i.add(te);
        te.onLoad();
    }

    public void func_175713_t(BlockPos pos) {
        pos = pos.func_185334_h();
        TileEntity te = tiles.get(pos);
        if (te != null) {
            te.func_145843_s();
            removeTile(pos, te);
        }
    }

    private void removeTile(BlockPos pos, TileEntity te) {
        tiles.remove(pos);
        field_147482_g.remove(te);
        field_175730_i.remove(te);
    }

    public boolean func_72838_d(Entity entity) {
        if (entity.field_70170_p != this) entity.func_70029_a(this);
        if (field_72996_f.contains(entity)) return false;
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.EntityJoinWorldEvent(entity, this))) {
            return false;
        }
        field_72996_f.add(entity);
        if (entity instanceof EntityPlayer) field_73010_i.add((EntityPlayer) entity);
        return true;
    }

    public void func_72900_e(Entity entity) {
        entity.func_70106_y();
        field_72996_f.remove(entity);
        if (entity instanceof EntityPlayer) field_73010_i.remove(entity);
    }

    public <T extends Entity> List<T> func_72872_a(Class<? extends T> clazz, AxisAlignedBB box) {
        return func_175647_a(clazz, box, null);
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : new ArrayList<>(field_72996_f)) {
            if (!clazz.isInstance(e) || e.field_70128_L) continue;
            if (box != null && !e.func_174813_aQ().func_72326_a(box)) continue;
            T t = (T) e;
            if (filter == null || filter.apply(t)) out.add(t);
        }
        return out;
    }

    public List<Entity> func_72839_b(Entity except, AxisAlignedBB box) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : func_72872_a(Entity.class, box)) if (e != except) out.add(e);
        return out;
    }

    public Entity func_73045_a(int id) {
        for (Entity e : field_72996_f) if (e.func_145782_y() == id) return e;
        return null;
    }

    public EntityPlayer func_152378_a(UUID id) {
        for (EntityPlayer p : field_73010_i) if (id.equals(p.func_110124_au())) return p;
        return null;
    }

    public EntityPlayer func_72924_a(String name) {
        for (EntityPlayer p : field_73010_i) if (name.equals(p.func_70005_c_())) return p;
        return null;
    }

    /** Ticks tickable tile entities and entities once. */
    public void func_72939_s() {
        for (TileEntity te : new ArrayList<>(field_175730_i)) {
            if (!te.func_145837_r() && te.func_145830_o()) ((ITickable) te).func_73660_a();
        }
        for (Entity e : new ArrayList<>(field_72996_f)) {
            if (e.field_70128_L) {
                field_72996_f.remove(e);
                if (e instanceof EntityPlayer) field_73010_i.remove(e);
            } else {
                e.func_70071_h_();
            }
        }
    }

    public void func_72835_b() {
        field_72986_A.func_82572_b(field_72986_A.func_82573_f() + 1L);
        field_72986_A.func_76068_b(field_72986_A.func_76073_f() + 1L);
        func_72939_s();
    }

    public boolean hasCapability(Capability<?> capability, EnumFacing facing) { return false; }

    public <T> T getCapability(Capability<T> capability, EnumFacing facing) { return null; }
}
