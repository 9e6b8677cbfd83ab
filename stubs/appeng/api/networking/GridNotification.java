// Stand-in for Applied Energistics 2 API (1.12): notifications a grid sends to its blocks.
package appeng.api.networking;

public enum GridNotification {
}
