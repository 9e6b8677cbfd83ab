/*
 * Base for a clickable entry that draws a tinted background, an icon taken from the holder's step
 * handler and a small caption from getDisplayText. The active flag and mouse hover change the tint
 * and the caption colour.
 */
package unnamed;

import com.feed_the_beast.ftblib.lib.gui.Button;
import com.feed_the_beast.ftblib.lib.gui.Theme;
import com.feed_the_beast.ftblib.lib.icon.Color4I;
import com.feed_the_beast.ftblib.lib.icon.Icon;

import net.minecraft.client.renderer.GlStateManager;

import org.jetbrains.annotations.NotNull;

public abstract class EntryButton<T extends RewardDisplay> extends Button {

    protected final WorldTravelStepPanel panel;
    protected final T holder;
    protected final Icon icon;
    protected String text;
    protected boolean active;

    public EntryButton(WorldTravelStepPanel node, T holder) {
        super(node);
        this.panel = node;
        this.holder = holder;
        // Resolved once here and kept in a final field; draw reuses it and never looks it up
        // again.
        this.icon = this.holder.getType().getStepHandler().getIcon(this.holder);
    }

    @Override
    public boolean shouldAddMouseOverText() {
        return isMouseOver();
    }

    @Override
    public void draw(@NotNull Theme theme, int x, int y, int w, int h) {
        boolean mouseOver = isMouseOver();
        Icon background;

        // Active entries get a green tint and inactive ones grey, and hovering raises the alpha:
        // green goes from 60 to 80, grey from 60 to 90.
        if (active) {
            if (mouseOver) {
                background = Color4I.LIGHT_GREEN.withAlpha(80);
            } else {
                background = Color4I.LIGHT_GREEN.withAlpha(60);
            }
        } else if (mouseOver) {
            background = Color4I.GRAY.withAlpha(90);
        } else {
            background = Color4I.GRAY.withAlpha(60);
        }

        background.draw(x, y, w, h);
        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(x + 2.5D, y + 1D, 0);

        // The icon is drawn 5 units narrower and shorter than the button, shifted by 2.5 and 1 by
        // the translation above, and the transform is restored right after.
        icon.draw(0, 0,w - 5, h - 5);
        GlStateManager.func_179121_F();
        GlStateManager.func_179094_E();
        // The caption is placed near the bottom edge and scaled to 0.4 so it fits under the icon,
        // in bright green when active and white otherwise.
        GlStateManager.func_179109_b(x + 1.85F, y + h - 3.5F, 0F);
        GlStateManager.func_179139_a(0.4D, 0.4D, 1D);
        theme.drawString(getDisplayText(), w, 0, active ? Color4I.rgba(0xFF00E600) : Color4I.WHITE, 4);
        GlStateManager.func_179121_F();
    }

    public abstract String getDisplayText();
}
