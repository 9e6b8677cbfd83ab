// Stand-in for the Borealis UI toolkit (gg.borealis.ui): a clipped, wheel-scrolled container.
package gg.borealis.ui.widgets;

import java.util.ArrayList;
import java.util.List;

import gg.borealis.ui.core.Animated;
import gg.borealis.ui.core.Component;
import gg.borealis.ui.core.UiContext;
import gg.borealis.ui.render.BoxStyle;
import gg.borealis.ui.render.Fill;
import gg.borealis.ui.render.UiRenderer;
import gg.borealis.ui.render.UiScissor;
import gg.borealis.ui.theme.ColorsKt;

/**
 * Shows its children through its own bounds, moved up by the scroll offset. The content height is
 * the lowest child bottom plus [contentPadding]; the wheel scrolls within it.
 */
public class ScrollView extends Box {
    private static final float WHEEL_STEP = 20f;

    private final Animated scroll = new Animated(0f);
    private float contentPadding;

    public ScrollView() {
        this(0f);
    }

    public ScrollView(float contentPadding) {
        super(null);
        this.contentPadding = contentPadding;
    }

    public float getContentPadding() { return contentPadding; }
    public void setContentPadding(float contentPadding) { this.contentPadding = contentPadding; }

    /** Removes every child. */
    public void clear() {
        for (Component child : new ArrayList<>(getChildren())) remove(child);
    }

    public void scrollToTop() {
        scroll.snapTo(0f);
    }

    private float maxScroll() {
        float bottom = 0f;
        for (Component child : getChildren()) bottom = Math.max(bottom, child.getY() + child.getHeight());
        return Math.max(0f, bottom + contentPadding - getHeight());
    }

    private float offset() {
        float max = maxScroll();
        float value = scroll.getValue();
        if (value > max || value < 0f) {
            value = Math.max(0f, Math.min(value, max));
            scroll.snapTo(value);
        }
        return value;
    }

    @Override
    protected void draw(UiContext ctx, float mouseX, float mouseY, float partialTicks) {
        float offset = offset();
        UiScissor.push(ctx.getOriginX(), ctx.getOriginY(), getWidth(), getHeight());
        try {
            BoxStyle style = styleValue();
            if (style != null) UiRenderer.roundedRect(0f, 0f, getWidth(), getHeight(), style);
            List<Component> children = new ArrayList<>(getChildren());
            for (Component child : children) {
                if (child.getY() + child.getHeight() < offset || child.getY() > offset + getHeight()) continue;
                drawComponent(child, ctx, 0f, -offset, mouseX, mouseY, partialTicks);
            }
        } finally {
            UiScissor.pop();
        }
        float max = maxScroll();
        if (max > 0f) {
            float trackWidth = ctx.css(4f);
            float barHeight = Math.max(ctx.css(16f), getHeight() * getHeight() / (getHeight() + max));
            float barY = (getHeight() - barHeight) * offset / max;
            int color = ColorsKt.withAlpha(ctx.getTheme().getTextMuted(), 0.45f);
            UiRenderer.roundedRect(getWidth() - trackWidth, barY, trackWidth, barHeight,
                    new BoxStyle(new Fill.Solid(color), trackWidth / 2f, null, null, trackWidth / 2f));
        }
    }

    @Override
    protected Component hitTest(float mouseX, float mouseY) {
        if (!contains(mouseX, mouseY)) return null;
        Component hit = super.hitTest(mouseX, mouseY + offset());
        return hit != null ? hit : this;
    }

    @Override
    public boolean mouseClicked(float mouseX, float mouseY, int button) {
        if (!contains(mouseX, mouseY)) return false;
        return super.mouseClicked(mouseX, mouseY + offset(), button);
    }

    @Override
    public boolean mouseReleased(float mouseX, float mouseY, int button) {
        return super.mouseReleased(mouseX, mouseY + offset(), button);
    }

    @Override
    public boolean mouseDragged(float mouseX, float mouseY, int button) {
        return super.mouseDragged(mouseX, mouseY + offset(), button);
    }

    @Override
    public boolean mouseScrolled(float mouseX, float mouseY, float delta) {
        if (!contains(mouseX, mouseY)) return false;
        if (super.mouseScrolled(mouseX, mouseY + offset(), delta)) return true;
        float max = maxScroll();
        if (max <= 0f) return false;
        scroll.snapTo(Math.max(0f, Math.min(max, offset() - delta * WHEEL_STEP)));
        return true;
    }
}
