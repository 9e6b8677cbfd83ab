// Stand-in for Minecraft 1.12.2: a brewed potion kind.
package net.minecraft.potion;

import com.google.common.collect.ImmutableList;
import java.util.List;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class PotionType extends IForgeRegistryEntry.Impl<PotionType> {
    private final ImmutableList<PotionEffect> effects;

    public PotionType(PotionEffect... effects) { this.effects = ImmutableList.copyOf(effects); }

    public List<PotionEffect> func_185170_a() { return effects; }
}
