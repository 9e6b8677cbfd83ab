// Stand-in for JEI 4.x API (1.12): builds a drawable from part of a texture.
package mezz.jei.api.gui;

public interface IDrawableBuilder {
    IDrawableBuilder setTextureSize(int width, int height);

    IDrawableStatic build();

    IDrawableAnimated buildAnimated(int ticksPerCycle, IDrawableAnimated.StartDirection startDirection, boolean inverted);
}
