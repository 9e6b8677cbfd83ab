package unnamed;

import net.minecraft.block.state.IBlockState;
import net.minecraft.world.World;
import net.minecraftforge.items.IItemHandlerModifiable;

import ru.nikitavov.starngelib.api.tile.TileWithInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.CommonInventory;

public class TileSkyboxCustomiser extends TileWithInventory {
    private final CommonInventory inventory = new CommonInventory(1) {
      //ONLY ONE SLOT ITEM
    };

    public TileSkyboxCustomiser() {
        inventoryComponent.initInventory(inventory);
    }

    public TileSkyboxCustomiser(World world, IBlockState state) {
        this();
    }

    @Override
    public String getInventoryName() {
        return "container.skybox_customiser.name";
    }

    @Override
    public void initInventoriesFilter() {
    }

    @Override
    protected void initCapability() {
    }

    @Override
    protected IItemHandlerModifiable[] collectInputAndOutputInventories() {
        return new IItemHandlerModifiable[0];
    }
}
