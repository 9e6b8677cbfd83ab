/*
 * Shows a translatable chat message to a player. With a player in a server-side world it is sent
 * as a TranslatedMessage packet, and otherwise it goes straight into the local chat GUI. The
 * numeric id travels with the message in both paths and defaults to one fixed constant.
 */
package unnamed;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.TextComponentTranslation;

public class PlayerMessages {

    private static final int messageId = -591601159;

    public static void send(EntityPlayer player, String key, Object... params) {
        send(messageId, player, key, params);
    }

    public static void send(final int id, final EntityPlayer player, final String key, final Object... params) {
        // Server branch. Only EntityPlayerMP targets get a packet, and other player types get
        // nothing.
        if (player != null && !player.field_70170_p.field_72995_K) {
            if (player instanceof EntityPlayerMP) {
                PacketHandler.network.sendTo(new TranslatedMessage(key, id, params), (EntityPlayerMP) player);
            }
        } else {
            // Reached for a null player or a client-side world.
            sendToChat(player, new TextComponentTranslation(key, params), id);
        }
    }

    private static void sendToChat(final EntityPlayer player, final TextComponentTranslation component, final int id) {
        // Repeats the caller's test, so server-side calls do nothing here.
        if (player == null || player.field_70170_p.field_72995_K) {
            try {
                Minecraft.func_71410_x().field_71456_v.func_146158_b().func_146234_a(component, id);
            } catch (Exception e) {
                // Any failure in the chat GUI is printed and swallowed.
                e.printStackTrace();
            }
        }
    }
}
