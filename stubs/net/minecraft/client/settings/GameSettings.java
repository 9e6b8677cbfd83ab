// Stand-in for Minecraft 1.12.2: client options the mod reads.
package net.minecraft.client.settings;

public class GameSettings {
    public KeyBinding[] field_74324_K = new KeyBinding[0];
    public String field_74363_ab = "en_us";
    public boolean field_82882_x;
}
