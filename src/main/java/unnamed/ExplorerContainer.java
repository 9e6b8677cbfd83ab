package unnamed;

import net.minecraft.entity.player.EntityPlayer;

import ru.nikitavov.starngelib.api.common.upgradeModule.UpgradeType;
import ru.nikitavov.starngelib.api.container.ContainerForTile;
import ru.nikitavov.starngelib.api.container.slot.SlotExpansion;
import ru.nikitavov.starngelib.api.container.slot.SlotFuel;
import ru.nikitavov.starngelib.api.container.slot.SlotOutput;
import ru.nikitavov.starngelib.api.container.slot.SlotUpgradeModule;
import ru.nikitavov.starngelib.util.itemutil.inventory.MultipleInventory;

public class ExplorerContainer extends ContainerForTile<ExplorerWorldTile> {

    public ExplorerContainer(EntityPlayer player, ExplorerWorldTile tile) {
        super(player, tile);
        MultipleInventory inventory = tile.getInventoryComponent().getMultipleInventory();
        UpgradeType[] types = tile.getUpgradeComponent().getUpgradeTypes();

        func_75146_a(new SlotFuel(inventory, index++, 11, 57, FuelTypes.darkFuel));
        func_75146_a(new SlotExpansion(inventory, index++, 62, 36));
        func_75146_a(new SlotOutput(inventory, index++, 128, 36));
        for (int i = 0; i < 3; i++) func_75146_a(new SlotUpgradeModule(inventory, index++, 179, 15 + i * 21, "borealisexpansion", tile, types));

        addInventoryPlayer(player, 11, 21, 91, 21, 11, 21, 159);
    }
}
