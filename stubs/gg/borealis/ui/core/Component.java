// Stand-in for the Borealis UI toolkit (gg.borealis.ui): base of the component tree.
package gg.borealis.ui.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.renderer.GlStateManager;

/**
 * A rectangle in its parent's coordinates. Drawing and mouse coordinates are local: (0, 0) is the
 * component's top-left corner.
 */
public class Component {
    private static Component focused;

    private float x;
    private float y;
    private float width;
    private float height;
    private boolean visible = true;
    private boolean hovered;
    private boolean tooltipBarrier;
    private List<String> tooltip = Collections.emptyList();

    public Component() {
    }

    public float getX() { return x; }
    public void setX(float x) { this.x = x; }
    public float getY() { return y; }
    public void setY(float y) { this.y = y; }
    public float getWidth() { return width; }
    public void setWidth(float width) { this.width = width; }
    public float getHeight() { return height; }
    public void setHeight(float height) { this.height = height; }
    public boolean getVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public boolean getHovered() { return hovered; }
    public boolean getTooltipBarrier() { return tooltipBarrier; }
    public void setTooltipBarrier(boolean tooltipBarrier) { this.tooltipBarrier = tooltipBarrier; }
    public List<String> getTooltip() { return tooltip; }
    public void setTooltip(List<String> tooltip) { this.tooltip = tooltip == null ? Collections.<String>emptyList() : tooltip; }

    /** Child components in drawing order (the last one is on top). */
    public List<Component> getChildren() { return Collections.emptyList(); }

    /** Whether the local point lies inside this component. */
    public boolean contains(float x, float y) {
        return x >= 0f && y >= 0f && x < width && y < height;
    }

    protected void draw(UiContext ctx, float mouseX, float mouseY, float partialTicks) {
    }

    public boolean mouseClicked(float mouseX, float mouseY, int button) { return false; }
    public boolean mouseReleased(float mouseX, float mouseY, int button) { return false; }
    public boolean mouseDragged(float mouseX, float mouseY, int button) { return false; }
    public boolean mouseScrolled(float mouseX, float mouseY, float delta) { return false; }
    public boolean keyTyped(char typedChar, int keyCode) { return false; }

    /** The topmost visible component under the local point: a child first, then this one. */
    protected Component hitTest(float mouseX, float mouseY) {
        List<Component> children = getChildren();
        for (int i = children.size() - 1; i >= 0; i--) {
            Component child = children.get(i);
            if (!child.visible) continue;
            Component hit = child.hitTest(mouseX - child.x, mouseY - child.y);
            if (hit != null) return hit;
        }
        return contains(mouseX, mouseY) ? this : null;
    }

    /**
     * Draws [component] at its position shifted by (offsetX, offsetY), with the parent-local mouse
     * turned into the component's local coordinates.
     */
    protected static void drawComponent(Component component, UiContext ctx, float offsetX, float offsetY,
                                        float mouseX, float mouseY, float partialTicks) {
        if (!component.visible) return;
        float dx = component.x + offsetX;
        float dy = component.y + offsetY;
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(dx, dy, 0f);
        ctx.originX += dx;
        ctx.originY += dy;
        try {
            component.draw(ctx, mouseX - dx, mouseY - dy, partialTicks);
        } finally {
            ctx.originX -= dx;
            ctx.originY -= dy;
            GlStateManager.func_179121_F();
        }
    }

    protected static void requestFocus(Component component) { focused = component; }
    protected static boolean hasFocus(Component component) { return component != null && focused == component; }
    protected static void releaseFocus(Component component) { if (focused == component) focused = null; }

    static void clearFocus() { focused = null; }

    /** Marks the components from [root] down to the one under the point as hovered; returns that path. */
    static List<Component> updateHover(Component root, float mouseX, float mouseY) {
        clearHover(root);
        List<Component> path = new ArrayList<>();
        Component target = root.visible ? root.hitTest(mouseX - root.x, mouseY - root.y) : null;
        if (target != null && findPath(root, target, path)) {
            for (Component c : path) c.hovered = true;
        }
        return path;
    }

    private static void clearHover(Component component) {
        component.hovered = false;
        for (Component child : component.getChildren()) clearHover(child);
    }

    private static boolean findPath(Component from, Component target, List<Component> path) {
        path.add(from);
        if (from == target) return true;
        for (Component child : from.getChildren()) {
            if (child.visible && findPath(child, target, path)) return true;
        }
        path.remove(path.size() - 1);
        return false;
    }

    /** Tooltip of the deepest hovered component that has one, not looking past a tooltip barrier. */
    static List<String> tooltipOf(List<Component> path) {
        for (int i = path.size() - 1; i >= 0; i--) {
            Component c = path.get(i);
            List<String> lines = c.getTooltip();
            if (lines != null && !lines.isEmpty()) return lines;
            if (c.tooltipBarrier) break;
        }
        return Collections.emptyList();
    }

    static void drawRoot(Component root, UiContext ctx, float mouseX, float mouseY, float partialTicks) {
        drawComponent(root, ctx, 0f, 0f, mouseX, mouseY, partialTicks);
    }
}
