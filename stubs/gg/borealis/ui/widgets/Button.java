// Stand-in for the Borealis UI toolkit (gg.borealis.ui): a text button.
package gg.borealis.ui.widgets;

import gg.borealis.ui.core.Animated;
import gg.borealis.ui.core.Component;
import gg.borealis.ui.core.Easing;
import gg.borealis.ui.core.UiContext;
import gg.borealis.ui.render.Border;
import gg.borealis.ui.render.BoxStyle;
import gg.borealis.ui.render.Fill;
import gg.borealis.ui.render.Glow;
import gg.borealis.ui.render.UiRenderer;
import gg.borealis.ui.render.UiText;
import gg.borealis.ui.theme.ColorsKt;
import gg.borealis.ui.theme.Theme;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A button with a centred [label]. A left click on it runs the action. [fill] null means no fill,
 * a [glowColor] of 0 no glow, and a [textColor] of 0 the theme's primary text colour.
 */
public class Button extends Component {
    private final Animated hover = new Animated(0f);
    private final float textSize;
    private String label;
    private Function0<Unit> onClick;
    private Fill fill;
    private int glowColor;
    private int textColor;

    public Button(String label, float fontSize, Function0<Unit> onClick) {
        this.label = label;
        this.textSize = fontSize;
        this.onClick = onClick;
    }

    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public float getTextSize() { return textSize; }
    public Fill getFill() { return fill; }
    public void setFill(Fill fill) { this.fill = fill; }
    public int getGlowColor() { return glowColor; }
    public void setGlowColor(int glowColor) { this.glowColor = glowColor; }
    public int getTextColor() { return textColor; }
    public void setTextColor(int textColor) { this.textColor = textColor; }

    /** Replaces the action run on click. */
    public void setOnClick(Function0<Unit> onClick) { this.onClick = onClick; }

    @Override
    protected void draw(UiContext ctx, float mouseX, float mouseY, float partialTicks) {
        Theme theme = ctx.getTheme();
        hover.animateTo(getHovered() ? 1f : 0f, theme.getDurationMicro(), Easing.EASE_IN_OUT);
        float h = hover.getValue();
        Glow glow = glowColor != 0 && h > 0.01f
                ? new Glow(ColorsKt.withAlpha(glowColor, 0.35f * h), ctx.css(10f)) : null;
        Border border = new Border(ColorsKt.withAlpha(theme.getBorder(), 0.4f + 0.4f * h), ctx.css(1f));
        Fill paint = fill != null ? fill : new Fill.Solid(ColorsKt.withAlpha(theme.getBorder(), 0f));
        float radius = ctx.css(theme.getRadiusButton());
        UiRenderer.roundedRect(0f, 0f, getWidth(), getHeight(), new BoxStyle(paint, radius, border, glow, radius));
        int color = textColor != 0 ? textColor : theme.getTextPrimary();
        UiText.drawCentered(label, getWidth() / 2f, UiText.centerY(getHeight(), textSize), textSize, color, false);
    }

    @Override
    public boolean mouseClicked(float mouseX, float mouseY, int button) {
        if (button != 0 || !contains(mouseX, mouseY)) return false;
        if (onClick != null) onClick.invoke();
        return true;
    }
}
