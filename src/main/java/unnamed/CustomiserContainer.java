package unnamed;

import net.minecraft.entity.player.EntityPlayer;

import ru.nikitavov.starngelib.api.container.ContainerForTile;
import ru.nikitavov.starngelib.api.container.slot.SlotExpansion;

public class CustomiserContainer extends ContainerForTile<TileSkyboxCustomiser> {

    public CustomiserContainer(EntityPlayer player, TileSkyboxCustomiser tile) {
        super(player, tile);
        func_75146_a(new SlotExpansion(tile.getInventoryComponent().getMultipleInventory(), index++, 95, 30));
        addInventoryPlayer(player, 23, 18, 70, 18, 23, 18, 128);
    }
}
