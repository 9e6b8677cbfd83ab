// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: translated chat messages to a player.
package ru.nikitavov.starngelib.util.chat;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.TextComponentTranslation;

public class SpecialChat {
    public static void sendChat(EntityPlayer player, String key, Object... args) {
        player.func_145747_a(new TextComponentTranslation(key, args));
    }
}
