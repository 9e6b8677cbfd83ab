// Stand-in for Forge 1.12.2: tile entity ids (kept in TileEntity's own id <-> class table) and world generators.
package net.minecraftforge.fml.common.registry;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.IWorldGenerator;

public class GameRegistry {
    private static final List<IWorldGenerator> GENERATORS = new ArrayList<>();
    private static final Map<IWorldGenerator, Integer> GENERATOR_WEIGHTS = new ConcurrentHashMap<>();

    /** Marks a class (or field) whose static final fields are filled from the registries by name; a marker here. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.TYPE, ElementType.FIELD})
    public @interface ObjectHolder {
        String value();
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, ResourceLocation key) {
        TileEntity.func_190560_a(key.toString(), tileEntityClass);
    }

    /** Adds a world generator; lower weights run first. */
    public static synchronized void registerWorldGenerator(IWorldGenerator generator, int modGenerationWeight) {
        if (GENERATOR_WEIGHTS.containsKey(generator)) return;
        GENERATOR_WEIGHTS.put(generator, modGenerationWeight);
        GENERATORS.add(generator);
        GENERATORS.sort(Comparator.comparingInt(GENERATOR_WEIGHTS::get));
    }

}
