/*
 * Estimates an item's damage per second as damage times attack speed, both taken from its
 * main-hand attribute modifiers, with a helper that rounds the result to a given number of decimal
 * digits.
 */
package unnamed;

import com.google.common.collect.Multimap;

import java.util.Collection;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;

public class ItemDpsCalculator {
    public static float calculateDps(ItemStack stack) {
        // Получаем стандартные модификаторы
        float baseDamage = 1 + EnchantmentHelper.func_152377_a(stack, EnumCreatureAttribute.UNDEFINED);
        // Damage starts at 1 plus the EnchantmentHelper bonus for UNDEFINED creatures, and speed
        // starts at 4.
        float attackSpeed = 4; // Базовая скорость для рук

        // Получаем модифицированные значения из предметa
        Multimap<String, AttributeModifier> attributeModifiers = stack.func_111283_C(EntityEquipmentSlot.MAINHAND);

        // Суммируем базовый урон
        Collection<AttributeModifier> damageModifiers = attributeModifiers.get(SharedMonsterAttributes.field_111264_e.func_111108_a());
        // Each main-hand modifier's func_111164_d value is added as it is, whatever its operation.
        if (damageModifiers != null) {
            for (AttributeModifier modifier : damageModifiers) {
                baseDamage += modifier.func_111164_d();
            }
        }

        // Суммируем скорость атаки
        Collection<AttributeModifier> speedModifiers = attributeModifiers.get(SharedMonsterAttributes.field_188790_f.func_111108_a());
        if (speedModifiers != null) {
            for (AttributeModifier modifier : speedModifiers) {
                attackSpeed += modifier.func_111164_d();
            }
        }

        // Example: a damage modifier of 6 and a speed modifier of -2.4 give (1 + 6) * (4 - 2.4) =
        // 11.2.
        return baseDamage * attackSpeed;
    }

    public static float calculateDpsRounded(ItemStack stack, int digits){
        return roundTo(calculateDps(stack), digits);
    }

    /**
     * multiplier becomes 10 to the power digits, so digits 2 turns 3.14159 into 314 and then 3.14,
     * while digits of 0 or less round to a whole number; digits must stay at 9 or below for the
     * int multiplier to hold the power.
     */
    public static float roundTo(double value, int digits){
        int multiplier = 1;
        for (int i = 0 ; i < digits; i++) multiplier*=10;
        return (float) Math.round(value * multiplier) / multiplier;
    }

}
