/*
 * Forge world generator that runs in the overworld only. It asks OreGeneratorHelper for random
 * positions in the chunk and places a dark ore vein at each. Each vein gets a randomly chosen
 * oreCapacity value and replaces only blocks accepted by oreMatcher.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.Random;

import net.minecraft.block.BlockStone;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.world.DimensionType;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.IWorldGenerator;

import su.selleria.borealisexpansion.helper.OreGeneratorHelper;

public class OreWorldGenerator implements IWorldGenerator {
	
	public static final Predicate<IBlockState> oreMatcher = new OrePredicate();
	
	@Override
	public void generate(Random random, int chunkX, int chunkZ, World world,
						 IChunkGenerator chunkGenerator, IChunkProvider chunkProvider) {
		if (world.field_73011_w.func_186058_p().equals(DimensionType.OVERWORLD)) {
			  OreGeneratorHelper.generateRandomPos(random, chunkX, chunkZ, 1, 15, 30, pos -> {
				  int meta;
				  // Roll 0–29 (30%) gives 3–4, 30–79 (50%) gives 5–10, 80–99 (20%) gives 11–14;
				  // e.g. a roll of 45 yields 5 plus 0 to 5.
				  int i = random.nextInt(100);
				  if (i < 30) {
                      meta = 3 + random.nextInt(2);
				  } else if (i < 80) {
                      meta = 5 + random.nextInt(6);
				  } else {
                      meta = 11 + random.nextInt(4);
				  }
				  
				  OreGeneratorHelper.generateOreVein(random, world, pos,
                          ModBlocks.darkOre.func_176223_P()
                          .func_177226_a(DarkCrystalBlock.oreCapacity, meta),
                          10, OreWorldGenerator.oreMatcher);
			  });
		}
	}
	
	/**
	 * Guava predicate exposed as the single shared oreMatcher; the private constructor keeps
	 * instantiation inside this class.
	 */
	static class OrePredicate implements Predicate<IBlockState> {
		
		private OrePredicate() {
		}
		
		@Override
		public boolean apply(IBlockState state) {
			if (state == null) {
				return false;
			}
			
			// Vanilla stone counts only for variants whose type reports func_190912_e true; every
			// other block is decided by the TFC proxy's raw-stone check.
			if (state.func_177230_c() == Blocks.field_150348_b) {
				return state.func_177229_b(BlockStone.field_176247_a).func_190912_e();
			}
			
			return ExpansionMod.tfcProxy.isRawStone(state);
		}
	}
}
