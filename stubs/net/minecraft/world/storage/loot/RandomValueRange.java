// Stand-in for Minecraft 1.12.2: a min..max range for loot.
package net.minecraft.world.storage.loot;

import java.util.Random;

public class RandomValueRange {
    private final float min;
    private final float max;

    public RandomValueRange(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public RandomValueRange(float value) { this(value, value); }

    public float func_186509_a() { return min; }

    public float func_186512_b() { return max; }

    public int func_186511_a(Random rand) {
        int lo = (int) Math.floor(min), hi = (int) Math.floor(max);
        return lo >= hi ? lo : lo + rand.nextInt(hi - lo + 1);
    }

    public float func_186507_b(Random rand) { return min >= max ? min : rand.nextFloat() * (max - min) + min; }
}
