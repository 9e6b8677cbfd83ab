// Stand-in for Ex Nihilo Creatio (1.12): the hammer and sieve registries.
package exnihilocreatio.registries.manager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public final class ExNihiloRegistryManager {
    public static final HammerRegistry HAMMER_REGISTRY = new HammerRegistry();
    public static final SieveRegistry SIEVE_REGISTRY = new SieveRegistry();

    private ExNihiloRegistryManager() {
    }

    public static final class HammerReward {
        private final ItemStack stack;
        private final int miningLevel;
        private final float chance;
        private final float fortuneChance;

        public HammerReward(ItemStack stack, int miningLevel, float chance, float fortuneChance) {
            this.stack = stack;
            this.miningLevel = miningLevel;
            this.chance = chance;
            this.fortuneChance = fortuneChance;
        }

        public int getMiningLevel() {
            return miningLevel;
        }
    }

    public static final class HammerRegistry {
        private final Map<IBlockState, List<HammerReward>> rewards = new IdentityHashMap<>();

        public List<HammerReward> getRewards(IBlockState state) {
            List<HammerReward> list = rewards.get(state);
            return list == null ? Collections.emptyList() : Collections.unmodifiableList(list);
        }

        /** Rolls the rewards a hammer of the given mining level gets from the block. */
        public NonNullList<ItemStack> getRewardDrops(Random random, IBlockState state, int miningLevel, int fortune) {
            NonNullList<ItemStack> drops = NonNullList.func_191196_a();
            for (HammerReward reward : getRewards(state)) {
                if (reward.miningLevel > miningLevel) {
                    continue;
                }
                if (random.nextFloat() <= reward.chance + reward.fortuneChance * fortune) {
                    drops.add(reward.stack.func_77946_l());
                }
            }
            return drops;
        }
    }

    public static final class SieveRegistry {
        private final List<SieveReward> rewards = new ArrayList<>();

        /** Adds a drop the input gives, with its chance, on a mesh of the given level. */
        public void register(ItemStack input, ItemStack drop, float chance, int meshLevel) {
            rewards.add(new SieveReward(input.func_77946_l(), drop.func_77946_l(), chance, meshLevel));
        }

        public boolean canBeSifted(ItemStack stack) {
            if (stack == null || stack.func_190926_b()) {
                return false;
            }
            for (SieveReward reward : rewards) {
                if (ItemStack.func_179545_c(reward.input, stack)) {
                    return true;
                }
            }
            return false;
        }

        /** Rolls the drops of the input registered for a mesh of this level. */
        public List<ItemStack> getRewardDrops(Random random, ItemStack input, int meshLevel) {
            List<ItemStack> drops = new ArrayList<>();
            for (SieveReward reward : rewards) {
                if (reward.meshLevel == meshLevel && ItemStack.func_179545_c(reward.input, input) && random.nextFloat() < reward.chance) {
                    drops.add(reward.drop.func_77946_l());
                }
            }
            return drops;
        }
    }

    private static final class SieveReward {
        private final ItemStack input;
        private final ItemStack drop;
        private final float chance;
        private final int meshLevel;

        private SieveReward(ItemStack input, ItemStack drop, float chance, int meshLevel) {
            this.input = input;
            this.drop = drop;
            this.chance = chance;
            this.meshLevel = meshLevel;
        }
    }
}
