package unnamed;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.client.model.ModelLoader;

import org.jetbrains.annotations.NotNull;

import ru.nikitavov.starngelib.api.block.subBlock.CustomSubBlock;
import ru.nikitavov.starngelib.api.interfaces.ISubtypes;
import ru.nikitavov.starngelib.api.item.ItemWithSubtypes;

public abstract class VariantBlockBase extends CustomSubBlock {

	private final String[] variantNames;
	private final int[] metas;

	public VariantBlockBase(String resourceName, Material material, String[] variantNames) {
		super("borealisexpansion",ModTabs.TAB, resourceName, material);

		this.variantNames = variantNames;
		this.metas = ItemWithSubtypes.getNumberInterval(0,variantNames.length-1);

		this.func_149711_c(1.5F);

		func_180632_j(func_176223_P().func_177226_a(getVariantProperty(), 0));
	}

	protected abstract PropertyInteger getVariantProperty();

	@Override
	public ItemBlock createItemBlock() {
		return new VariantItemBlock(this);
	}

	@Override
	public int func_180651_a(@NotNull IBlockState state) {
		return (int) state.func_177229_b(getVariantProperty());
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		return func_176223_P().func_177226_a(getVariantProperty(), meta);
	}

	@Override
	public int func_176201_c(@NotNull IBlockState state) {
		return (int) state.func_177229_b(getVariantProperty());
	}

	@Override
	public void func_149666_a(@NotNull CreativeTabs creativeTabs, @NotNull NonNullList<ItemStack> list) {
		for (int i=0;i<variantNames.length;i++)
			list.add(new ItemStack(this,1,i));
	}

	@Override
	protected ItemStack func_180643_i(IBlockState state) {
		return new ItemStack(Item.func_150898_a(this), 1, (int) state.func_177229_b(getVariantProperty()));
	}

	protected String getVariantName(int index){
		return "variant=" + index;
	}

	public class VariantItemBlock extends ItemBlock implements ISubtypes {

		public VariantItemBlock(Block block) {
			super(block);
			func_77656_e(0);
			func_77627_a(true);
			func_77655_b(block.func_149739_a());
			func_77637_a(ModTabs.TAB);
		}

		@Override
		public int[] getMetas() {
			return metas;
		}

		@Override
		public int func_77647_b(int i) {
			return i;
		}

		@Override
		public String func_77667_c(ItemStack stack) {
			return func_77658_a() + "." + variantNames[stack.func_77960_j()];
		}

		@Override
		public String getRegistryNameSubtype(int i) {
			return variantNames[i];
		}

		@Override
		public boolean ignoreDefaultModels() {
			return true;
		}

		@Override
		public void registryAdditionalModels() {
			for (int i = 0; i < variantNames.length; i++)
				ModelLoader.setCustomModelResourceLocation(this, i, new ModelResourceLocation(getRegistryName(),getVariantName(i)));
		}
	}
}
