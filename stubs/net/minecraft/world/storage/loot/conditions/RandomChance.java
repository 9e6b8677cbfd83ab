// Stand-in for Minecraft 1.12.2: random chance condition.
package net.minecraft.world.storage.loot.conditions;

import java.util.Random;
import net.minecraft.world.storage.loot.LootContext;

public class RandomChance implements LootCondition {
    private final float field_186630_a;

    public RandomChance(float chance) { this.field_186630_a = chance; }

    public boolean func_186618_a(Random rand, LootContext context) { return rand.nextFloat() < field_186630_a; }
}
