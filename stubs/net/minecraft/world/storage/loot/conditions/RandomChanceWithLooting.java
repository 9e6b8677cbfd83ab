// Stand-in for Minecraft 1.12.2: random chance condition raised by looting.
package net.minecraft.world.storage.loot.conditions;

import java.util.Random;
import net.minecraft.world.storage.loot.LootContext;

public class RandomChanceWithLooting implements LootCondition {
    private final float field_186627_a;
    private final float field_186628_b;

    public RandomChanceWithLooting(float chance, float lootingMultiplier) {
        this.field_186627_a = chance;
        this.field_186628_b = lootingMultiplier;
    }

    public boolean func_186618_a(Random rand, LootContext context) { return rand.nextFloat() < field_186627_a; }
}
