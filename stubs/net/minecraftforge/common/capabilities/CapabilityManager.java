// Stand-in for Forge 1.12.2: registers capabilities and fills @CapabilityInject fields (of the classes handed to injectCapabilities).
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public enum CapabilityManager {
    INSTANCE;

    private final Map<String, Capability<?>> providers = new HashMap<>();
    private final Map<String, List<Field>> pendingFields = new HashMap<>();
    private final Map<String, List<Method>> pendingMethods = new HashMap<>();

    public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
        String name = type.getName().intern();
        if (providers.containsKey(name)) throw new IllegalArgumentException("Can not register a capability implementation multiple times: " + name);
        Capability<T> cap = new Capability<>(name, storage);
        providers.put(name, cap);
        List<Field> fields = pendingFields.remove(name);
        if (fields != null) for (Field f : fields) inject(f, cap);
        List<Method> methods = pendingMethods.remove(name);
        if (methods != null) for (Method m : methods) call(m, cap);
    }

    /** Looks for @CapabilityInject static fields and methods in these classes, fills those already registered and remembers the rest. */
    public void injectCapabilities(Iterable<Class<?>> classes) {
        for (Class<?> c : classes) {
            for (Field f : c.getDeclaredFields()) {
                CapabilityInject ann = f.getAnnotation(CapabilityInject.class);
                if (ann == null || !Modifier.isStatic(f.getModifiers())) continue;
                String name = ann.value().getName();
                Capability<?> cap = providers.get(name);
                if (cap != null) inject(f, cap);
                else pendingFields.computeIfAbsent(name, k -> new ArrayList<>()).add(f);
            }
            for (Method m : c.getDeclaredMethods()) {
                CapabilityInject ann = m.getAnnotation(CapabilityInject.class);
                if (ann == null || !Modifier.isStatic(m.getModifiers())) continue;
                String name = ann.value().getName();
                Capability<?> cap = providers.get(name);
                if (cap != null) call(m, cap);
                else pendingMethods.computeIfAbsent(name, k -> new ArrayList<>()).add(m);
            }
        }
    }

    /** The capability registered for a type, or null. */
    public Capability<?> get(Class<?> type) { return providers.get(type.getName()); }

    private static void inject(Field field, Capability<?> cap) {
        try {
            if (Modifier.isFinal(field.getModifiers())) {
                Field uf = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
                uf.setAccessible(true);
                sun.misc.Unsafe unsafe = (sun.misc.Unsafe) uf.get(null);
                unsafe.ensureClassInitialized(field.getDeclaringClass());
                unsafe.putObjectVolatile(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), cap);
            } else {
                field.setAccessible(true);
                field.set(null, cap);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to inject capability " + cap.getName() + " into " + field, e);
        }
    }

    private static void call(Method method, Capability<?> cap) {
        try {
            method.setAccessible(true);
            method.invoke(null, cap);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to inject capability " + cap.getName() + " into " + method, e);
        }
    }
}
