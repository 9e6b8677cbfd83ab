/*
 * Swaps custom sky renderers onto the client world's provider and lets rendering hooks ask the
 * active mode for sky colour, fog colour and whether to draw the sky. It keeps one mode, the
 * provider it patched, and the renderer that provider had before. The old renderer is put back
 * when the mode returns to DEFAULT, another provider is seen, or the patched world unloads. The
 * three getters return null under DEFAULT, leaving callers to use their normal values.
 */
package unnamed;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.client.IRenderHandler;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(Side.CLIENT)
public class SkyRendererSwitcher {
    private static SkyType currentMode = SkyType.DEFAULT;

    private static WorldProvider savedProvider;
    private static IRenderHandler savedSkyRenderer;

    @SubscribeEvent
    public static void onWorldUnload(WorldEvent.Unload event) {
        if (savedProvider == null)
            return;
        // Only an unload of the patched provider's own world, with its field_72995_K flag set,
        // restores it; other worlds unloading leave the patch in place.
        if (event.getWorld().field_72995_K && event.getWorld() == savedProvider.field_76579_a) {
            savedProvider.setSkyRenderer(savedSkyRenderer);
            savedProvider = null;
            savedSkyRenderer = null;
        }
    }

    /**
     * Installs the sky renderer of the given mode on the current client world,
     * restoring the previously saved renderer when the mode or the world changes.
     */
    public static void setMode(SkyType mode) {
        Minecraft mc = Minecraft.func_71410_x();
        World world = mc.field_71441_e;
        if (world == null || world.field_73011_w == null)
            return;
        WorldProvider prov = world.field_73011_w;
        // A different provider means the world changed, so the old one gets its renderer back
        // before the new one is handled.
        if (savedProvider != null && prov != savedProvider) {
            savedProvider.setSkyRenderer(savedSkyRenderer);
            savedProvider = null;
            savedSkyRenderer = null;
        }
        if (mode == SkyType.DEFAULT) {
            if (savedProvider != null) {
                savedProvider.setSkyRenderer(savedSkyRenderer);
                savedProvider = null;
                savedSkyRenderer = null;
            }
            currentMode = mode;
            return;
        }
        // the mode's renderer is already installed
        if (prov.getSkyRenderer() == mode.skyRenderer)
            return;
        // Saves the provider's renderer only when it is not the active mode's own. Going from mode
        // A to mode B therefore keeps the renderer saved before A rather than A's.
        if (currentMode == SkyType.DEFAULT || currentMode.skyRenderer != prov.getSkyRenderer())
            savedSkyRenderer = prov.getSkyRenderer();
        savedProvider = prov;
        currentMode = mode;
        // init runs on every install, before the renderer is attached to the provider.
        currentMode.skyRenderer.init();
        prov.setSkyRenderer(currentMode.skyRenderer);
    }

    @Nullable
    public static Vec3d getSkyColor(World world, Entity entity, float partialTicks) {
        if (currentMode == SkyType.DEFAULT)
            return null;
        return currentMode.skyRenderer.getSkyColor(world, entity, partialTicks);
    }

    @Nullable
    public static Vec3d getFogColor(World world, float partialTicks) {
        if (currentMode == SkyType.DEFAULT)
            return null;
        return currentMode.skyRenderer.getFogColor(world, partialTicks);
    }

    @Nullable
    public static Boolean shouldRenderSky(WorldProvider provider, int partialTicks, int pass) {
        if (currentMode == SkyType.DEFAULT)
            return null;
        return currentMode.skyRenderer.shouldRenderSky(provider, partialTicks, pass);
    }
}
