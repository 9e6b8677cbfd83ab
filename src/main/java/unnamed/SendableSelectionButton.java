/*
 * Client-only textured button whose sendSelection only closes the inherited selection when one is
 * set, sending nothing itself.
 */
package unnamed;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class SendableSelectionButton extends TexturedButton {
    public SendableSelectionButton(int id, ResourceLocation textPositions, int posX, int posY) {
        super(id, textPositions, posX, posY);
    }

    @Override
    public void sendSelection() {
        if (this.selection != null) this.selection.close();
    }
}
