// Stand-in for Minecraft 1.12.2 (with Forge additions): block type.
package net.minecraft.block;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {
    public static final RegistryNamespaced<ResourceLocation, Block> field_149771_c = (ForgeRegistry<Block>) ForgeRegistries.BLOCKS;
    public static final AxisAlignedBB field_185505_j = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
    public static final AxisAlignedBB field_185506_k = null;

    protected boolean field_149787_q = true;
    protected int field_149786_r;
    protected boolean field_149785_s;
    protected int field_149784_t;
    protected boolean field_149783_u;
    protected float field_149782_v;
    protected float field_149781_w;
    protected boolean field_149789_z = true;
    private boolean needsRandomTick;
    protected boolean field_149758_A;
    protected SoundType field_149762_H = SoundType.field_185851_d;
    public float field_149763_I = 0.6F;
    protected final Material field_149764_J;
    protected final BlockStateContainer field_176227_L;
    private IBlockState defaultBlockState;
    private String translationKey;
    private CreativeTabs displayOnCreativeTab;
    private final Map<IBlockState, String> harvestTool = new HashMap<>();
    private final Map<IBlockState, Integer> harvestLevel = new HashMap<>();

    public Block(Material material) {
        this.field_149764_J = material;
        this.field_176227_L = func_180661_e();
        func_180632_j(field_176227_L.func_177621_b());
        this.field_149787_q = func_176223_P().func_185914_p();
        this.field_149786_r = field_149787_q ? 255 : 0;
        this.field_149785_s = !material.func_76228_b();
    }

    public static int func_149682_b(Block block) { return field_149771_c.func_148757_b(block); }

    public static Block func_149729_e(int id) { return field_149771_c.func_148754_a(id); }

    public static int func_176210_f(IBlockState state) {
        Block block = state.func_177230_c();
        return func_149682_b(block) + (block.func_176201_c(state) << 12);
    }

    public static IBlockState func_176220_d(int id) {
        Block block = func_149729_e(id & 4095);
        return block == null ? null : block.func_176203_a(id >> 12 & 15);
    }

    public static Block func_149634_a(Item item) {
        return item instanceof net.minecraft.item.ItemBlock ? ((net.minecraft.item.ItemBlock) item).func_179223_d() : Blocks.field_150350_a;
    }

    public static Block func_149684_b(String name) {
        Block b = field_149771_c.func_82594_a(new ResourceLocation(name));
        if (b == null) {
            try {
                return func_149729_e(Integer.parseInt(name));
            } catch (NumberFormatException ignored) {
            }
        }
        return b;
    }

    public int func_176201_c(IBlockState state) {
        if (state != null && !state.func_177227_a().isEmpty()) {
            throw new IllegalArgumentException("Don't know how to convert " + state + " back into data...");
        }
        return 0;
    }

    public IBlockState func_176203_a(int meta) { return func_176223_P(); }

    public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) { return state; }

    public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos) { return state; }

    public IBlockState func_185499_a(IBlockState state, Rotation rot) { return state; }

    protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this); }

    public BlockStateContainer func_176194_O() { return field_176227_L; }

    protected final void func_180632_j(IBlockState state) { this.defaultBlockState = state; }

    public final IBlockState func_176223_P() { return defaultBlockState; }

    public Material func_149688_o(IBlockState state) { return field_149764_J; }

    public Block func_149672_a(SoundType sound) {
        this.field_149762_H = sound;
        return this;
    }

    public SoundType func_185467_w() { return field_149762_H; }

    public SoundType getSoundType(IBlockState state, World world, BlockPos pos, Entity entity) { return func_185467_w(); }

    public Block func_149713_g(int opacity) {
        this.field_149786_r = opacity;
        return this;
    }

    public Block func_149715_a(float value) {
        this.field_149784_t = (int) (15.0F * value);
        return this;
    }

    public Block func_149752_b(float resistance) {
        this.field_149781_w = resistance * 3.0F;
        return this;
    }

    public Block func_149711_c(float hardness) {
        this.field_149782_v = hardness;
        if (field_149781_w < hardness * 5.0F) field_149781_w = hardness * 5.0F;
        return this;
    }

    public Block func_149722_s() {
        func_149711_c(-1.0F);
        return this;
    }

    public Block func_149675_a(boolean ticks) {
        this.needsRandomTick = ticks;
        return this;
    }

    public boolean func_149653_t() { return needsRandomTick; }

    public float func_176195_g(IBlockState state, World world, BlockPos pos) { return field_149782_v; }

    public float func_180647_a(IBlockState state, EntityPlayer player, World world, BlockPos pos) {
        float hardness = state.func_185887_b(world, pos);
        if (hardness < 0.0F) return 0.0F;
        return player.getDigSpeed(state, pos) / hardness / (canHarvestBlock(world, pos, player) ? 30F : 100F);
    }

    public float func_149638_a(Entity exploder) { return field_149781_w / 5.0F; }

    public Block func_149647_a(CreativeTabs tab) {
        this.displayOnCreativeTab = tab;
        return this;
    }

    public CreativeTabs func_149708_J() { return displayOnCreativeTab; }

    public Block func_149663_c(String key) {
        this.translationKey = key;
        return this;
    }

    public String func_149739_a() { return "tile." + translationKey; }

    public String func_149732_F() { return I18n.func_135052_a(func_149739_a() + ".name").trim(); }

    public boolean func_149662_c(IBlockState state) { return true; }

    public boolean func_149686_d(IBlockState state) { return true; }

    public boolean func_149730_j(IBlockState state) { return field_149787_q; }

    public int func_149717_k(IBlockState state) { return field_149786_r; }

    public int func_149750_m(IBlockState state) { return field_149784_t; }

    public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos) { return state.func_185906_d(); }

    public int getLightOpacity(IBlockState state, IBlockAccess world, BlockPos pos) { return state.func_185891_c(); }

    public EnumBlockRenderType func_149645_b(IBlockState state) { return EnumBlockRenderType.MODEL; }

    public BlockRenderLayer func_180664_k() { return BlockRenderLayer.SOLID; }

    public boolean canRenderInLayer(IBlockState state, BlockRenderLayer layer) { return func_180664_k() == layer; }

    public boolean func_176225_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        AxisAlignedBB box = state.func_185900_c(world, pos);
        return !world.func_180495_p(pos.func_177972_a(side)).func_185914_p() || box != field_185505_j;
    }

    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) { return field_185505_j; }

    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) { return state.func_185900_c(world, pos); }

    public AxisAlignedBB func_180640_a(IBlockState state, World world, BlockPos pos) { return state.func_185900_c(world, pos).func_186670_a(pos); }

    public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes,
            Entity entity, boolean isActualState) {
        func_185492_a(pos, entityBox, collidingBoxes, state.func_185890_d(world, pos));
    }

    protected static void func_185492_a(BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, AxisAlignedBB blockBox) {
        if (blockBox != field_185506_k) {
            AxisAlignedBB box = blockBox.func_186670_a(pos);
            if (entityBox.func_72326_a(box)) collidingBoxes.add(box);
        }
    }

    public RayTraceResult func_180636_a(IBlockState state, World world, BlockPos pos, Vec3d start, Vec3d end) {
        return func_185503_a(pos, start, end, state.func_185900_c(world, pos));
    }

    protected RayTraceResult func_185503_a(BlockPos pos, Vec3d start, Vec3d end, AxisAlignedBB box) {
        Vec3d s = start.func_178786_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        Vec3d e = end.func_178786_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        RayTraceResult r = box.func_72327_a(s, e);
        return r == null ? null : new RayTraceResult(r.field_72307_f.func_72441_c(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()), r.field_178784_b, pos);
    }

    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing,
            float hitX, float hitY, float hitZ) {
        return false;
    }

    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {}

    public void func_176213_c(World world, BlockPos pos, IBlockState state) {}

    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        if (hasTileEntity(state)) world.func_175713_t(pos);
    }

    public void func_180649_a(World world, BlockPos pos, EntityPlayer player) {}

    public void func_176206_d(World world, BlockPos pos, IBlockState state) {}

    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighbor, BlockPos fromPos) {}

    public boolean func_189539_a(IBlockState state, World world, BlockPos pos, int id, int param) { return false; }

    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {}

    public void func_180655_c(IBlockState state, World world, BlockPos pos, Random rand) {}

    public int func_149738_a(World world) { return 10; }

    public boolean func_176196_c(World world, BlockPos pos) { return world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos); }

    public boolean func_176200_f(IBlockAccess world, BlockPos pos) { return world.func_180495_p(pos).func_185904_a().func_76222_j(); }

    public int func_180651_a(IBlockState state) { return 0; }

    public Item func_180660_a(IBlockState state, Random rand, int fortune) { return Item.func_150898_a(this); }

    public int func_149745_a(Random rand) { return 1; }

    public int func_149679_a(int fortune, Random random) { return func_149745_a(random); }

    public void func_176226_b(World world, BlockPos pos, IBlockState state, int fortune) { func_180653_a(world, pos, state, 1.0F, fortune); }

    public void func_180653_a(World world, BlockPos pos, IBlockState state, float chance, int fortune) {
        if (world.field_72995_K) return;
        NonNullList<ItemStack> drops = NonNullList.func_191196_a();
        getDrops(drops, world, pos, state, fortune);
        for (ItemStack drop : drops) {
            if (world.field_73012_v.nextFloat() <= chance) func_180635_a(world, pos, drop);
        }
    }

    public static void func_180635_a(World world, BlockPos pos, ItemStack stack) {
        if (!world.field_72995_K && !stack.func_190926_b()) {
            EntityItem item = new EntityItem(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, stack);
            world.func_72838_d(item);
        }
    }

    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        Random rand = world instanceof World ? ((World) world).field_73012_v : new Random();
        int count = func_149679_a(fortune, rand);
        for (int i = 0; i < count; i++) {
            Item item = func_180660_a(state, rand, fortune);
            if (item != null && item != net.minecraft.init.Items.field_190931_a) drops.add(new ItemStack(item, 1, func_180651_a(state)));
        }
    }

    public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        NonNullList<ItemStack> drops = NonNullList.func_191196_a();
        getDrops(drops, world, pos, state, fortune);
        return drops;
    }

    public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity te, ItemStack stack) {
        if (canSilkHarvest(world, pos, state, player) && net.minecraft.enchantment.EnchantmentHelper.func_77506_a(
                net.minecraft.init.Enchantments.field_185306_r, stack) > 0) {
            ItemStack drop = func_180643_i(state);
            if (!drop.func_190926_b()) func_180635_a(world, pos, drop);
        } else {
            func_176226_b(world, pos, state, net.minecraft.enchantment.EnchantmentHelper.func_77506_a(net.minecraft.init.Enchantments.field_185308_t, stack));
        }
    }

    protected ItemStack func_180643_i(IBlockState state) {
        Item item = Item.func_150898_a(this);
        int meta = item.func_77614_k() ? func_176201_c(state) : 0;
        return new ItemStack(item, 1, meta);
    }

    public boolean canSilkHarvest(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
        return func_176223_P().func_185917_h() && !hasTileEntity(state);
    }

    public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items) { items.add(new ItemStack(this)); }

    @Deprecated
    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        return func_176203_a(meta);
    }

    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta,
            EntityLivingBase placer, EnumHand hand) {
        return func_180642_a(world, pos, facing, hitX, hitY, hitZ, meta, placer);
    }

    public void func_190948_a(ItemStack stack, World world, List<String> tooltip, net.minecraft.client.util.ITooltipFlag flag) {}

    public boolean isLeaves(IBlockState state, IBlockAccess world, BlockPos pos) { return state.func_185904_a() == Material.field_151584_j; }

    public boolean isWood(IBlockAccess world, BlockPos pos) { return false; }

    public boolean hasTileEntity(IBlockState state) { return false; }

    public TileEntity createTileEntity(World world, IBlockState state) { return null; }

    public boolean rotateBlock(World world, BlockPos pos, EnumFacing axis) { return false; }

    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
        Item item = Item.func_150898_a(this);
        return item == net.minecraft.init.Items.field_190931_a ? ItemStack.field_190927_a : new ItemStack(item, 1, func_180651_a(state));
    }

    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
        func_180649_a(world, pos, player);
        return world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), world.field_72995_K ? 11 : 3);
    }

    public boolean isBeaconBase(IBlockAccess world, BlockPos pos, BlockPos beacon) { return false; }

    public boolean isNormalCube(IBlockState state, IBlockAccess world, BlockPos pos) { return state.isNormalCube(); }

    public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        return state.func_185913_b() || state.func_185914_p();
    }

    public boolean isAir(IBlockState state, IBlockAccess world, BlockPos pos) { return state.func_185904_a() == Material.field_151579_a; }

    public boolean canHarvestBlock(IBlockAccess world, BlockPos pos, EntityPlayer player) {
        IBlockState state = world.func_180495_p(pos);
        if (state.func_185904_a().func_76229_l()) return true;
        String tool = getHarvestTool(state);
        ItemStack stack = player.func_184614_ca();
        if (stack.func_190926_b() || tool == null) return player.func_184823_b(state) > 1.0F || state.func_185904_a().func_76229_l();
        int level = stack.func_77973_b().getHarvestLevel(stack, tool, player, state);
        if (level < 0) return player.func_184823_b(state) > 1.0F;
        return level >= getHarvestLevel(state);
    }

    public void setHarvestLevel(String toolClass, int level) {
        for (IBlockState state : field_176227_L.func_177619_a()) setHarvestLevel(toolClass, level, state);
    }

    public void setHarvestLevel(String toolClass, int level, IBlockState state) {
        harvestTool.put(state, toolClass);
        harvestLevel.put(state, level);
    }

    public String getHarvestTool(IBlockState state) { return harvestTool.get(state); }

    public int getHarvestLevel(IBlockState state) {
        Integer level = harvestLevel.get(state);
        return level == null ? -1 : level;
    }

    public boolean isToolEffective(String type, IBlockState state) { return type != null && type.equals(getHarvestTool(state)); }

    public String toString() { return "Block{" + getRegistryName() + "}"; }
}
