// Stand-in for Tinkers' Construct: client proxy holding the font renderer it sets up on the client.
package slimeknights.tconstruct.common;

import net.minecraft.client.gui.FontRenderer;

public class ClientProxy {
    public static FontRenderer fontRenderer;
}
