// Stand-in for Minecraft 1.12.2 (with Forge additions): entity type registry.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityList {
    private static final Map<ResourceLocation, Class<? extends Entity>> BY_NAME = new HashMap<>();
    private static final Map<Class<? extends Entity>, ResourceLocation> NAMES = new HashMap<>();
    private static final Map<ResourceLocation, Function<World, ? extends Entity>> FACTORIES = new HashMap<>();

    static {
        register("item", net.minecraft.entity.item.EntityItem.class, net.minecraft.entity.item.EntityItem::new);
        register("ender_crystal", net.minecraft.entity.item.EntityEnderCrystal.class, net.minecraft.entity.item.EntityEnderCrystal::new);
        register("wither", net.minecraft.entity.boss.EntityWither.class, net.minecraft.entity.boss.EntityWither::new);
        register("ender_dragon", net.minecraft.entity.boss.EntityDragon.class, net.minecraft.entity.boss.EntityDragon::new);
    }

    /** Adds an entity type (EntityRegistry lands here). */
    public static <T extends Entity> void register(String name, Class<T> clazz, Function<World, T> factory) {
        ResourceLocation key = new ResourceLocation(name);
        BY_NAME.put(key, clazz);
        NAMES.put(clazz, key);
        FACTORIES.put(key, factory);
    }

    public static ResourceLocation func_191301_a(Entity entity) { return func_191306_a(entity.getClass()); }

    public static ResourceLocation func_191306_a(Class<? extends Entity> clazz) { return NAMES.get(clazz); }

    public static String func_75621_b(Entity entity) {
        ResourceLocation key = func_191301_a(entity);
        return key == null ? null : key.func_110623_a();
    }

    public static Class<? extends Entity> func_192839_a(String name) { return BY_NAME.get(new ResourceLocation(name)); }

    public static Entity func_188429_b(ResourceLocation name, World world) {
        Function<World, ? extends Entity> f = FACTORIES.get(name);
        return f == null ? null : f.apply(world);
    }

    public static Entity func_75615_a(NBTTagCompound compound, World world) {
        Entity e = func_188429_b(new ResourceLocation(compound.func_74779_i("id")), world);
        if (e != null) e.func_70020_e(compound);
        return e;
    }
}
