/*
 * Singleton potion effect, spartanto, that registers itself on the Forge event bus when built and
 * holds fixed hitbox dimensions and a set of tracked player UUIDs.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraftforge.common.MinecraftForge;

public class SpartantoPotion extends BorealisPotion {

        public static final SpartantoPotion INSTANCE = new SpartantoPotion();

        public static final float HITBOX_HEIGHT = 2.0f;
        public static final float HITBOX_WIDTH = 0.6f;

        private final Set<UUID> trackedPlayers = new HashSet<>();

        protected SpartantoPotion() {
                super("spartanto", false, 0, 0);
                MinecraftForge.EVENT_BUS.register(this);
                this.func_188413_j();
        }
}
