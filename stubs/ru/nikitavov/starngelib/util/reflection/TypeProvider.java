// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: which way a @FieldProvide field travels.
package ru.nikitavov.starngelib.util.reflection;

public enum TypeProvider {
    /** Only sent to the client (update tag / packet). */
    SYNCING,
    /** Only written to the world save. */
    SAVE,
    /** Both. */
    ALL;

    public boolean isSynced() {
        return this != SAVE;
    }

    public boolean isSaved() {
        return this != SYNCING;
    }
}
