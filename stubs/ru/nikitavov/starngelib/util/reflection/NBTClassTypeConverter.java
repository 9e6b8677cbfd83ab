// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: per-type NBT codecs and the reflection walk over @FieldProvide fields.
package ru.nikitavov.starngelib.util.reflection;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import ru.nikitavov.starngelib.api.annotation.FieldProvide;
import ru.nikitavov.starngelib.api.common.component.BaseComponent;
import ru.nikitavov.starngelib.api.common.upgradeModule.CommonUpgradeModule;

public class NBTClassTypeConverter {
    /** Codec per field class; looked up by exact class first, then by assignable class. */
    public static final Map<Class, INBTClassType> NBT_TYPES = new HashMap<>();

    /** World of the tile being read, so entity references can be resolved. */
    private static final ThreadLocal<World> CONTEXT_WORLD = new ThreadLocal<>();

    static {
        NBT_TYPES.put(int.class, of((k, c, t) -> t.func_74762_e(k), (k, v, t) -> t.func_74768_a(k, (Integer) v)));
        NBT_TYPES.put(Integer.class, NBT_TYPES.get(int.class));
        NBT_TYPES.put(long.class, of((k, c, t) -> t.func_74763_f(k), (k, v, t) -> t.func_74772_a(k, (Long) v)));
        NBT_TYPES.put(Long.class, NBT_TYPES.get(long.class));
        NBT_TYPES.put(double.class, of((k, c, t) -> t.func_74769_h(k), (k, v, t) -> t.func_74780_a(k, (Double) v)));
        NBT_TYPES.put(Double.class, NBT_TYPES.get(double.class));
        NBT_TYPES.put(float.class, of((k, c, t) -> t.func_74760_g(k), (k, v, t) -> t.func_74776_a(k, (Float) v)));
        NBT_TYPES.put(Float.class, NBT_TYPES.get(float.class));
        NBT_TYPES.put(boolean.class, of((k, c, t) -> t.func_74767_n(k), (k, v, t) -> t.func_74757_a(k, (Boolean) v)));
        NBT_TYPES.put(Boolean.class, NBT_TYPES.get(boolean.class));
        NBT_TYPES.put(byte.class, of((k, c, t) -> t.func_74771_c(k), (k, v, t) -> t.func_74774_a(k, (Byte) v)));
        NBT_TYPES.put(Byte.class, NBT_TYPES.get(byte.class));
        NBT_TYPES.put(short.class, of((k, c, t) -> t.func_74765_d(k), (k, v, t) -> t.func_74777_a(k, (Short) v)));
        NBT_TYPES.put(Short.class, NBT_TYPES.get(short.class));
        NBT_TYPES.put(String.class, of((k, c, t) -> t.func_74779_i(k), (k, v, t) -> t.func_74778_a(k, (String) v)));
        NBT_TYPES.put(UUID.class, of((k, c, t) -> t.func_186855_b(k) ? t.func_186857_a(k) : null,
                (k, v, t) -> t.func_186854_a(k, (UUID) v)));
        NBT_TYPES.put(NBTTagCompound.class, of((k, c, t) -> t.func_74775_l(k), (k, v, t) -> t.func_74782_a(k, (NBTTagCompound) v)));
        NBT_TYPES.put(ItemStack.class, of((k, c, t) -> new ItemStack(t.func_74775_l(k)),
                (k, v, t) -> t.func_74782_a(k, ((ItemStack) v).func_77955_b(new NBTTagCompound()))));
        NBT_TYPES.put(BaseComponent.class, of((k, c, t) -> {
            if (c != null) ((BaseComponent) c).readFromNbt(t.func_74775_l(k));
            return c;
        }, (k, v, t) -> t.func_74782_a(k, ((BaseComponent) v).writeToNbt())));
        NBT_TYPES.put(CommonUpgradeModule.class, of((k, c, t) -> {
            if (c != null) ((CommonUpgradeModule) c).readFromNbt(t.func_74775_l(k));
            return c;
        }, (k, v, t) -> t.func_74782_a(k, ((CommonUpgradeModule) v).writeToNbt())));
        NBT_TYPES.put(Entity.class, of((k, c, t) -> {
            if (!t.func_186855_b(k)) return null;
            UUID id = t.func_186857_a(k);
            if (c != null && id.equals(((Entity) c).func_110124_au())) return c;
            World world = CONTEXT_WORLD.get();
            if (world == null) return c;
            for (Entity e : new ArrayList<>(world.field_72996_f)) {
                if (id.equals(e.func_110124_au())) return e;
            }
            return null;
        }, (k, v, t) -> t.func_186854_a(k, ((Entity) v).func_110124_au())));
    }

