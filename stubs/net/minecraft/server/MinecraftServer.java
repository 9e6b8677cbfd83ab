// Stand-in for Minecraft 1.12.2: the server, holding its worlds, players and commands; scheduled tasks run at once;
// messages sent to it are printed to its console (standard output).
package net.minecraft.server;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import net.minecraft.command.ICommandManager;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.profiler.Profiler;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.IThreadListener;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.WorldSettings;
import net.minecraft.world.WorldType;
import net.minecraft.world.storage.WorldInfo;

public class MinecraftServer implements ICommandSender, IThreadListener {
    public final ICommandManager field_71321_q;
    public final Profiler field_71304_b = new Profiler();
    public WorldServer[] field_71305_c = new WorldServer[0];
    private final Map<Integer, WorldServer> worlds = new TreeMap<>();
    private final WorldInfo worldInfo = new WorldInfo(new WorldSettings(0L, GameType.SURVIVAL, true, false, WorldType.field_77137_b), "world");
    private PlayerList playerList;
    private int tickCounter;
    private Thread serverThread = Thread.currentThread();
    private boolean running = true;
    private String motd = "A Minecraft Server";

    public MinecraftServer() {
        this.field_71321_q = new ServerCommandManager(this);
        this.playerList = new PlayerList(this);
        func_71218_a(0);
    }

    public PlayerList func_184103_al() { return playerList; }

    public void func_184105_a(PlayerList list) { this.playerList = list; }

    public ICommandManager func_71187_D() { return field_71321_q; }

    /** The world of a dimension; created (empty, in memory) on first use. */
    public WorldServer func_71218_a(int dimension) {
        WorldServer world = worlds.get(dimension);
        if (world == null) {
            world = new WorldServer(this, null, worldInfo, dimension, field_71304_b);
            worlds.put(dimension, world);
            field_71305_c = worlds.values().toArray(new WorldServer[0]);
            net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.world.WorldEvent.Load(world));
        }
        return world;
    }

    public void func_71217_p() {
        ++tickCounter;
        for (WorldServer world : worlds.values().toArray(new WorldServer[0])) world.func_72835_b();
    }

    public int func_71259_af() { return tickCounter; }

    public boolean func_71278_l() { return running; }

    public void func_71263_m() { running = false; }

    public boolean func_71262_S() { return true; }

    public boolean func_71264_H() { return false; }

    public String func_71273_Y() { return motd; }

    public ListenableFuture<Object> func_152344_a(Runnable task) {
        try {
            task.run();
            return Futures.immediateFuture(null);
        } catch (RuntimeException e) {
            return Futures.immediateFailedFuture(e);
        }
    }

    public <V> ListenableFuture<V> func_175586_a(Callable<V> task) {
        try {
            return Futures.immediateFuture(task.call());
        } catch (Exception e) {
            return Futures.immediateFailedFuture(e);
        }
    }

    public boolean func_152345_ab() { return Thread.currentThread() == serverThread; }

    public String func_70005_c_() { return "Server"; }

    /** Messages sent to the server go to its console. */
    public void func_145747_a(ITextComponent component) {
        System.out.println(component.func_150260_c());
    }

    public boolean func_70003_b(int permLevel, String commandName) { return true; }

    public World func_130014_f_() { return func_71218_a(0); }

    public MinecraftServer func_184102_h() { return this; }
}
