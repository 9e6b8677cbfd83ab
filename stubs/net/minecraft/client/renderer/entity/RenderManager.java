// Stand-in for Minecraft 1.12.2: entity render manager; keeps the player renderers and the view angle, draws nothing.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.entity.Entity;

public class RenderManager {
    private final Minecraft mc;
    private final Map<String, RenderPlayer> skinMap = new HashMap<>();
    public float field_78735_i;

    public RenderManager(Minecraft mc) {
        this.mc = mc;
        skinMap.put("default", new RenderPlayer(false));
        skinMap.put("slim", new RenderPlayer(true));
    }

    public Map<String, RenderPlayer> getSkinMap() {
        return skinMap;
    }

    public FontRenderer func_78716_a() {
        return mc.field_71466_p;
    }

    public void func_178631_a(float playerViewY) {
        this.field_78735_i = playerViewY;
    }

    public void func_188391_a(Entity entity, double x, double y, double z, float yaw, float partialTicks, boolean debug) {
    }
}
