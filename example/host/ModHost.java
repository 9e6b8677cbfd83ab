// Example host: does Forge's part on the stand-ins. It loads a @Mod class the way Forge would (from its game folder,
// as the active mod: construct it, inject @SidedProxy, register @Mod.EventBusSubscriber classes, hand the
// @CapabilityInject classes to the capability manager, fire the lifecycle and registry events), starts a server
// world, ticks it and passes console lines to the server's commands.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.PlayerInteractionManager;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.network.NetworkManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLLoadCompleteEvent;
import net.minecraftforge.fml.common.event.FMLModIdMappingEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.IForgeRegistry;

public final class ModHost {
    public static final String MOD_CLASS = "unnamed.ExpansionMod";

    public final Side side;
    public final Mod info;
    public final Object mod;
    public MinecraftServer server;

    private ModHost(Side side, Mod info, Object mod) {
        this.side = side;
        this.info = info;
        this.mod = mod;
    }

    /** Loads the mod class on the given side with gameDir as the game folder (its config in gameDir/config). */
    public static ModHost load(String modClass, Side side, File gameDir) throws ReflectiveOperationException, IOException {
        FMLCommonHandler.instance().setSide(side);
        Launch.minecraftHome = gameDir;
        Class<?> type = Class.forName(modClass);
        Mod info = type.getAnnotation(Mod.class);
        if (info == null) throw new IllegalArgumentException(modClass + " is not a @Mod class");
        Loader.setModLoaded(info.modid());
        Loader.setActiveMod(info.modid());
        Object mod = type.getConstructor().newInstance();
        injectProxies(type, side);
        List<Class<?>> classes = classesBeside(type);
        registerSubscribers(classes, info.modid(), side);
        CapabilityManager.INSTANCE.injectCapabilities(capabilityTargets(classes));
        ModHost host = new ModHost(side, info, mod);
        File config = new File(gameDir, "config");
        config.mkdirs();
        host.fire(new FMLPreInitializationEvent(side, config, info.modid()), "preInit");
        for (IForgeRegistry<?> registry : Arrays.asList(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.POTIONS,
                ForgeRegistries.SOUND_EVENTS, ForgeRegistries.ENCHANTMENTS, ForgeRegistries.RECIPES)) {
            MinecraftForge.EVENT_BUS.post(register(registry));
            stage("registry " + registry.getRegistrySuperType().getSimpleName());
        }
        host.fire(new FMLInitializationEvent(), "init");
        host.fire(new FMLPostInitializationEvent(), "postInit");
        host.fire(new FMLLoadCompleteEvent(), "loadComplete");
        host.fire(new FMLModIdMappingEvent(), "modIdMapping");
        Loader.setActiveMod(null);
        return host;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static RegistryEvent.Register<?> register(IForgeRegistry<?> registry) {
        return new RegistryEvent.Register(registry);
    }

    /** Starts the server world and fires server starting (commands). */
    public MinecraftServer startServer() throws ReflectiveOperationException {
        server = new MinecraftServer();
        FMLCommonHandler.instance().setServer(server);
        fire(new FMLServerStartingEvent(server), "serverStarting");
        return server;
    }

    /** Runs the given number of server ticks, with Forge's server tick events around each. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
            server.func_71217_p();
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        }
    }

    /** Logs a player of this name in to the server world, as the player this process's client plays. */
    public EntityPlayerMP join(String name) {
        WorldServer world = server.func_71218_a(0);
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)), name);
        EntityPlayerMP player = new EntityPlayerMP(server, world, profile, new PlayerInteractionManager(world));
        NetworkRegistry.INSTANCE.connectClient(player);
        server.func_184103_al().func_72355_a(new NetworkManager(), player);
        return player;
    }

    /** Runs a console line as a server command; returns the command manager's result. */
    public int command(String line) {
        return server.func_71187_D().func_71556_a(server, line);
    }

    private void fire(Object event, String name) throws ReflectiveOperationException {
        for (Method m : mod.getClass().getMethods()) {
            if (m.getAnnotation(Mod.EventHandler.class) == null || m.getParameterCount() != 1) continue;
            if (!m.getParameterTypes()[0].isInstance(event)) continue;
            try {
                m.invoke(Modifier.isStatic(m.getModifiers()) ? null : mod, event);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(info.modid() + " failed in " + name, e.getCause());
            }
        }
        stage(name);
    }

    private static void stage(String name) {
        System.out.println("[host] " + name + " done");
    }

    private static void injectProxies(Class<?> type, Side side) throws ReflectiveOperationException {
        for (Field f : type.getDeclaredFields()) {
            SidedProxy proxy = f.getAnnotation(SidedProxy.class);
            if (proxy == null || !Modifier.isStatic(f.getModifiers())) continue;
            String name = side.isClient() ? proxy.clientSide() : proxy.serverSide();
            f.setAccessible(true);
            f.set(null, Class.forName(name).getConstructor().newInstance());
        }
    }

    /** The classes of the build beside the mod class. */
    private static List<Class<?>> classesBeside(Class<?> type) throws IOException {
        Path root;
        try {
            root = Paths.get(type.getProtectionDomain().getCodeSource().getLocation().toURI());
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
        List<String> names = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            files.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
                String rel = root.relativize(p).toString().replace(File.separatorChar, '/');
                names.add(rel.substring(0, rel.length() - 6).replace('/', '.'));
            });
        }
        names.sort(null);
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            try {
                classes.add(Class.forName(name, false, type.getClassLoader()));
            } catch (Throwable ignored) {
            }
        }
        return classes;
    }

    /** Registers the classes marked @Mod.EventBusSubscriber (for this side and mod). */
    private static void registerSubscribers(List<Class<?>> classes, String modId, Side side) {
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null || !(sub.modid().isEmpty() || sub.modid().equals(modId))) continue;
            if (Arrays.asList(sub.value()).contains(side)) MinecraftForge.EVENT_BUS.register(c);
        }
    }

    /** The classes with @CapabilityInject fields or methods, which Forge fills once their capability is registered. */
    private static List<Class<?>> capabilityTargets(List<Class<?>> classes) {
        List<Class<?>> targets = new ArrayList<>();
        for (Class<?> c : classes) {
            try {
                if (Stream.concat(Arrays.stream(c.getDeclaredFields()), Arrays.stream(c.getDeclaredMethods()))
                        .anyMatch(m -> m.isAnnotationPresent(CapabilityInject.class))) targets.add(c);
            } catch (Throwable ignored) {
            }
        }
        return targets;
    }

    /** Starts the mod on the server side (or the client side with the argument "client"), then runs console lines. */
    public static void main(String[] args) throws Exception {
        Side side = args.length > 0 && args[0].equalsIgnoreCase("client") ? Side.CLIENT : Side.SERVER;
        ModHost host = load(MOD_CLASS, side, new File("run"));
        host.startServer();
        System.out.println("[host] loaded mods: " + Loader.getLoadedMods());
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) lines.add(line);
            } catch (IOException ignored) {
            }
            lines.add("\u0000");
        }, "console");
        reader.setDaemon(true);
        reader.start();
        while (host.server.func_71278_l()) {
            String line = lines.poll(50, TimeUnit.MILLISECONDS);
            host.tick(1);
            if (line == null || line.isBlank()) continue;
            if (line.equals("\u0000") || line.equals("stop")) break;
            System.out.println("> " + line);
            host.command(line);
        }
        System.out.println("[host] stopped after " + host.server.func_71259_af() + " ticks");
    }
}
