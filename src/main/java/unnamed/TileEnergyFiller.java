package unnamed;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ITickable;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

import lombok.Getter;
import ru.nikitavov.starngelib.api.annotation.FieldProvide;
import ru.nikitavov.starngelib.util.itemutil.inventory.CustomFunctionInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.FuelInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.UpgradeInventory;
import su.selleria.borealisexpansion.util.interfaces.IChargeable;

public class TileEnergyFiller extends EnergyTile implements ITickable {

    public static final int MAX_PROGRESS = 20;
    public static final int ENERGY_PER_CHARGE = 1000;

    private final FuelInventory fuelInventory = new FuelInventory(1, EnergyTypes.darkType);
    private final CustomFunctionInventory chargeInventory = new CustomFunctionInventory(1, true, false, true, true);
    private final UpgradeInventory upgradeInventory = new UpgradeInventory("borealisexpansion", 3, this);
    private final EnergyCapacityModule capacityModule = new EnergyCapacityModule();

    @FieldProvide
    @Getter
    private int progress;

    public TileEnergyFiller() {
        chargeInventory.setFilterFunction((insert, slot, stack) -> !insert || stack.func_77973_b() instanceof IChargeable);
        upgradeComponent.initUpgrades(capacityModule);
        upgradeComponent.initInventory(upgradeInventory);
        inventoryComponent.initInventory(fuelInventory, chargeInventory, upgradeInventory);
    }

    public TileEnergyFiller(World world, IBlockState state) {
        this();
    }

    @Override
    public void func_73660_a() {
        if (field_145850_b.field_72995_K) return;

        if (!energyComponent.getEnergy().isEnergyFull()) {
            energyComponent.fuelHandler(energyComponent.hasEnergyInBuffer() ? ItemStack.field_190927_a : fuelInventory.getStackInSlot(0));
        }

        int old = progress;
        tickCharge();
        if (old != progress) changedTile.setChanged(true);

        super.func_73660_a();
    }

    private void tickCharge() {
        ItemStack stack = chargeInventory.getStackInSlot(0);
        if (stack.func_190926_b() || !(stack.func_77973_b() instanceof IChargeable)
                || !((IChargeable) stack.func_77973_b()).hasCharge(stack) || !energyComponent.canDrainEnergy(ENERGY_PER_CHARGE)) {
            progress = 0;
            setActiveState(true);
            return;
        }

        if (progress < MAX_PROGRESS) {
            progress++;
            return;
        }

        energyComponent.drainEnergy(ENERGY_PER_CHARGE);
        ((IChargeable) stack.func_77973_b()).drain(stack, ENERGY_PER_CHARGE);
        chargeInventory.setStackInSlot(0, stack);
        progress = 0;
    }

    @Override
    public void reloadUpgrade() {
        energyComponent.setCapacity(capacityModule.getCapacity());
    }

    @Override
    public String getInventoryName() {
        return "container.energy_filler.name";
    }

    @Override
    protected IItemHandlerModifiable[] collectInputAndOutputInventories() {
        return new IItemHandlerModifiable[]{fuelInventory, chargeInventory};
    }

    @Override
    protected void initCapability() {
        addCapabilityInAllFace(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, fuelInventory);
    }
}
