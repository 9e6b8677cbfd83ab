// Stand-in for Waila/Hwyla API: Waila's configuration as seen by providers.
package mcp.mobius.waila.api;

public interface IWailaConfigHandler {
}
