// Stand-in for Minecraft 1.12.2: which characters chat accepts.
package net.minecraft.util;

public class ChatAllowedCharacters {
    public static boolean func_71566_a(char c) { return c != 167 && c >= ' ' && c != 127; }
}
