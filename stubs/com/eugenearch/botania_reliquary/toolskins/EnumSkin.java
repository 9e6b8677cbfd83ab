// Stand-in for Botania Reliquary (1.12): a tool skin and the stat changes it brings.
package com.eugenearch.botania_reliquary.toolskins;

import java.util.Collections;
import java.util.List;

import com.google.common.collect.Multimap;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;

public final class EnumSkin {
    public final List<StatModifier> stats;

    public EnumSkin(String name, List<StatModifier> stats) {
        this.stats = Collections.unmodifiableList(stats);
    }

    /** Adds the attribute modifiers of the stack's skin; the skin stats here change no entity attribute. */
    public static void fillAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack, Multimap<String, AttributeModifier> modifiers) {
    }
}
