// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: field persisted/synced by reflection.
package ru.nikitavov.starngelib.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import ru.nikitavov.starngelib.util.reflection.TypeProvider;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldProvide {
    /** NBT key; empty means the field name. */
    String name() default "";

    TypeProvider type() default TypeProvider.ALL;
}
