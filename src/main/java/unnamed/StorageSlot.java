package unnamed;

import net.minecraftforge.items.SlotItemHandler;

import ru.nikitavov.starngelib.util.itemutil.inventory.CommonInventory;

public class StorageSlot extends SlotItemHandler {

    private final SortedItemStorage storage;

    public StorageSlot(SortedItemStorage storage, CommonInventory inventory, int index, int xPosition, int yPosition) {
        super(inventory, index, xPosition, yPosition);
        this.storage = storage;
    }
}
