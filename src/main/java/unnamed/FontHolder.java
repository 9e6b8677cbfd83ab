/*
 * Returns the font renderer held statically by the tconstruct client proxy.
 */
package unnamed;

import net.minecraft.client.gui.FontRenderer;

import slimeknights.tconstruct.common.ClientProxy;

public class FontHolder {
    public static FontRenderer getFontRenderer(){
        return ClientProxy.fontRenderer;
    }

}
