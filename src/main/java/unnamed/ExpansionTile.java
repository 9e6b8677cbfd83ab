/*
 * Describes the world position, player list, run state and chunk-loading settings that an
 * expansion tile exposes, with a few defaulted methods.
 */
package unnamed;

import java.util.Collection;
import java.util.UUID;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface ExpansionTile {
    World getWorld();
    BlockPos getPos();
    /**
     * getLevel and getPosition just forward to getWorld and getPos.
     */
    default World getLevel() { return getWorld(); }
    default BlockPos getPosition() { return getPos(); }

    Collection<UUID> getPlayerUuids();
    boolean isRunning();
    void refreshState();
    void markChanged();
    default int getStackLimit() { return 1; }
    default boolean shouldSync() { return true; }

    boolean keepChunkLoaded();
    int getLoaderTier();
    default void activate() {}
}
