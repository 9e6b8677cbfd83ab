/*
 * Constants shared across the mod; MOD_ID is the namespace for resources such as the JEI texture
 * and the block's registration.
 */
package unnamed;

public class ModInfo {

    public static final String MOD_ID = "borealisexpansion";
    public static final String MOD_NAME = "§6Borealis Expansion";
    public static final String VERSION = "0.3.11";

    public static final String SERVER_PROXY = "su.selleria.borealisexpansion.proxy.ServerProxy";
    public static final String CLIENT_PROXY = "su.selleria.borealisexpansion.proxy.ClientProxy";

    /**
     * Semicolon-separated entries: after: only orders loading, while required-after: also demands
     * the mod, here at 0.0.4 or newer.
     */
    public static final String DEPENDENCIES = "after:ftbquests;after:worldminingcontroller;required-after:strangelib@[0.0.4,);required:decoratives;after:galaxyspace;after:tileentitylimiter";
}
