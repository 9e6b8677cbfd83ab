package unnamed;

import java.util.UUID;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** The local player's UUID as the server sent it. */
@SideOnly(Side.CLIENT)
public final class ClientPlayerState {
    private static UUID playerUuid;

    private ClientPlayerState() {
    }

    public static void setPlayerUuid(UUID uuid) {
        playerUuid = uuid;
    }
}
