package unnamed;

import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.jetbrains.annotations.Nullable;

/**
 * Block for the differson beacon. It uses BenefitBeacon's bounds and hands out its own item block,
 * whose tooltip adds a cost line.
 */
@ParametersAreNonnullByDefault
public final class DiffersonBeacon extends BlockMachineBase<BeaconTile> {

    public DiffersonBeacon() {
        super("differson_beacon");
        guiId = 26;
        func_149711_c(1);
        func_149715_a(1.0f);
        setTileProvider(BeaconTile::new);
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // When playerIn.func_70093_af() is true, the click is left unhandled here and never
        // reaches the base class handling.
        if (playerIn.func_70093_af()) {
            return false;
        }
        return super.func_180639_a(worldIn, pos, state, playerIn, hand, facing, hitX, hitY, hitZ);
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        // The same box is returned here and below, so both bounds-based queries see one shape. Any
        // change must be made in BenefitBeacon.
        return BenefitBeacon.BOUNDS;
    }

    @Override
    @Nullable
    @SuppressWarnings("deprecation")
    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return BenefitBeacon.BOUNDS;
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean isNormalCube(IBlockState state, IBlockAccess world, BlockPos pos) {
        return false;
    }

    @Override
    public boolean func_149730_j(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    public ItemBlock createItemBlock() {
        return new DiffersonBeaconItem(this);
    }

    public static final class DiffersonBeaconItem extends ItemBlock {
        public DiffersonBeaconItem(DiffersonBeacon block) {
            super(block);
        }

        @Override
        @SideOnly(Side.CLIENT)
        public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
            // Reads consecutive keys "<name>.desc0", "<name>.desc1" and so on, stopping at the
            // first missing key or after 20 lines. A gap in the numbering hides every later line.
            int index = 0;
            while (index < 20 && I18n.func_188566_a(String.format("%s.desc%d", func_77658_a(), index))) {
                tooltip.add(I18n.func_135052_a(String.format("%s.desc%d", func_77658_a(), index), new Object[0]));
                index++;
            }
            // The cost line is always appended, with the fixed argument 8, after the description
            // lines.
            tooltip.add(I18n.func_135052_a("tile.differson_beacon.desc.cost", 8));
            super.func_77624_a(stack, worldIn, tooltip, flagIn);
        }
    }
}
