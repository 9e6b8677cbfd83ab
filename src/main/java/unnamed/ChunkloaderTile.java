/*
 * Keeps chunks loaded for the players whose UUIDs are read from item stacks in an 18-slot
 * inventory. It pays from an energy container of capacity 1000, which is refilled from a single
 * fuel slot. Each update tick feeds fuel to the energy component while the container is not full,
 * then runs the base tile logic. keepChunkLoaded spends one energy unit per sixty calls through
 * the saved chunkloadingTicks counter, which isRunning also reads. activate and refreshState
 * switch the block's ACTIVE property on and off.
 */
package unnamed;

import java.util.Collection;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

import lombok.Getter;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

import ru.nikitavov.starngelib.api.annotation.FieldProvide;
import ru.nikitavov.starngelib.api.block.StrangeLibProperties;
import ru.nikitavov.starngelib.api.common.energy.EnergyContainer;
import ru.nikitavov.starngelib.api.tile.TileWithInventory;
import ru.nikitavov.starngelib.core.component.EnergyComponent;
import ru.nikitavov.starngelib.util.itemutil.inventory.CommonInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.FuelInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.IExpansionItemHandler;
import ru.nikitavov.starngelib.util.reflection.TypeProvider;

public final class ChunkloaderTile extends TileWithInventory implements ExpansionTile {

    public static final int INVENTORY_SIZE = 18;
    public static final int FUEL_SIZE = 1;

    /**
     * Calls left on the energy unit already paid for; marked for saving with the tile.
     */
    @FieldProvide(type = TypeProvider.SAVE)
    private int chunkloadingTicks;

    /**
     * Exposed under the name "energy" as well as through the generated getter.
     */
    @Getter
    @FieldProvide(name = "energy")
    private final EnergyComponent energyComponent;

    private final FuelInventory fuelInventory = new FuelInventory(FUEL_SIZE, EnergyTypes.chunkType);

    /**
     * Anonymous subclass of CommonInventory; its only filter entry is added in the constructor.
     */
    private final CommonInventory itemInventory = new CommonInventory(INVENTORY_SIZE, false, false, true, true) {
    };

    /**
     * The energy component is built and assigned first. The inventories are then passed fuel first
     * and items second.
     */
    public ChunkloaderTile() {
        this.energyComponent = (EnergyComponent) this.addComponent(new EnergyComponent(
                this,
                new EnergyContainer(EnergyTypes.chunkType, 1000)
        ));
        this.inventoryComponent.initInventory(this.fuelInventory, this.itemInventory);

        // With setFilterUseAnyMeta(true) and setFilterUseNbt(false) set, the single full-filter
        // entry below is the matrix block stack with metadata 1.
        this.itemInventory.setFilterUseAnyMeta(true);
        this.itemInventory.setFilterUseNbt(false);

        this.itemInventory.addItemInFullFilter(new ItemStack(ModContent.matrixBlockRegistry, 1, 1), true);
    }

    public ChunkloaderTile(final World world, final IBlockState state) {
        this();
    }

    @Override
    protected void initCapability() {
        // Only the fuel inventory is offered through the item handler capability, and it is
        // offered on every face.
        this.addCapabilityInAllFace(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, this.fuelInventory);
    }

    @Override
    public Collection<UUID> getPlayerUuids() {
        // Collects one UUID per qualifying stack from the "uuid" key of its tag. Empty stacks and
        // stacks failing the func_77942_o check are skipped. Duplicates are kept, so two stacks
        // for one player give two entries.
        return this.itemInventory.getItems()
                .stream()
                .filter(itemStack -> !itemStack.func_190926_b() && itemStack.func_77942_o())
                .map(itemStack -> Objects.requireNonNull(itemStack.func_77978_p()).func_186857_a("uuid"))
                .collect(Collectors.toList());
    }

    @Override
    public boolean keepChunkLoaded() {
        // Trace: with the counter at 0 and energy available, one unit is drained and the counter
        // becomes 60, then drops to 59. The next 59 calls return true without draining, and the
        // call after the counter reaches 0 pays again. If nothing is drained, the call returns
        // false and the counter is left as it is.
        if (this.chunkloadingTicks <= 0) {
            if (this.energyComponent.drainEnergy(1) <= 0) {
                return false;
            }
            this.chunkloadingTicks += 60;
        }
        --this.chunkloadingTicks;
        return true;
    }

    @Override
    public void func_73660_a() {
        // Fuel is processed only while the container has room. When the component still holds
        // buffered energy, it gets an empty stack instead of the fuel slot's contents.
        if (!this.energyComponent.getEnergy().isEnergyFull()) {
            this.energyComponent.fuelHandler(this.energyComponent.hasEnergyInBuffer() ? ItemStack.field_190927_a : this.fuelInventory.getStackInSlot(0));
        }

        // The base update runs after the energy step.
        super.func_73660_a();
    }

    @Override
    public String getInventoryName() {
        return "container.personal_chunkloader.name";
    }

    @Override
    public void initInventoriesFilter() {

    }

    @Override
    protected IItemHandlerModifiable[] collectInputAndOutputInventories() {
        return new IItemHandlerModifiable[]{this.fuelInventory};
    }

    public IExpansionItemHandler getFuelInventory() {
        return this.fuelInventory;
    }

    public IExpansionItemHandler getItemInventory() {
        return this.itemInventory;
    }

    @Override
    public void activate() {
        // Sets ACTIVE to true on the current block state at this tile's position; refreshState
        // below sets it back to false.
        this.field_145850_b.func_175656_a(
                this.field_174879_c,
                this.field_145850_b.func_180495_p(this.field_174879_c).func_177226_a(
                        StrangeLibProperties.ACTIVE,
                        true
                )
        );
    }

    @Override
    public boolean isRunning() {
        // True while part of a paid sixty-call window remains.
        return this.chunkloadingTicks > 0;
    }

    @Override
    public void markChanged() {
        this.changedTile.setChanged(true);
    }

    @Override
    public void refreshState() {
        this.field_145850_b.func_175656_a(
                this.field_174879_c,
                this.field_145850_b.func_180495_p(this.field_174879_c).func_177226_a(
                        StrangeLibProperties.ACTIVE,
                        false
                )
        );
    }

    @Override
    public World getWorld() {
        return super.func_145831_w();
    }

    @Override
    public BlockPos getPos() {
        return super.func_174877_v();
    }

    @Override
    public int getLoaderTier() {
        return 2;
    }
}
