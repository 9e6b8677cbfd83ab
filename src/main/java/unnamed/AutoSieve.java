/*
 * Defines a machine block whose state carries one of five Upgrade values, changed by using a
 * matching item on it and reflected in its texture and GUI. The number stored for the state is
 * just that upgrade's ordinal. A main-hand click with a new upgrade item swaps the upgrade, takes
 * the item and tells the TileAutoSieve, while other clicks go to BlockMachineBase. Upgrade maps
 * each constant to an item stack and back, and the tooltip lists every upgrade with bonus text
 * drawn from TileAutoSieve's static fields.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.jetbrains.annotations.Nullable;

import ru.nikitavov.starngelib.api.block.StrangeLibProperties;

public class AutoSieve extends BlockMachineBase<TileAutoSieve> {

	/**
	 * Property values are the lowercased Upgrade names from func_176610_l, e.g. DARK_MATTER
	 * becomes dark_matter.
	 */
	public static final PropertyEnum<Upgrade> TEXTURE = PropertyEnum.func_177709_a("texture", Upgrade.class);

	public AutoSieve() {
		super("autosieve");

		guiId = 13;

		this.setTileProvider(TileAutoSieve::new);
		this.func_180632_j(this.func_176223_P().func_177226_a(AutoSieve.TEXTURE, Upgrade.DEFAULT));
	}

	@Override
	public int func_176201_c(IBlockState state) {
		// Only TEXTURE goes into the number, as its ordinal from 0 to 4, so reordering or
		// inserting Upgrade constants changes what saved numbers mean.
		return state.func_177229_b(AutoSieve.TEXTURE).ordinal();
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		// Inverse of func_176201_c: FACING and ACTIVE come from the default state, and a number of
		// 5 or more throws ArrayIndexOutOfBoundsException.
		return this.func_176223_P().func_177226_a(AutoSieve.TEXTURE, Upgrade.values()[meta]);
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		// FACING, ACTIVE and TEXTURE together make up the state; the stored number above covers
		// TEXTURE alone.
		return new BlockStateContainer(this, StrangeLibProperties.FACING, StrangeLibProperties.ACTIVE, AutoSieve.TEXTURE);
	}

	@Override
	public boolean func_180639_a(World w, BlockPos loc, IBlockState state, EntityPlayer p, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
		if (p.func_70093_af()) return false;
		// Upgrade swaps happen only when w.field_72995_K is false and the hand is not OFF_HAND; in
		// every other case the method returns true without calling super.
		if (!w.field_72995_K && hand != EnumHand.OFF_HAND) {
			final ItemStack item = p.func_184614_ca();
			final Upgrade upgrade = Upgrade.fromStack(item);
			// An unrecognised item, or the upgrade already fitted, falls through to the base
			// behaviour, so holding the current upgrade does not consume it.
			if (upgrade == null || upgrade == state.func_177229_b(AutoSieve.TEXTURE))
				return super.func_180639_a(w, loc, state, p, hand, side, hitX, hitY, hitZ);
			// One item is taken unless p.func_184812_l_() is true.
			if (!p.func_184812_l_())
				item.func_190918_g(1);
			// The state is replaced before the tile is fetched, and updateTexture is called only
			// when that tile is a TileAutoSieve.
			w.func_175656_a(loc, state.func_177226_a(AutoSieve.TEXTURE, upgrade));
			final TileEntity tile = w.func_175625_s(loc);
			if (tile instanceof TileAutoSieve) {
				((TileAutoSieve) tile).updateTexture();
			}
		}
		return true;
	}

	@Nonnull
	@Override
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k() {
		return BlockRenderLayer.CUTOUT;
	}

	@Override
	public boolean func_149686_d(IBlockState state) {
		return false;
	}

	@Override
	public boolean func_149662_c(IBlockState state) {
		return false;
	}

	@Override
	public void func_190948_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
		super.func_190948_a(stack, worldIn, tooltip, flagIn);
		// Full text appears only when GuiScreen.func_146272_n() is true; otherwise a single hint
		// line is added.
		if (GuiScreen.func_146272_n()) {
			tooltip.add(I18n.func_135052_a("tile.borealisexpansion.autosieve.desc"));
			// One line per constant in declaration order, filled with the stack's display name and
			// its bonus text.
			for (Upgrade upgrade : Upgrade.values())
				tooltip.add(net.minecraft.client.resources.I18n.func_135052_a("tile.borealisexpansion.autosieve.descUpgrade", upgrade.getStack().func_82833_r(), upgrade.getBonusText()));
			tooltip.add(I18n.func_135052_a("tile.borealisexpansion.autosieve.descLast"));
		} else tooltip.add(I18n.func_135052_a("gui.borealisexpansion.descShift"));
	}

	public enum Upgrade implements IStringSerializable {
		DEFAULT,
		DARK_ENERGY,
		DARK_MATTER,
		ENDER_MATTER,
		NETHER_MATTER;

		/**
		 * Built once per constant, e.g. ENDER_MATTER gives
		 * textures/gui/container/autosieve/ender_matter.png in the borealisexpansion domain.
		 */
		public final ResourceLocation GUI_TEXTURE = new ResourceLocation("borealisexpansion",
				"textures/gui/container/autosieve/".concat(this.name().toLowerCase()).concat(".png"));

		@Override
		public String func_176610_l() {
			return this.name().toLowerCase();
		}

		@SideOnly(Side.CLIENT)
		public String getBonusText() {
			final String key = "gui.autosieve.bonus." + this.func_176610_l();
			// Only the base key is checked, so the .active variant used for DARK_ENERGY is
			// translated without its own check.
			if (!I18n.func_188566_a(key))
				return "";
			switch (this) {
				case DARK_ENERGY:
					return I18n.func_135052_a(key + (TileAutoSieve.darkEnergyBonus ? ".active" : ""));
				case NETHER_MATTER:
					// Fractions are scaled to percent, e.g. 0.25 becomes 25.0; DARK_MATTER passes
					// its value unscaled.
					return I18n.func_135052_a(key, 100F * TileAutoSieve.netherMatterBonus);
				case ENDER_MATTER:
					return I18n.func_135052_a(key, 100F * TileAutoSieve.enderMatterBonus);
				case DARK_MATTER:
					return I18n.func_135052_a(key, TileAutoSieve.darkMatterBonus);
				default:
					return I18n.func_135052_a(key);
			}
		}

		public ItemStack getStack() {
			// Mirror of fromStack: matterBlock metadata 0 to 3 for the four matter upgrades and
			// destructionMatrix metadata 0 for DEFAULT.
			switch (this) {
				case DARK_ENERGY:
					return new ItemStack(ModBlocks.matterBlock, 1, 0);
				case DARK_MATTER:
					return new ItemStack(ModBlocks.matterBlock, 1, 1);
				case NETHER_MATTER:
					return new ItemStack(ModBlocks.matterBlock, 1, 2);
				case ENDER_MATTER:
					return new ItemStack(ModBlocks.matterBlock, 1, 3);
				default:
					return new ItemStack(ModContent.destructionMatrix, 1,0);
			}
		}

		@javax.annotation.Nullable
		public static Upgrade fromStack(ItemStack stack) {
			// Any other metadata of either item, and any other item, ends in null.
			if (stack.func_77973_b() == ModContent.destructionMatrix) {
				if (stack.func_77960_j() == 0)
					return DEFAULT;
			} else if (stack.func_77973_b() instanceof ItemBlock && ((ItemBlock) stack.func_77973_b()).func_179223_d() == ModBlocks.matterBlock) {
				switch (stack.func_77960_j()) {
					case 0:
						return DARK_ENERGY;
					case 1:
						return DARK_MATTER;
					case 2:
						return NETHER_MATTER;
					case 3:
						return ENDER_MATTER;
				}
			}
			return null;
		}
	}

}
