package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** Client copy of the machine network the server syncs (NetworkSyncMessage). */
@SideOnly(Side.CLIENT)
public final class ClientSyncHandler {
    private static int type;
    private static int tier;
    private static boolean unbounded;
    private static List<String> names = new ArrayList<>();
    private static List<MachineInfo> entries = new ArrayList<>();

    private ClientSyncHandler() {
    }

    public static void handleSync(int type, int tier, boolean unbounded, List<String> names, List<MachineInfo> entries) {
        ClientSyncHandler.type = type;
        ClientSyncHandler.tier = tier;
        ClientSyncHandler.unbounded = unbounded;
        ClientSyncHandler.names = new ArrayList<>(names);
        ClientSyncHandler.entries = new ArrayList<>(entries);
    }
}
