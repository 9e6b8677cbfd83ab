/*
 * Forwards each player login event to the handler passed at construction and keeps no state of its
 * own.
 */
package unnamed;

import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

import su.selleria.borealisexpansion.integration.luckycube.LuckyCubeEventHandler;

/**
 * Передаёт UUID и ник вошедшего игрока обработчику Lucky Cube.
 */
class LuckyCubeLoginListener {

    final LuckyCubeEventHandler handler;

    LuckyCubeLoginListener(LuckyCubeEventHandler handler) {
        this.handler = handler;
    }

    /**
     * HIGHEST priority runs this before lower-priority subscribers of the same login event.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        handler.onAsyncLogin(event.player.func_110124_au(), event.player.func_70005_c_());
    }

}
