// Stand-in for the Borealis UI toolkit (gg.borealis.ui): a horizontal 0..1 slider.
package gg.borealis.ui.widgets;

import gg.borealis.ui.core.Animated;
import gg.borealis.ui.core.Component;
import gg.borealis.ui.core.Easing;
import gg.borealis.ui.core.UiContext;
import gg.borealis.ui.render.Border;
import gg.borealis.ui.render.BoxStyle;
import gg.borealis.ui.render.Fill;
import gg.borealis.ui.render.UiRenderer;
import gg.borealis.ui.theme.ColorsKt;
import gg.borealis.ui.theme.Theme;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A value in 0..1 picked by pressing on the track and dragging. Moves made with the mouse are
 * reported to the change listener; [setValue] is not.
 */
public class Slider extends Component {
    private final Animated hover = new Animated(0f);
    private float value;
    private boolean dragging;
    private Function1<? super Float, Unit> onChange;

    public Slider() {
    }

    public float getValue() { return value; }

    public void setValue(float value) {
        this.value = clamp(value);
    }

    public void setOnChange(Function1<? super Float, Unit> onChange) {
        this.onChange = onChange;
    }

    private static float clamp(float v) {
        return Float.isNaN(v) ? 0f : Math.max(0f, Math.min(1f, v));
    }

    private void moveTo(float mouseX) {
        float next = getWidth() <= 0f ? 0f : clamp(mouseX / getWidth());
        if (next == value) return;
        value = next;
        if (onChange != null) onChange.invoke(next);
    }

    @Override
    protected void draw(UiContext ctx, float mouseX, float mouseY, float partialTicks) {
        Theme theme = ctx.getTheme();
        hover.animateTo(getHovered() || dragging ? 1f : 0f, theme.getDurationMicro(), Easing.EASE_IN_OUT);
        float trackHeight = Math.max(ctx.css(4f), getHeight() / 3f);
        float trackY = (getHeight() - trackHeight) / 2f;
        UiRenderer.roundedRect(0f, trackY, getWidth(), trackHeight, new BoxStyle(
                new Fill.Solid(theme.getSurfaceGlass()), trackHeight / 2f,
                new Border(theme.getBorder(), ctx.css(1f)), null, trackHeight / 2f));
        UiRenderer.roundedRect(0f, trackY, getWidth() * value, trackHeight, new BoxStyle(
                new Fill.Solid(ColorsKt.withAlpha(theme.getAuroraBlue(), 0.7f + 0.3f * hover.getValue())),
                trackHeight / 2f, null, null, trackHeight / 2f));
        float knob = getHeight();
        UiRenderer.roundedRect(getWidth() * value - knob / 2f, 0f, knob, knob, new BoxStyle(
                new Fill.Solid(theme.getTextPrimary()), knob / 2f, null, null, knob / 2f));
    }

    @Override
    public boolean mouseClicked(float mouseX, float mouseY, int button) {
        if (button != 0 || !contains(mouseX, mouseY)) return false;
        dragging = true;
        moveTo(mouseX);
        return true;
    }

    @Override
    public boolean mouseDragged(float mouseX, float mouseY, int button) {
        if (!dragging) return false;
        moveTo(mouseX);
        return true;
    }

    @Override
    public boolean mouseReleased(float mouseX, float mouseY, int button) {
        if (!dragging) return false;
        dragging = false;
        moveTo(mouseX);
        return false;
    }
}
