// Stand-in for Forge 1.12.2: the sides and the running server. The physical side is SERVER (a dedicated server)
// unless the host sets it; the effective side follows the side a network message is being handled on.
package net.minecraftforge.fml.common;

import net.minecraft.network.INetHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.IThreadListener;
import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    private volatile Side side = Side.SERVER;
    private volatile MinecraftServer server;
    private final ThreadLocal<Side> effectiveSide = new ThreadLocal<>();

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    /** The physical side this process runs as. */
    public Side getSide() {
        return side;
    }

    /** The side of the code running now: the receiving side while a network message is handled, else the physical side. */
    public Side getEffectiveSide() {
        Side s = effectiveSide.get();
        return s != null ? s : side;
    }

    /** Runs the task with the effective side set to the given side on this thread. */
    public void runAsSide(Side s, Runnable task) {
        Side before = effectiveSide.get();
        effectiveSide.set(s);
        try {
            task.run();
        } finally {
            if (before == null) effectiveSide.remove();
            else effectiveSide.set(before);
        }
    }

    /** Set by the host that loads the mod: the physical side this process runs as. */
    public void setSide(Side side) {
        this.side = side;
    }

    /** Set by the host when its server starts. */
    public void setServer(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer getMinecraftServerInstance() {
        return server;
    }

    /** The thread a message handler schedules its work on: the running server (there is no client world thread here). */
    public IThreadListener getWorldThread(INetHandler netHandler) {
        if (server == null) throw new IllegalStateException("No server is running");
        return server;
    }
}
