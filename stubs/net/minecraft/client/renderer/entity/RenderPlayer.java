// Stand-in for Minecraft 1.12.2: the player renderer; keeps its layers.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;

public class RenderPlayer {
    protected final List<LayerRenderer<?>> field_177097_h = new ArrayList<>();
    private final boolean smallArms;

    public RenderPlayer(boolean useSmallArms) {
        this.smallArms = useSmallArms;
    }

    public <V extends EntityLivingBase, U extends LayerRenderer<V>> boolean func_177094_a(U layer) {
        return field_177097_h.add(layer);
    }
}
