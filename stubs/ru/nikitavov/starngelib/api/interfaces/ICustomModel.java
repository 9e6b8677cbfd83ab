// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: item that registers its own models.
package ru.nikitavov.starngelib.api.interfaces;

public interface ICustomModel {
    /** true: the library registers no default model for this item. */
    default boolean ignoreDefaultModels() {
        return false;
    }

    /** Registers extra models (client side). */
    default void registryAdditionalModels() {
    }
}
