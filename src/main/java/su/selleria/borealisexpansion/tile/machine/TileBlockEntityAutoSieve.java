package su.selleria.borealisexpansion.tile.machine;

import java.util.UUID;

public class TileBlockEntityAutoSieve {

    public static class PlayerData {
        private final UUID player;
        private final long time;

        public PlayerData(UUID player, long time) {
            this.player = player;
            this.time = time;
        }
    }
}
