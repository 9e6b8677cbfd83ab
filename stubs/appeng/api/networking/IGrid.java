// Stand-in for Applied Energistics 2 API (1.12): a network of connected grid nodes.
package appeng.api.networking;

public interface IGrid {
    <T> T getCache(Class<T> type);
}