    interface Reader {
        Object read(String key, Object current, NBTTagCompound tag);
    }

    interface Writer {
        void write(String key, Object value, NBTTagCompound tag);
    }

    private static INBTClassType<Object> of(Reader reader, Writer writer) {
        return new INBTClassType<Object>() {
            @Override
            public Object readPersistedField(String key, Object current, NBTTagCompound tag) {
                return reader.read(key, current, tag);
            }

            @Override
            public void writePersistedField(String key, Object value, NBTTagCompound tag) {
                writer.write(key, value, tag);
            }
        };
    }

    /** The codec for a class: exact entry, then the nearest registered superclass or interface; enums by name. */
    public static INBTClassType getType(Class<?> type) {
        INBTClassType exact = NBT_TYPES.get(type);
        if (exact != null) return exact;
        for (Class<?> c = type.getSuperclass(); c != null; c = c.getSuperclass()) {
            INBTClassType t = NBT_TYPES.get(c);
            if (t != null) return t;
        }
        for (Map.Entry<Class, INBTClassType> e : NBT_TYPES.entrySet()) {
            if (e.getKey().isAssignableFrom(type)) return e.getValue();
        }
        if (type.isEnum()) return enumType(type);
        return null;
    }

    private static INBTClassType<Object> enumType(Class<?> type) {
        return of((k, c, t) -> {
            if (!t.func_74764_b(k)) return c;
            String name = t.func_74779_i(k);
            for (Object constant : type.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(name)) return constant;
            }
            return c;
        }, (k, v, t) -> t.func_74778_a(k, ((Enum<?>) v).name()));
    }

    /** Every @FieldProvide field of the object's class and its superclasses. */
    public static List<Field> getProvidedFields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(FieldProvide.class) && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    public static String keyOf(Field field) {
        String name = field.getAnnotation(FieldProvide.class).name();
        return name.isEmpty() ? field.getName() : name;
    }

    private static boolean selected(Field field, boolean sync) {
        TypeProvider type = field.getAnnotation(FieldProvide.class).type();
        return sync ? type.isSynced() : type.isSaved();
    }

    /** Writes the object's @FieldProvide fields: sync=true those sent to the client, false those saved. */
    public static void writeFields(Object owner, NBTTagCompound tag, boolean sync) {
        for (Field field : getProvidedFields(owner.getClass())) {
            if (!selected(field, sync)) continue;
            try {
                Object value = field.get(owner);
                if (value == null) continue;
                INBTClassType type = getType(value.getClass());
                if (type == null) type = getType(field.getType());
                if (type == null) {
                    throw new IllegalStateException("No NBT type for field " + field + " of " + field.getType());
                }
                type.writePersistedField(keyOf(field), value, tag);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Reads back what writeFields wrote; absent keys leave the field as it is. */
    public static void readFields(Object owner, NBTTagCompound tag, boolean sync, World world) {
        World previous = CONTEXT_WORLD.get();
        CONTEXT_WORLD.set(world);
        try {
            for (Field field : getProvidedFields(owner.getClass())) {
                if (!selected(field, sync)) continue;
                String key = keyOf(field);
                if (!tag.func_74764_b(key)) continue;
                Object current = field.get(owner);
                INBTClassType type = current != null ? getType(current.getClass()) : null;
                if (type == null) type = getType(field.getType());
                if (type == null) {
                    throw new IllegalStateException("No NBT type for field " + field + " of " + field.getType());
                }
                Object value = type.readPersistedField(key, current, tag);
                if (value != current) {
                    if (Modifier.isFinal(field.getModifiers())) continue;
                    if (value == null && field.getType().isPrimitive()) continue;
                    field.set(owner, value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            CONTEXT_WORLD.set(previous);
        }
    }
}
