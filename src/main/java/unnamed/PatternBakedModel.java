/*
 * Wraps a baked model and adds a grid of colored boxes to its north and south faces, with a
 * pattern derived from a tint value. Every query goes to the base model except two. The unculled
 * quad list gets the extra quads appended, and the override list turns an item stack's NBT into a
 * tint and returns a variant built with it. Variants share the one cache, holding at most 100
 * entries, that was created with the first model. Each model builds its quads once, in the
 * constructor, from the static color table.
 */
package unnamed;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.annotation.Nullable;
import javax.vecmath.Matrix4f;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import net.minecraftforge.common.model.TRSRTransformation;

import org.apache.commons.lang3.tuple.Pair;

class PatternBakedModel implements IBakedModel {
	private final VertexFormat format;
	private final IBakedModel baseModel;
	private final TextureAtlasSprite sprite;
	private final int tint;
	private final Cache<Integer, PatternBakedModel> variantCache;
	private final ImmutableList<BakedQuad> extraQuads;
	private static final int[][] colorTable = new int[16][];

	static {
		// Each bit of the index adds to the components: bit 3 adds 85 to all three, and bits 2, 1
		// and 0 add 170 to the first, second and third. For example, index 10 (1010) gives {85,
		// 255, 85}.
		for (int i = 0; i < 16; ++i) {
			int c0 = (i >> 3 & 1) * 85;
			int c1 = (i >> 2 & 1) * 170 + c0;
			int c2 = (i >> 1 & 1) * 170 + c0;
			int c3 = (i >> 0 & 1) * 170 + c0;
			// Index 6 (0110) gets 85 more in the first component, giving {255, 170, 0} instead of
			// {170, 170, 0}.
			if (i == 6) {
				c1 += 85;
			}
			colorTable[i] = new int[] { c1, c2, c3 };
		}
	}

	PatternBakedModel(VertexFormat format, IBakedModel baseModel, TextureAtlasSprite sprite) {
		// Public entry point with tint 0 and a new cache. That cache is then handed to every
		// variant built from this model.
		this(format, baseModel, sprite, 0, newVariantCache());
	}

	private PatternBakedModel(VertexFormat format, IBakedModel baseModel, TextureAtlasSprite sprite, int tint,
			Cache<Integer, PatternBakedModel> variantCache) {
		this.format = format;
		this.baseModel = baseModel;
		this.sprite = sprite;
		this.tint = tint;
		// Quads are built before variantCache is assigned. buildQuads reads only format, sprite
		// and tint, which are already set above.
		this.extraQuads = ImmutableList.copyOf(buildQuads());
		this.variantCache = variantCache;
	}

	private static Cache<Integer, PatternBakedModel> newVariantCache() {
		return CacheBuilder.newBuilder().maximumSize(100).build();
	}

	@Override
	public List<BakedQuad> func_188616_a(@Nullable IBlockState state, @Nullable EnumFacing side, long rand) {
		List<BakedQuad> baseQuads = baseModel.func_188616_a(state, side, rand);
		// Requests for a specific face get only the base quads. The grid is added only to the list
		// for a null side.
		if (side != null) {
			return baseQuads;
		}

		List<BakedQuad> result = new ArrayList<>(baseQuads.size() + extraQuads.size());
		result.addAll(baseQuads);
		result.addAll(extraQuads);
		return result;
	}

