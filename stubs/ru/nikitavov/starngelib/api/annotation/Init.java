// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: static method run by AbstractMainMod at a loading stage.
package ru.nikitavov.starngelib.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Init {
    Stage stage();

    String modId();

    /** true: run before the mod's own handler body (the pre-hook); false: after it (the post-hook). */
    boolean beforeEvent() default false;

    /** Higher runs first. */
    int priority() default 0;

    enum Stage {
        PRE_INIT, INIT, POST_INIT, LOAD_COMPLETE
    }
}
