// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: base of a mod's main class; its hooks drive the registrar wrapper and the @Init methods.
package ru.nikitavov.starngelib.api;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLLoadCompleteEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.nikitavov.starngelib.api.annotation.Init;
import ru.nikitavov.starngelib.api.config.FlagGuard;
import ru.nikitavov.starngelib.api.registry.IRegistrarWrapper;
import ru.nikitavov.starngelib.client.ClientTickHandler;
import ru.nikitavov.starngelib.registry.RegistryHandler;

/**
 * The mod's @Mod.EventHandler methods call the hooks around their own work:
 * <ul>
 * <li>prePreInit(event, wrapper): config dir for FlagGuard, registry listener, @Init(PRE_INIT, beforeEvent = true);</li>
 * <li>postPreInit(event): wrapper.initBlocks, initItems, initFluids, initTileEntity, preInit, then @Init(PRE_INIT);</li>
 * <li>preInit / postInit (FMLInitializationEvent): @Init(INIT) before / after;</li>
 * <li>prePostInit / postPostInit: @Init(POST_INIT) before / after;</li>
 * <li>preLoadComplete / postLoadComplete: @Init(LOAD_COMPLETE) before / after.</li>
 * </ul>
 * wrapper.postItemRegistry() runs once the items were registered (RegistryEvent.Register of items).
 * @Init methods are the static methods of the mod's classes (the class path root holding the mod class)
 * whose modId is this mod's, less those marked @SideOnly for the other side; higher priority runs first.
 */
public abstract class AbstractMainMod {
    public static AbstractMainMod instance;

    private static final List<AbstractMainMod> MODS = new ArrayList<>();
    private static boolean listenersRegistered;

    private IRegistrarWrapper wrapper;
    private List<Method> initMethods;
    private boolean itemsRegistered;

    protected AbstractMainMod() {
        instance = this;
        MODS.add(this);
    }

    public String getModId() {
        Mod mod = getClass().getAnnotation(Mod.class);
        if (mod != null) return mod.modid();
        if (wrapper != null && wrapper.getRegistrar() != null) return wrapper.getRegistrar().getModId();
        throw new IllegalStateException(getClass().getName() + " has no @Mod annotation and no registrar yet");
    }

    public CreativeTabs getDefaultCreativeTab() {
        return wrapper == null || wrapper.getRegistrar() == null ? null : wrapper.getRegistrar().getDefaultCreativeTab();
    }

    public void prePreInit(FMLPreInitializationEvent event, IRegistrarWrapper wrapper) {
        this.wrapper = wrapper;
        File configDir = event.getModConfigurationDirectory();
        if (configDir != null) FlagGuard.setConfigDirectory(configDir);
        registerListeners();
        runInit(Init.Stage.PRE_INIT, true);
    }

    public void postPreInit(FMLPreInitializationEvent event) {
        if (wrapper != null) {
            wrapper.initBlocks();
            wrapper.initItems();
            wrapper.initFluids();
            wrapper.initTileEntity();
            wrapper.preInit();
        }
        runInit(Init.Stage.PRE_INIT, false);
    }

    public void preInit(FMLInitializationEvent event) {
        runInit(Init.Stage.INIT, true);
    }

    public void postInit(FMLInitializationEvent event) {
        runInit(Init.Stage.INIT, false);
    }

    public void prePostInit(FMLPostInitializationEvent event) {
        runInit(Init.Stage.POST_INIT, true);
    }

    public void postPostInit(FMLPostInitializationEvent event) {
        runInit(Init.Stage.POST_INIT, false);
    }

    public void preLoadComplete(FMLLoadCompleteEvent event) {
        runInit(Init.Stage.LOAD_COMPLETE, true);
    }

    public void postLoadComplete(FMLLoadCompleteEvent event) {
        runInit(Init.Stage.LOAD_COMPLETE, false);
    }

    /** Called by RegistryHandler after it registered the queued items. */
    public static void onItemsRegistered() {
        for (AbstractMainMod mod : MODS) {
            if (mod.wrapper != null && !mod.itemsRegistered) {
                mod.itemsRegistered = true;
                mod.wrapper.postItemRegistry();
            }
        }
    }

    private static synchronized void registerListeners() {
        if (listenersRegistered) return;
        listenersRegistered = true;
        MinecraftForge.EVENT_BUS.register(RegistryHandler.class);
        if (FMLCommonHandler.instance().getSide().isClient()) MinecraftForge.EVENT_BUS.register(ClientTickHandler.class);
    }

    private void runInit(Init.Stage stage, boolean beforeEvent) {
        List<Method> selected = new ArrayList<>();
        for (Method m : getInitMethods()) {
            Init init = m.getAnnotation(Init.class);
            if (init.stage() == stage && init.beforeEvent() == beforeEvent) selected.add(m);
        }
        selected.sort(Comparator.comparingInt((Method m) -> -m.getAnnotation(Init.class).priority()));
        for (Method m : selected) {
            try {
                m.setAccessible(true);
                m.invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("@Init method " + m + " failed", e.getCause() != null ? e.getCause() : e);
            }
        }
    }

    private List<Method> getInitMethods() {
        if (initMethods != null) return initMethods;
        String modId = getModId();
        List<Method> found = new ArrayList<>();
        ClassLoader loader = getClass().getClassLoader();
        for (String className : listClasses()) {
            Class<?> c;
            Method[] methods;
            try {
                c = Class.forName(className, false, loader);
                methods = c.getDeclaredMethods();
            } catch (Throwable e) {
                continue;
            }
            for (Method m : methods) {
                Init init = m.getAnnotation(Init.class);
                if (init == null || !init.modId().equals(modId)) continue;
                if (!onThisSide(m.getAnnotation(SideOnly.class)) || !onThisSide(c.getAnnotation(SideOnly.class))) continue;
                if (!Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 0) {
                    throw new IllegalStateException("@Init method must be static and take no arguments: " + m);
                }
                found.add(m);
            }
        }
        found.sort(Comparator.comparing(Method::toString));
        initMethods = found;
        return found;
    }

    /** FML strips members marked @SideOnly for the other side. */
    private static boolean onThisSide(SideOnly sideOnly) {
        return sideOnly == null || sideOnly.value() == FMLCommonHandler.instance().getSide();
    }

    /** Names of all classes under the class path root (directory or jar) that holds the mod class. */
    private List<String> listClasses() {
        List<String> names = new ArrayList<>();
        try {
            URL location = getClass().getProtectionDomain().getCodeSource().getLocation();
            Path root = Paths.get(location.toURI());
            if (Files.isDirectory(root)) {
                try (Stream<Path> files = Files.walk(root)) {
                    files.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
                        String rel = root.relativize(p).toString().replace(File.separatorChar, '/');
                        names.add(rel.substring(0, rel.length() - 6).replace('/', '.'));
                    });
                }
            } else {
                try (JarFile jar = new JarFile(root.toFile())) {
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        String n = entries.nextElement().getName();
                        if (n.endsWith(".class")) names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                    }
                }
            }
        } catch (IOException | URISyntaxException | NullPointerException | SecurityException e) {
            throw new IllegalStateException("Cannot scan the classes of " + getClass().getName() + " for @Init", e);
        }
        names.removeIf(n -> n.endsWith("module-info") || n.endsWith("package-info"));
        return names;
    }
}
