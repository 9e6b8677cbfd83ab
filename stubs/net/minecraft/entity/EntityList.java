// Stand-in for Minecraft 1.12.2 (with Forge additions): entity type registry.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityList {
    private static final Map<Class<? extends Entity>, ResourceLocation> NAMES = new HashMap<>();
    private static final Map<ResourceLocation, Function<World, ? extends Entity>> FACTORIES = new HashMap<>();

    static {
        register("item", net.minecraft.entity.item.EntityItem.class, net.minecraft.entity.item.EntityItem::new);
        register("ender_crystal", net.minecraft.entity.item.EntityEnderCrystal.class, net.minecraft.entity.item.EntityEnderCrystal::new);
        register("wither", net.minecraft.entity.boss.EntityWither.class, net.minecraft.entity.boss.EntityWither::new);
        register("ender_dragon", net.minecraft.entity.boss.EntityDragon.class, net.minecraft.entity.boss.EntityDragon::new);
    }

    private static <T extends Entity> void register(String name, Class<T> clazz, Function<World, T> factory) {
        ResourceLocation key = new ResourceLocation(name);
        NAMES.put(clazz, key);
        FACTORIES.put(key, factory);
    }

    public static ResourceLocation func_191301_a(Entity entity) { return NAMES.get(entity.getClass()); }

    public static String func_75621_b(Entity entity) {
        ResourceLocation key = func_191301_a(entity);
        return key == null ? null : key.func_110623_a();
    }

    public static Entity func_75615_a(NBTTagCompound compound, World world) {
        Function<World, ? extends Entity> f = FACTORIES.get(new ResourceLocation(compound.func_74779_i("id")));
        Entity e = f == null ? null : f.apply(world);
        if (e != null) e.func_70020_e(compound);
        return e;
    }
}
