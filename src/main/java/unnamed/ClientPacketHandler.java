package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** Client side of the UUID list the server sends (UuidListMessage). */
@SideOnly(Side.CLIENT)
public final class ClientPacketHandler {
    private static List<UUID> uuids = new ArrayList<>();

    private ClientPacketHandler() {
    }

    public static void handleUuids(List<UUID> received) {
        uuids = new ArrayList<>(received);
    }
}
