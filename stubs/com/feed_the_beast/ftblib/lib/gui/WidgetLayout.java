// Stand-in for FTB Library: places a panel's widgets and returns the space they take.
package com.feed_the_beast.ftblib.lib.gui;

public interface WidgetLayout {
    WidgetLayout VERTICAL = new Vertical(0, 0, 0);

    int align(Panel panel);

    class Vertical implements WidgetLayout {
        private final int pre;
        private final int spacing;
        private final int post;

        public Vertical(int pre, int spacing, int post) {
            this.pre = pre;
            this.spacing = spacing;
            this.post = post;
        }

        @Override
        public int align(Panel panel) {
            int y = pre;
            boolean first = true;
            for (Widget widget : panel.widgets) {
                if (!first) {
                    y += spacing;
                }
                widget.setY(y);
                y += widget.height;
                first = false;
            }
            return y + post;
        }
    }
}
