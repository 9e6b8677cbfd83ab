// Stand-in for Applied Energistics 2 API (1.12): cable colours.
package appeng.api.util;

public enum AEColor {
    TRANSPARENT
}
