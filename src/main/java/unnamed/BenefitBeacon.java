package unnamed;

import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.jetbrains.annotations.Nullable;

import ru.nikitavov.starngelib.api.block.StrangeLibProperties;
import ru.nikitavov.starngelib.api.interfaces.ICustomModel;

/**
 * The item damage of this block always equals the ordinal of its BENEFIT value, in both
 * directions.
 */
@ParametersAreNonnullByDefault
public final class BenefitBeacon extends BlockMachineBase<BenefitBeaconTile> {

    public static final PropertyEnum<SpecialPlayer> BENEFIT = PropertyEnum.func_177709_a("benefit", SpecialPlayer.class);
    public static final PropertyBool                disabled = PropertyBool.func_177716_a("disabled");
    /**
     * The box is 1/8 of a block tall and serves as both the selection and the collision box.
     */
    public static final AxisAlignedBB             BOUNDS  = new AxisAlignedBB(0, 0, 0, 1, 0.125, 1);

    public BenefitBeacon(){
        super("benefit_beacon");
        this.guiId = 14;
        func_149711_c(1);
        func_149715_a(1);
        setTileProvider(BenefitBeaconTile::new);
        func_180632_j(func_176223_P().
                func_177226_a(StrangeLibProperties.FACING, EnumFacing.NORTH).
                func_177226_a(StrangeLibProperties.ACTIVE, false).
                func_177226_a(BENEFIT, SpecialPlayer.NULL).
                func_177226_a(disabled, false));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, StrangeLibProperties.FACING, StrangeLibProperties.ACTIVE, BENEFIT, disabled);
    }

    @Override
    // facing in the low two bits, benefit in the next two
    public int func_176201_c(IBlockState state) {
        // ACTIVE and disabled are not stored in meta. For example, EAST (horizontal index 3) with
        // benefit ordinal 2 gives 3 | (2 << 2) = 11. Only four SpecialPlayer ordinals fit in the
        // two bits.
        return state.func_177229_b(StrangeLibProperties.FACING).func_176736_b() | (state.func_177229_b(BENEFIT).ordinal() << 2);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // ACTIVE and disabled come back from the default state (both false), because meta does not
        // carry them.
        return func_176223_P()
                .func_177226_a(StrangeLibProperties.FACING, EnumFacing.func_176731_b(meta & 3))
                .func_177226_a(BENEFIT,SpecialPlayer.byIndex(((meta & 12) >> 2)));
    }

    @Override
    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
        // The meta argument is ignored. The benefit comes from the damage of the stack in the
        // placing hand, and facing is always NORTH.
        ItemStack stack = placer.func_184586_b(hand);
        return func_176223_P()
                .func_177226_a(StrangeLibProperties.FACING, EnumFacing.NORTH)
                .func_177226_a(StrangeLibProperties.ACTIVE, false)
                .func_177226_a(BENEFIT, SpecialPlayer.byIndex(stack.func_77960_j()));
    }

    @Override
    public ItemStack getHarvestStack(IBlockState state) {
        // Keeping the ordinal as damage lets the dropped item place the same variant again.
        return new ItemStack(this,1, state.func_177229_b(BENEFIT).ordinal());
    }

    @Override
    public int func_180651_a(IBlockState state) {
        SpecialPlayer type = state.func_177229_b(BenefitBeacon.BENEFIT);
        return type.ordinal();
    }


    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Sneaking returns false before the base handler runs, so no GUI opens.
        if(player.func_70093_af()) return false;
        return super.func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ);
    }

    /**
     * Transparency management
     */
    @Override
    public boolean func_149662_c(IBlockState iBlockState){
        // Not opaque, so neighbouring faces still render around the thin slab.
        return false;
    }
    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return BOUNDS;
    }
    @Nullable
    @Override
    public AxisAlignedBB func_180646_a(IBlockState iBlockState, IBlockAccess iBlockAccess, BlockPos blockPos) {
        return BOUNDS;
    }
    @Override
    public boolean isNormalCube(IBlockState state, IBlockAccess world, BlockPos pos) {
        return false;
    }
    @Override
    public boolean func_149730_j(IBlockState state){
        return false;
    }
    @Override
    public boolean func_149686_d(IBlockState iBlockState){
        return false;
    }

    @Override
    public ItemBlock createItemBlock() {
        return new BenefitBeaconItem(this);
    }

    public static final class BenefitBeaconItem extends ItemBlock implements ICustomModel{

        public BenefitBeaconItem(BenefitBeacon block) {
            super(block);
            // Subtypes on, so each damage value counts as a separate item.
            func_77627_a(true);
        }

        @Override
        public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
            if(func_194125_a(tab)){
                // Starts at 1, so damage 0 never appears in the creative tab.
                for (int i = 1; i < SpecialPlayer.values().length; i++){
                    items.add(new ItemStack(this, 1, i));
                }
            }
        }

        public SpecialPlayer getBenefit(ItemStack stack){
            return SpecialPlayer.byIndex(stack.func_77960_j());
        }

        @Override
        @SideOnly(Side.CLIENT)
        public String func_77653_i(ItemStack stack) {
            // Damage 0 keeps the plain block name. Other values use the
            // "<unlocalized>.<nickname>.name" key.
            if(stack.func_77960_j() == 0){
                return super.func_77653_i(stack);
            }
            return I18n.func_135052_a(String.format("%s.%s.name", func_77658_a(),
                    getBenefit(stack).nickname));
        }

        @Override
        @SideOnly(Side.CLIENT)
        public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
            // Reads desc0, desc1 and onward, stopping at the first missing key, so at most 20
            // lines are added.
            for(int i = 0; i < 20; i++){
                if(!I18n.func_188566_a(String.format("%s.%s.desc%d", func_77658_a(),
                        getBenefit(stack).nickname, i))) break;
                tooltip.add(I18n.func_135052_a(String.format("%s.%s.desc%d", func_77658_a(),
                        getBenefit(stack).nickname, i)));
            }
            if(getBenefit(stack) != SpecialPlayer.NULL){
                // cost and the literal 20 are the two format arguments of the cost line.
                tooltip.add(I18n.func_135052_a("tile.benefit_beacon.desc.cost",
                        getBenefit(stack).cost, 20));
            }
            super.func_77624_a(stack, world, tooltip, flag);
        }


        @Override
        public boolean ignoreDefaultModels() {
            return false;
        }

        @Override
        public void registryAdditionalModels() {
            // Extra models are registered only from index 1, matching the creative list.
            for(int i = 1; i < SpecialPlayer.values().length; i++) {
                // For example, registry path "benefit_beacon" with nickname "gold" maps to
                // "borealisexpansion:benefit_beacon_gold#inventory".
                ModelLoader.setCustomModelResourceLocation(this, i,
                        new ModelResourceLocation(
                                new ResourceLocation
                                        ("borealisexpansion",
                                                getRegistryName().func_110623_a() + "_" +
                                                        SpecialPlayer.values()[i].nickname), "inventory"));
            }
        }

    }

}
