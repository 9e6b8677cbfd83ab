// Stand-in for Minecraft 1.12.2: the client game instance (one per process).
package net.minecraft.client;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.mojang.authlib.minecraft.MinecraftSessionService;
import java.util.concurrent.Callable;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.gui.toasts.GuiToast;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.block.model.ModelManager;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.IReloadableResourceManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.client.resources.SkinManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.profiler.Profiler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.IThreadListener;

public class Minecraft implements IThreadListener {
    private static Minecraft instance;

    public EntityPlayerSP field_71439_g;
    public WorldClient field_71441_e;
    public FontRenderer field_71466_p = new FontRenderer();
    public GuiScreen field_71462_r;
    public TextureManager field_71446_o = new TextureManager();
    public GameSettings field_71474_y = new GameSettings();
    public PlayerControllerMP field_71442_b = new PlayerControllerMP(this);
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    public GuiIngame field_71456_v = new GuiIngame(this);
    public RenderGlobal field_71438_f = new RenderGlobal();
    public final Profiler field_71424_I = new Profiler();

    private MinecraftServer integratedServer;
    private final MinecraftSessionService sessionService = (profile, requireSecure) -> profile;
    private final ModelManager modelManager = new ModelManager();
    private final RenderItem renderItem = new RenderItem(modelManager);
    private final RenderManager renderManager = new RenderManager(this);
    private final GuiToast toastGui = new GuiToast(this);
    private final SkinManager skinManager = new SkinManager();
    private final TextureMap textureMapBlocks = new TextureMap();
    private final ItemColors itemColors = new ItemColors();
    private final BlockColors blockColors = new BlockColors();
    private final BlockRendererDispatcher blockRendererDispatcher = new BlockRendererDispatcher(modelManager.func_174954_c());
    private final IReloadableResourceManager resourceManager = new SimpleReloadableResourceManager();

    public Minecraft() {
        instance = this;
    }

    public static Minecraft func_71410_x() {
        if (instance == null) {
            new Minecraft();
        }
        return instance;
    }

    public void func_147108_a(GuiScreen screen) {
        GuiScreen old = this.field_71462_r;
        if (old != null) {
            old.func_146281_b();
        }
        this.field_71462_r = screen;
        if (screen != null) {
            ScaledResolution res = new ScaledResolution(this);
            screen.func_146280_a(this, res.func_78326_a(), res.func_78328_b());
        }
    }

    public TextureManager func_110434_K() {
        return field_71446_o;
    }

    public RenderItem func_175599_af() {
        return renderItem;
    }

    public RenderManager func_175598_ae() {
        return renderManager;
    }

    public GuiToast func_193033_an() {
        return toastGui;
    }

    public Entity func_175606_aa() {
        return field_71439_g;
    }

    public SkinManager func_152342_ad() {
        return skinManager;
    }

    public MinecraftSessionService func_152347_ac() {
        return sessionService;
    }

    public TextureMap func_147117_R() {
        return textureMapBlocks;
    }

    public ItemColors getItemColors() {
        return itemColors;
    }

    public BlockColors func_184125_al() {
        return blockColors;
    }

    public BlockRendererDispatcher func_175602_ab() {
        return blockRendererDispatcher;
    }

    public IResourceManager func_110442_L() {
        return resourceManager;
    }

    public MinecraftServer func_71401_C() {
        return integratedServer;
    }

    public <V> ListenableFuture<V> func_152343_a(Callable<V> task) {
        try {
            return Futures.immediateFuture(task.call());
        } catch (Exception e) {
            return Futures.immediateFailedFuture(e);
        }
    }

    @Override
    public ListenableFuture<Object> func_152344_a(Runnable task) {
        return func_152343_a(() -> {
            task.run();
            return null;
        });
    }

    @Override
    public boolean func_152345_ab() {
        return true;
    }
}
