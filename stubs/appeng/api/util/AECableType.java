// Stand-in for Applied Energistics 2 API (1.12): how a cable joins a host.
package appeng.api.util;

public enum AECableType {
    SMART
}
