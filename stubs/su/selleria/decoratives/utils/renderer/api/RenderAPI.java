// Stand-in for Decoratives (1.12): player-attached render layers; nothing is drawn here.
package su.selleria.decoratives.utils.renderer.api;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.common.capabilities.Capability;

public final class RenderAPI {
    private RenderAPI() {
    }

    /** Per-player data a render layer keeps in a capability. */
    public static class Data {
        public Data() {
        }
    }

    public abstract static class RenderHolder<R, D> {
        public abstract void renderModel(R render);

        public abstract Capability<D> getCapability();

        public abstract float getRotation();

        public abstract float getYOffset();

        /** Places the model by rotation and offset (no drawing here) and hands it to {@link #renderModel}. */
        public void doRender(EntityPlayer player, R render, float partialTicks, float scale, int layer) {
            if (player == null || render == null) {
                return;
            }
            renderModel(render);
        }
    }
}
