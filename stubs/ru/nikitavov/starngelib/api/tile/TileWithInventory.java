// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: component tile with inventories.
package ru.nikitavov.starngelib.api.tile;

import net.minecraftforge.items.IItemHandlerModifiable;

import ru.nikitavov.starngelib.core.component.InventoryComponent;
import ru.nikitavov.starngelib.util.itemutil.inventory.MultipleInventory;

/**
 * Subclasses give their inventories to inventoryComponent.initInventory(...) in the constructor.
 * Before the first use: initInventoriesFilter(), then inventoryInputAndOutput (the combined view of
 * collectInputAndOutputInventories(), for automation), then initCapability().
 */
public class TileWithInventory extends TileWithComponent {
    protected final InventoryComponent inventoryComponent = addComponent(new InventoryComponent(this));
    protected IItemHandlerModifiable inventoryInputAndOutput = new MultipleInventory();

    public TileWithInventory() {
    }

    public InventoryComponent getInventoryComponent() {
        return inventoryComponent;
    }

    /** Translation key of the GUI title. */
    public String getInventoryName() {
        return "container." + getClass().getSimpleName().toLowerCase() + ".name";
    }

    public void initInventoriesFilter() {
    }

    protected IItemHandlerModifiable[] collectInputAndOutputInventories() {
        return new IItemHandlerModifiable[0];
    }

    @Override
    protected void initialize() {
        initInventoriesFilter();
        inventoryInputAndOutput = new MultipleInventory(collectInputAndOutputInventories());
        super.initialize();
    }
}
