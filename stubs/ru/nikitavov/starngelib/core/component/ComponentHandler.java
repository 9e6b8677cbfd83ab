// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: registry of component classes by name (the NBT key of a component).
package ru.nikitavov.starngelib.core.component;

import java.util.HashMap;
import java.util.Map;

import ru.nikitavov.starngelib.api.common.component.BaseComponent;

public class ComponentHandler {
    private static final Map<String, Class<? extends BaseComponent>> BY_NAME = new HashMap<>();
    private static final Map<Class<? extends BaseComponent>, String> BY_CLASS = new HashMap<>();

    public static void addComponent(Class<? extends BaseComponent> type, String name) {
        Class<? extends BaseComponent> previous = BY_NAME.get(name);
        if (previous != null && previous != type) {
            throw new IllegalArgumentException("Component name " + name + " is already used by " + previous.getName());
        }
        BY_NAME.put(name, type);
        BY_CLASS.put(type, name);
    }

    /** The registered name of the class (or of its nearest registered superclass); the class name otherwise. */
    public static String getName(Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            String name = BY_CLASS.get(c);
            if (name != null) return name;
        }
        return type.getName();
    }
}
