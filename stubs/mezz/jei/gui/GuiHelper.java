// Stand-in for JEI 4.x (1.12) internal: makes drawables that keep their texture area and size (drawing does nothing).
package mezz.jei.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IDrawableAnimated;
import mezz.jei.api.gui.IDrawableBuilder;
import mezz.jei.api.gui.IDrawableStatic;

public class GuiHelper implements IGuiHelper {
    private static final int INGREDIENT_SIZE = 16;
    private static final int DEFAULT_TEXTURE_SIZE = 256;

    public static class DrawableResource implements IDrawableStatic {
        public final ResourceLocation resourceLocation;
        public final int u;
        public final int v;
        public final int textureWidth;
        public final int textureHeight;
        private final int width;
        private final int height;

        public DrawableResource(ResourceLocation resourceLocation, int u, int v, int width, int height, int textureWidth, int textureHeight) {
            this.resourceLocation = resourceLocation;
            this.u = u;
            this.v = v;
            this.width = width;
            this.height = height;
            this.textureWidth = textureWidth;
            this.textureHeight = textureHeight;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public void draw(Minecraft minecraft, int xOffset, int yOffset) {
        }
    }

    public static class DrawableAnimated implements IDrawableAnimated {
        public final IDrawableStatic drawable;
        public final int ticksPerCycle;
        public final StartDirection startDirection;
        public final boolean inverted;

        public DrawableAnimated(IDrawableStatic drawable, int ticksPerCycle, StartDirection startDirection, boolean inverted) {
            this.drawable = drawable;
            this.ticksPerCycle = ticksPerCycle;
            this.startDirection = startDirection;
            this.inverted = inverted;
        }

        @Override
        public int getWidth() {
            return drawable.getWidth();
        }

        @Override
        public int getHeight() {
            return drawable.getHeight();
        }

        @Override
        public void draw(Minecraft minecraft, int xOffset, int yOffset) {
        }
    }

    public static class DrawableBlank implements IDrawableStatic {
        private final int width;
        private final int height;

        public DrawableBlank(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public void draw(Minecraft minecraft, int xOffset, int yOffset) {
        }
    }

    public static class DrawableIngredient<V> implements IDrawable {
        public final V ingredient;

        public DrawableIngredient(V ingredient) {
            this.ingredient = ingredient;
        }

        @Override
        public int getWidth() {
            return INGREDIENT_SIZE;
        }

        @Override
        public int getHeight() {
            return INGREDIENT_SIZE;
        }

        @Override
        public void draw(Minecraft minecraft, int xOffset, int yOffset) {
        }
    }

    public static class DrawableBuilder implements IDrawableBuilder {
        private final ResourceLocation resourceLocation;
        private final int u;
        private final int v;
        private final int width;
        private final int height;
        private int textureWidth = DEFAULT_TEXTURE_SIZE;
        private int textureHeight = DEFAULT_TEXTURE_SIZE;

        public DrawableBuilder(ResourceLocation resourceLocation, int u, int v, int width, int height) {
            this.resourceLocation = resourceLocation;
            this.u = u;
            this.v = v;
            this.width = width;
            this.height = height;
        }

        @Override
        public IDrawableBuilder setTextureSize(int width, int height) {
            this.textureWidth = width;
            this.textureHeight = height;
            return this;
        }

        @Override
        public IDrawableStatic build() {
            return new DrawableResource(resourceLocation, u, v, width, height, textureWidth, textureHeight);
        }

        @Override
        public IDrawableAnimated buildAnimated(int ticksPerCycle, IDrawableAnimated.StartDirection startDirection, boolean inverted) {
            return new DrawableAnimated(build(), ticksPerCycle, startDirection, inverted);
        }
    }

    @Override
    public IDrawableBuilder drawableBuilder(ResourceLocation resourceLocation, int u, int v, int width, int height) {
        return new DrawableBuilder(resourceLocation, u, v, width, height);
    }

    @Override
    public IDrawableStatic createDrawable(ResourceLocation resourceLocation, int u, int v, int width, int height) {
        return drawableBuilder(resourceLocation, u, v, width, height).build();
    }

    @Override
    public IDrawableStatic createBlankDrawable(int width, int height) {
        return new DrawableBlank(width, height);
    }

    @Override
    public <V> IDrawable createDrawableIngredient(V ingredient) {
        return new DrawableIngredient<>(ingredient);
    }
}