	// 10x6 grid of colored cells on the north and south faces; border cells are dimmed.
	private List<BakedQuad> buildQuads() {
		QuadBuilder builder = new QuadBuilder(format);
		builder.setFacings(EnumSet.of(EnumFacing.SOUTH, EnumFacing.NORTH));
		builder.setSprite(sprite);

		// c picks one of 8 base colors: tint 0 gives 3, and tint 10 gives 13 % 8 = 5. Math.abs
		// keeps negative tints in range, so tint -20 gives |-17| % 8 = 1.
		int c = 3 + tint;
		c = Math.abs(c) % 8;

		for (int i = 0; i < 10; i++) {
			for (int j = 0; j < 6; j++) {
				boolean unaffected;
				boolean inner;
				// Cells on the outer ring always use the upper half of the table (c + 8), scaled
				// to 0.6 brightness.
				if (i == 0 || j == 0 || i == 9 || j == 5) {
					unaffected = true;
					inner = true;
				} else {
					unaffected = false;
					// An inner cell uses the upper half when exactly one of tint bits i and j is
					// set, so tint bits 1 to 8 form the pattern. For example, tint 2 selects cells
					// in column i=1 or row j=1, but not the cell at (1,1) where they cross.
					inner = ((tint & (1 << i)) != 0 ^ (tint & (1 << j)) != 0);
				}

				int index = c + (inner ? 8 : 0);

				int[] rgbi = colorTable[index];

				// Components from 0 to 255 map to 0 to 1. Border cells are scaled by a further
				// 0.6, so 255 becomes 0.6.
				float fullBright = 1.0f / 255.0f;
				float reduceBright = fullBright * 0.6f;
				if (unaffected) {
					builder.setColor(rgbi[0] * reduceBright, rgbi[1] * reduceBright, rgbi[2] * reduceBright);
				} else {
					builder.setColor(rgbi[0] * fullBright, rgbi[1] * fullBright, rgbi[2] * fullBright);
				}

				// Each cell is a 1x1 box. Together the cells span x from 3 to 13 and y from 7 to
				// 13, with depth from z 7.5 to 8.5.
				builder.addBox(i + 3, j + 7, 7.5f, i + 4, j + 8, 8.5f);
			}
		}

		return builder.build();
	}

	@Override
	public boolean func_177555_b() {
		return baseModel.func_177555_b();
	}

	@Override
	public boolean func_177556_c() {
		return baseModel.func_177556_c();
	}

	@Override
	public boolean func_188618_c() {
		return baseModel.func_188618_c();
	}

	@Override
	public TextureAtlasSprite func_177554_e() {
		return baseModel.func_177554_e();
	}

	@Override
	public ItemCameraTransforms func_177552_f() {
		return baseModel.func_177552_f();
	}

	@Override
	public ItemOverrideList func_188617_f() {
		return new ItemOverrideList(Collections.emptyList()) {
			@Override
			public IBakedModel handleItemState(IBakedModel originalModel, ItemStack stack, @Nullable World world,
					@Nullable EntityLivingBase entity) {
				int newTint = 0;
				NBTTagCompound tag = stack.func_77978_p();
				// A tint comes only from stacks whose tag has a "name" key. It is then the
				// hashCode of the "uuid" value.
				if (tag != null && tag.func_74764_b("name")) {
					newTint = tag.func_186857_a("uuid").hashCode();
				}

				// Tint 0, from an untagged stack or a hash of 0, reuses this model.
				if (newTint == 0) {
					return PatternBakedModel.this;
				}

				// Variants are shared through the cache, keyed by the tint value.
				try {
					int finalNewTint = newTint;
					// The loader runs only on a cache miss. The new variant receives the same
					// cache, so lookups made through any variant share its entries.
					return variantCache.get(finalNewTint, () -> new PatternBakedModel(format, baseModel, sprite,
							finalNewTint, variantCache));
				} catch (ExecutionException e) {
					// If building the variant fails, the error is logged and this model is
					// returned instead.
					ExpansionMod.logger.error(e);
					return PatternBakedModel.this;
				}
			}
		};
	}

	@Override
	public Pair<? extends IBakedModel, Matrix4f> handlePerspective(ItemCameraTransforms.TransformType cameraTransformType) {
		// Keeps the base model's transform matrix but returns this model, so the extra quads still
		// render. Only a null base reaches the identity fallback below.
		if (baseModel instanceof IBakedModel) {
			IBakedModel model = baseModel;
			Pair<? extends IBakedModel, Matrix4f> pair = model.handlePerspective(cameraTransformType);
			return Pair.of(this, pair.getValue());
		}

		return Pair.of(this, TRSRTransformation.identity().getMatrix());
	}

}
