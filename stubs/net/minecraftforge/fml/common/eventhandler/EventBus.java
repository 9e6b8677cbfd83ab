// Stand-in for Forge 1.12.2: an event bus. register(instance) adds its public @SubscribeEvent instance methods,
// register(SomeClass.class) its public static ones. A listener gets every posted event that is an instance of its
// parameter type (subclasses and nested event classes included), in priority order; for a GenericEvent the listener's
// type argument must equal the event's generic type. Canceled events skip listeners without receiveCanceled.
// A registry event reaches each listener with the mod that was active when it registered as the active mod.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Loader;

public class EventBus {
    private static final class Listener {
        final Object owner;
        final Method method;
        final Class<?> eventType;
        final Class<?> genericFilter;
        final EventPriority priority;
        final boolean receiveCanceled;
        final String modId = Loader.activeModId();

        Listener(Object owner, Method method, Class<?> eventType, Class<?> genericFilter, SubscribeEvent sub) {
            this.owner = owner;
            this.method = method;
            this.eventType = eventType;
            this.genericFilter = genericFilter;
            this.priority = sub.priority();
            this.receiveCanceled = sub.receiveCanceled();
        }

        boolean accepts(Event event) {
            if (!eventType.isInstance(event)) return false;
            if (genericFilter != null) {
                if (!(event instanceof GenericEvent)) return false;
                if (((GenericEvent<?>) event).getGenericType() != genericFilter) return false;
            }
            return true;
        }
    }

    private final Map<Object, List<Listener>> byTarget = new IdentityHashMap<>();
    private final List<Object> order = new ArrayList<>();
    private volatile Listener[] listeners = new Listener[0];

    public synchronized void register(Object target) {
        if (byTarget.containsKey(target)) return;
        boolean isClass = target instanceof Class;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        List<Listener> found = new ArrayList<>();
        for (Method m : type.getMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null) continue;
            if (Modifier.isStatic(m.getModifiers()) != isClass) continue;
            Class<?>[] params = m.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take exactly one Event");
            }
            m.setAccessible(true);
            found.add(new Listener(isClass ? null : target, m, params[0], genericFilterOf(m), sub));
        }
        byTarget.put(target, found);
        order.add(target);
        rebuild();
    }

    public synchronized void unregister(Object target) {
        if (byTarget.remove(target) == null) return;
        order.remove(target);
        rebuild();
    }

    /** Posts the event to every matching listener; returns true if the event was canceled. */
    public boolean post(Event event) {
        for (Listener l : listeners) {
            if (!l.accepts(event)) continue;
            if (event.isCanceled() && !l.receiveCanceled) continue;
            String active = Loader.activeModId();
            if (event instanceof RegistryEvent && l.modId != null) Loader.setActiveMod(l.modId);
            try {
                l.method.invoke(l.owner, event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } finally {
                Loader.setActiveMod(active);
            }
        }
        return event.isCancelable() && event.isCanceled();
    }

    private void rebuild() {
        List<Listener> all = new ArrayList<>();
        for (Object target : order) all.addAll(byTarget.get(target));
        all.sort(Comparator.comparingInt(l -> l.priority.ordinal()));
        listeners = all.toArray(new Listener[0]);
    }

    private static Class<?> genericFilterOf(Method m) {
        if (!GenericEvent.class.isAssignableFrom(m.getParameterTypes()[0])) return null;
        Type t = m.getGenericParameterTypes()[0];
        if (!(t instanceof ParameterizedType)) return null;
        Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
        if (arg instanceof Class) return (Class<?>) arg;
        if (arg instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) arg).getRawType();
        return null;
    }
}
