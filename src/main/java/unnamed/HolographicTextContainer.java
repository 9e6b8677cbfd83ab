/*
 * Container that adds no slots itself and only exposes the text component of the holographic text
 * tile it was created with.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayer;

import ru.nikitavov.starngelib.api.container.CustomContainer;

public class HolographicTextContainer extends CustomContainer {

    protected final HolographicTextTile tile;

    public HolographicTextContainer(EntityPlayer player, HolographicTextTile tile) {
        super(player);
        this.tile = tile;
    }

    public TextComponent getText() {
        return tile.getTextComponent();
    }

}
