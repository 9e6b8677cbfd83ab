/*
 * A block with several variants from DarkMatterType, each stored one-to-one as block metadata and
 * dropped with that metadata. Every variant acts as a beacon base at any position.
 */
package unnamed;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

import org.jetbrains.annotations.NotNull;

import ru.nikitavov.starngelib.api.block.subBlock.CustomSubBlock;

public class DarkMatterBlock extends CustomSubBlock {

    /**
     * Registered in the state container below; its values are the DarkMatterType constants.
     */
    public static final PropertyEnum<DarkMatterType> variantProperty = PropertyEnum.func_177709_a("variant", DarkMatterType.class);

    public DarkMatterBlock() {
        super(ModInfo.MOD_ID, ModTabs.TAB, "block_material", Material.field_151589_v);
        func_149711_c(2F);
        setHarvestLevel("pickaxe", 1);
        func_149672_a(SoundType.field_185853_f);
        // Every fresh state of this block starts as the dark crystal variant.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(variantProperty, DarkMatterType.DARK_CRYSTAL));
    }

    @Override
    public ItemBlock createItemBlock() {
        return new MatterItemBlock(this);
    }

    /**
     * Drops keep the variant by returning its metadata as the item damage.
     */
    @Override
    public int func_180651_a(@NotNull IBlockState state) {
        DarkMatterType type = state.func_177229_b(DarkMatterBlock.variantProperty);
        return type.getMeta();
    }

    @Override
    public void func_149666_a(@NotNull CreativeTabs itemIn, @NotNull NonNullList<ItemStack> items) {
        // Items are listed only in the mod's own tab, one per visible metadata, so hidden variants
        // stay out of the creative list.
        if (itemIn != ModTabs.TAB) return;
        for (int meta : DarkMatterType.getVisibleMetas()) {
            items.add(new ItemStack(this, 1, meta));
        }
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Metadata maps to a variant through fromMeta and back through getMeta; stored blocks keep
        // their variant only while the two stay inverse.
        return this.func_176223_P().func_177226_a(variantProperty, DarkMatterType.fromMeta(meta));
    }

    @Override
    public int func_176201_c(@NotNull IBlockState state) {
        DarkMatterType type = state.func_177229_b(DarkMatterBlock.variantProperty);
        return type.getMeta();
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        // Without the property here, the variant could not be set on any state.
        return new BlockStateContainer(this, new IProperty[]{DarkMatterBlock.variantProperty});
    }

    @Override
    public boolean isBeaconBase(IBlockAccess worldObj, BlockPos pos, BlockPos beacon) {
        return true;
    }
}
