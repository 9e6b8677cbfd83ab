// Stand-in for Minecraft 1.12.2: a sprite of the texture atlas, known by name.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
    private final String iconName;

    protected TextureAtlasSprite(String spriteName) {
        this.iconName = spriteName;
    }

    private float field_110979_l;
    private float field_110980_m = 1f;
    private float field_110977_n;
    private float field_110978_o = 1f;

    public float func_94214_a(double u) {
        return field_110979_l + (field_110980_m - field_110979_l) * (float) u / 16.0F;
    }

    public float func_94207_b(double v) {
        return field_110977_n + (field_110978_o - field_110977_n) * (float) v / 16.0F;
    }

    @Override
    public String toString() {
        return "TextureAtlasSprite{name='" + iconName + "'}";
    }
}
