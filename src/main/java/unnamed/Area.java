/*
 * Tests whether a 2D point lies in a region given by an origin; Rectangle is the one shape here.
 */
package unnamed;

public abstract class Area {
    protected int originX;
    protected int originY;

    public abstract boolean contains(int x, int y);

    public int getOriginX() {
        return this.originX;
    }

    public int getOriginY() {
        return this.originY;
    }

    public static class Rectangle extends Area {

        private final int width;
        private final int height;

        /**
         * Height is taken before width in the parameter order.
         */
        public Rectangle(int originX, int originY, int height, int width) {
            this.originX = originX;
            this.originY = originY;
            this.width = width;
            this.height = height;
        }

        @Override
        public boolean contains(int x, int y) {
            // All four bounds are exclusive: with origin (0, 0) and width 10, only x from 1 to 9
            // passes, so the origin row and column are outside.
            return x > this.originX && y > this.originY && x < this.originX + this.width && y < this.originY + this.height;
        }
    }
}
