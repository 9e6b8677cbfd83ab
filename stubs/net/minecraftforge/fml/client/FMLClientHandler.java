// Stand-in for Forge 1.12.2: the FML client handler; tells whether OptiFine is on the class path.
package net.minecraftforge.fml.client;

public class FMLClientHandler {
    private static final FMLClientHandler INSTANCE = new FMLClientHandler();
    private Boolean optifine;

    public static FMLClientHandler instance() {
        return INSTANCE;
    }

    public boolean hasOptifine() {
        if (optifine == null) {
            boolean found;
            try {
                Class.forName("optifine.Installer", false, FMLClientHandler.class.getClassLoader());
                found = true;
            } catch (ClassNotFoundException e) {
                found = false;
            }
            optifine = found;
        }
        return optifine;
    }
}
