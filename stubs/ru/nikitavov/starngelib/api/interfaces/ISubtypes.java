// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: item with metadata subtypes, each with its own name.
package ru.nikitavov.starngelib.api.interfaces;

public interface ISubtypes extends ICustomModel {
    int[] getMetas();

    String getRegistryNameSubtype(int meta);
}
