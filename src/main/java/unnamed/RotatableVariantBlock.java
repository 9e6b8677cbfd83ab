package unnamed;

import net.minecraft.block.BlockRotatedPillar;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Extension of {@link VariantBlock} for blocks that can be rotated on any axis.
 */
public class RotatableVariantBlock extends VariantBlock {
    /**
     * The property allows values 0 to 5. The constructor caps prefixes at 5, and metadata decoding
     * uses meta % 5, so value 5 never comes from metadata.
     */
    public static final PropertyInteger variantProperty = PropertyInteger.func_177719_a("variant", 0, 5);

    /**
     * Constructor to initialize block using its name and a string of possible prefixes to produce full block states
     *
     * @param name Block name
     * @param prefixes List of prefixes. Each index will produce a possible block state (at most 5)
     */
    public RotatableVariantBlock(String name, Material material, String... prefixes) {
        super(name, material, prefixes);

        // Metadata packs variant + axisOrdinal * 5. With at most 5 variants and 3 axes, the
        // largest value is 4 + 2*5 = 14, which fits in 0 to 15. A sixth variant would need values
        // up to 17. The check runs after super, which has already seen the full prefix array.
        if(prefixes.length > 5) throw new IllegalArgumentException("Too many states: " + prefixes.length);
        this.func_180632_j(
                this.func_176223_P()
                        .func_177226_a(variantProperty, 0)
                        .func_177226_a(BlockRotatedPillar.field_176298_M, EnumFacing.Axis.Y)
        );
    }

    @Override
    protected PropertyInteger getVariantProperty() {
        return variantProperty;
    }

    /**
     * To get possible block states from block state container constructor
     */
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[] { variantProperty, BlockRotatedPillar.field_176298_M });
    }

    public boolean rotateBlock(World worldIn, BlockPos pos, EnumFacing axis) {
        // The axis argument is not used. The new state is derived only from the block's current
        // state. This always reports success.
        worldIn.func_175656_a(pos, worldIn.func_180495_p(pos).func_177231_a(BlockRotatedPillar.field_176298_M));
        return true;
    }

    public IBlockState func_185499_a(IBlockState state, Rotation rotation) {
        // Quarter turns swap X and Z. Y pillars, 180-degree turns and no rotation keep the state
        // unchanged.
        switch (rotation) {
            case COUNTERCLOCKWISE_90:
            case CLOCKWISE_90:
                switch (state.func_177229_b(BlockRotatedPillar.field_176298_M)) {
                    case X:
                        return state.func_177226_a(BlockRotatedPillar.field_176298_M, EnumFacing.Axis.Z);
                    case Y:
                    default:
                        return state;
                    case Z:
                        return state.func_177226_a(BlockRotatedPillar.field_176298_M, EnumFacing.Axis.X);
                }
            default:
                return state;
        }
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Inverse of the metadata encoding. For meta 13, the variant is 13 % 5 = 3 and the axis
        // index is 13 / 5 = 2, which is Z. The modulo by the axis count keeps meta 15 in range: 15
        // / 5 = 3, and 3 % 3 = 0.
        return super.func_176203_a(meta % 5)
                .func_177226_a(BlockRotatedPillar.field_176298_M, EnumFacing.Axis.values()[(meta / 5) % EnumFacing.Axis.values().length]);
    }

    /**
     * Convert the given BlockState into metadata
     */
    @Override
    public int func_176201_c(IBlockState state) {
        int i = 0;
        // Taking % 5 keeps the variant part below 5, so it never spills into the axis part.
        i = i + (super.func_176201_c(state) % 5);
        i = i + state.func_177229_b(BlockRotatedPillar.field_176298_M).ordinal() * 5;
        return i;
    }

    @Override
    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        // The placed pillar's axis follows the axis of the face that was clicked.
        return super.func_180642_a(worldIn, pos, facing, hitX, hitY, hitZ, meta, placer).func_177226_a(BlockRotatedPillar.field_176298_M, facing.func_176740_k());
    }

    /**
     * Variant name with the vertical axis prepended
     */
    @Override
    protected String getVariantName(int meta) {
        return "axis=y," + super.getVariantName(meta);
    }
}
