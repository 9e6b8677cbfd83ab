package unnamed;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** The label, flag and note the server last sent (LabelMessage), kept on the client. */
@SideOnly(Side.CLIENT)
public final class ScreenUpdater {
    private static String label = "";
    private static boolean flag;
    private static String note = "";

    private ScreenUpdater() {
    }

    public static void apply(String label, boolean flag, String note) {
        ScreenUpdater.label = label;
        ScreenUpdater.flag = flag;
        ScreenUpdater.note = note;
    }
}
