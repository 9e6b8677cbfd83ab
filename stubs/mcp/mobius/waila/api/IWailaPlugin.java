// Stand-in for Waila/Hwyla API: plugin entry point, handed the registrar.
package mcp.mobius.waila.api;

public interface IWailaPlugin {
    void register(IWailaRegistrar registrar);
}
