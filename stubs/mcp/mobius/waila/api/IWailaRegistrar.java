// Stand-in for Waila/Hwyla API: registrar for tooltip and NBT providers.
package mcp.mobius.waila.api;

public interface IWailaRegistrar {
    void registerBodyProvider(IWailaDataProvider dataProvider, Class<?> block);

    void registerNBTProvider(IWailaDataProvider dataProvider, Class<?> target);
}
