// Stand-in for Minecraft 1.12.2: advancement triggers used by the project.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.ItemDurabilityTrigger;

public class CriteriaTriggers {
    public static final ItemDurabilityTrigger field_193132_s = new ItemDurabilityTrigger();
}
