// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: the screen area of a GUI component.
package ru.nikitavov.starngelib.api.gui.components.guiComponent;

public abstract class ContourComponent {
    /** Whether the point (screen coordinates) is inside. */
    public abstract boolean isBound(int x, int y);

    public static class Square extends ContourComponent {
        private final int x;
        private final int y;
        private final int width;
        private final int height;

        public Square(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }

        @Override
        public boolean isBound(int px, int py) {
            return px >= x && px < x + width && py >= y && py < y + height;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
