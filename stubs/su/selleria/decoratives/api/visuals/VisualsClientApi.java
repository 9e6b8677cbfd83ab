// Stand-in for Decoratives (1.12): which visual slots of each player are taken on the client.
package su.selleria.decoratives.api.visuals;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.entity.player.EntityPlayer;

public final class VisualsClientApi {
    private static final Map<EntityPlayer, Set<VisualSlot>> TAKEN = new WeakHashMap<>();

    private VisualsClientApi() {
    }

    public static synchronized boolean isSlotFree(EntityPlayer player, VisualSlot slot) {
        Set<VisualSlot> slots = TAKEN.get(player);
        return slots == null || !slots.contains(slot);
    }
}
