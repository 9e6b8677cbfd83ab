// Stand-in for Applied Energistics 2 API (1.12): whether a storage operation is carried out or only simulated.
package appeng.api.config;

public enum Actionable {
    MODULATE,
    SIMULATE
}
