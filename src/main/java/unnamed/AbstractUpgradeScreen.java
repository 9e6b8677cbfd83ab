/*
 * Draws an upgrade machine screen whose subclasses supply a model, an upgrade-active flag and a
 * progress height. The background pass adds a vertical progress strip sized by getProgressHeight.
 * The foreground pass draws every component and the centered tile name. It then draws a scaled
 * model that bobs with ClientTickHandler.total, but only when a model exists and the upgrade or
 * the block is active.
 */
package unnamed;

import lombok.val;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.util.ResourceLocation;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.opengl.GL11;

import ru.nikitavov.starngelib.api.block.StrangeLibProperties;
import ru.nikitavov.starngelib.api.gui.components.guiComponent.BaseGuiComponent;
import ru.nikitavov.starngelib.api.tile.TileWithUpgrade;
import ru.nikitavov.starngelib.client.ClientTickHandler;

public abstract class AbstractUpgradeScreen<T extends TileWithUpgrade, C extends Container> extends UpgradeGui<T, C> {
    /**
     * Texture row where the progress strip ends; the strip's source v is this value minus its
     * height.
     */
    protected static final int BAR_TEXTURE_V = 37;

    public AbstractUpgradeScreen(EntityPlayer player, T upgrade, C container, ResourceLocation location) {
        super(player, upgrade, container, location);
        field_146999_f = 206;
        field_147000_g = 192;
    }

    @Nullable
    protected abstract PlayerProfileModel getModelCache();

    protected abstract boolean isUpgradeActive();

    protected abstract int getProgressHeight();

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        super.func_146976_a(partialTicks, mouseX, mouseY);
        int duration = getProgressHeight();
        // Nothing is drawn for zero or negative heights. With duration 10 the call gets y offset
        // 42 and v 27, so the strip grows upward while its bottom stays at offset 52 and v 37.
        if (duration > 0) this.func_73729_b(field_147003_i + 11, field_147009_r + 52 - duration, 206, BAR_TEXTURE_V - duration, 16, duration);

    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        for (BaseGuiComponent component : components) {
            component.drawBackground(field_73735_i);
        }
        String name = I18n.func_135052_a(tile.getInventoryName());
        // The x is half of field_146999_f minus half of func_78256_a(name); with 206 and a result
        // of 50 that is 103 - 25 = 78.
        field_146289_q.func_175065_a(name, (field_146999_f >> 1) - (field_146289_q.func_78256_a(name) >> 1), 4, 6809459, true);

        GL11.glColor4f(1, 1, 1, 1);

        GlStateManager.func_179094_E();
        IBlockState state = tile.func_145831_w().func_180495_p(tile.func_174877_v());
        val modelCache = getModelCache();
        GlStateManager.func_179126_j();
        if (modelCache != null) {

            // The y term is sin(total * 0.2) * 4, so the model moves between -4 and 4 as the tick
            // count rises.
            GlStateManager.func_179137_b(field_146999_f / 2f + 21, Math.sin(ClientTickHandler.total * 0.2) * 4, field_73735_i + 100);
            GlStateManager.func_179152_a(3, 3, 3);
            // ACTIVE is read only after contains confirms the state has it, so blocks without that
            // property count as inactive.
            boolean active = state.func_177227_a().contains(StrangeLibProperties.ACTIVE) && state.func_177229_b(StrangeLibProperties.ACTIVE);
            if (isUpgradeActive() || active) modelCache.renderModel();
        }
        GlStateManager.func_179121_F();
    }
}
