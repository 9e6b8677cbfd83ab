// Stand-in for Applied Energistics 2 API (1.12): flags a grid block can declare.
package appeng.api.networking;

public enum GridFlags {
}
