package unnamed;

import net.minecraft.entity.player.EntityPlayer;

import ru.nikitavov.starngelib.api.container.CustomContainer;

public class HolographicTextContainer extends CustomContainer {

    protected final TileHolographicText tile;

    public HolographicTextContainer(EntityPlayer player, TileHolographicText tile) {
        super(player);
        this.tile = tile;
    }

}
