// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: the content hooks AbstractMainMod drives during loading.
package ru.nikitavov.starngelib.api.registry;

public interface IRegistrarWrapper {
    void initBlocks();

    void initItems();

    void initFluids();

    void initTileEntity();

    void preInit();

    IRegistrar getRegistrar();

    void postItemRegistry();
}
