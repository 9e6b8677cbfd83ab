// Stand-in for Minecraft 1.12.2: weighted random choice.
package net.minecraft.util;

import java.util.List;
import java.util.Random;

public class WeightedRandom {
    public static int func_76272_a(List<? extends Item> items) {
        int total = 0;
        for (Item i : items) total += i.field_76292_a;
        return total;
    }

    public static <T extends Item> T func_76273_a(Random random, List<T> items, int totalWeight) {
        if (totalWeight <= 0) throw new IllegalArgumentException();
        return func_180166_a(items, random.nextInt(totalWeight));
    }

    public static <T extends Item> T func_180166_a(List<T> items, int weight) {
        for (T item : items) {
            weight -= item.field_76292_a;
            if (weight < 0) return item;
        }
        return null;
    }

    public static <T extends Item> T func_76271_a(Random random, List<T> items) { return func_76273_a(random, items, func_76272_a(items)); }

    public static class Item {
        public int field_76292_a;

        public Item(int weight) { this.field_76292_a = weight; }
    }
}
