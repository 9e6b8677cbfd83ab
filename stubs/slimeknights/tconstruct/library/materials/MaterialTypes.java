// Stand-in for Tinkers' Construct API: the identifiers of the kinds of material stats.
package slimeknights.tconstruct.library.materials;

public final class MaterialTypes {
    public static final String HEAD = "head";
    public static final String HANDLE = "handle";
    public static final String EXTRA = "extra";
    public static final String BOW = "bow";
    public static final String SHAFT = "shaft";

    private MaterialTypes() {
    }
}
