package unnamed;

import net.minecraft.entity.player.EntityPlayer;

import ru.nikitavov.starngelib.api.common.upgradeModule.UpgradeType;
import ru.nikitavov.starngelib.api.container.ContainerForTile;
import ru.nikitavov.starngelib.api.container.slot.SlotExpansion;
import ru.nikitavov.starngelib.api.container.slot.SlotFuel;
import ru.nikitavov.starngelib.api.container.slot.SlotOutput;
import ru.nikitavov.starngelib.api.container.slot.SlotUpgradeModule;
import ru.nikitavov.starngelib.util.itemutil.inventory.MultipleInventory;

public class WitherSpawnerContainer extends ContainerForTile<TileWitherSpawner> {

    public WitherSpawnerContainer(EntityPlayer player, TileWitherSpawner tile) {
        super(player, tile);
        MultipleInventory inventory = tile.getInventoryComponent().getMultipleInventory();
        UpgradeType[] types = tile.getUpgradeComponent().getUpgradeTypes();

        func_75146_a(new SlotFuel(inventory, index++, 11, 57, FuelTypes.darkFuel));
        for (int i = 0; i < 3; i++) func_75146_a(new SlotExpansion(inventory, index++, 44 + i * 18, 17));
        for (int i = 0; i < 3; i++) func_75146_a(new SlotExpansion(inventory, index++, 44 + i * 18, 35));
        func_75146_a(new SlotExpansion(inventory, index++, 62, 53));
        for (int i = 0; i < 3; i++) func_75146_a(new SlotOutput(inventory, index++, 140, 17 + i * 18));
        for (int i = 0; i < 3; i++) func_75146_a(new SlotUpgradeModule(inventory, index++, 179, 15 + i * 21, "borealisexpansion", tile, types));

        addInventoryPlayer(player, 11, 21, 91, 21, 11, 21, 159);
    }
}
