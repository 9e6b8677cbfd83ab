package su.selleria.borealisexpansion.helper;

import com.google.common.base.Predicate;

import java.util.Random;
import java.util.function.Consumer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class OreGeneratorHelper {

    public static void generateRandomPos(Random random, int chunkX, int chunkZ, int count, int minY, int maxY, Consumer<BlockPos> action) {
        for (int i = 0; i < count; i++) {
            int x = chunkX * 16 + random.nextInt(16);
            int y = minY + random.nextInt(Math.max(1, maxY - minY));
            int z = chunkZ * 16 + random.nextInt(16);
            action.accept(new BlockPos(x, y, z));
        }
    }

    public static void generateOreVein(Random random, World world, BlockPos start, IBlockState ore, int size, Predicate<IBlockState> replaceable) {
        BlockPos pos = start;
        for (int i = 0; i < size; i++) {
            if (replaceable.apply(world.func_180495_p(pos))) {
                world.func_180501_a(pos, ore, 2);
            }
            pos = pos.func_177982_a(random.nextInt(3) - 1, random.nextInt(3) - 1, random.nextInt(3) - 1);
        }
    }
}
