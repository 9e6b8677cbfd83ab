/*
 * Adds PlayerBackItemLayer and FollowerLayer to the player renderers.
 */
package unnamed;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.player.EntityPlayer;

public class LayerRegistry {

    public static void registerLayers() {
        addLayer(new PlayerBackItemLayer());
        addLayer(new FollowerLayer());
    }

    private static void addLayer(LayerRenderer<EntityPlayer> layer) {
        Map<String, RenderPlayer> skinMap = Minecraft.func_71410_x().func_175598_ae().getSkinMap();
        // Each layer instance is attached to both the "default" and "slim" renderers, so it is
        // shared between them.
        skinMap.get("default").func_177094_a(layer);
        skinMap.get("slim").func_177094_a(layer);
    }
}
