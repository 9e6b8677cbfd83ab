package unnamed;

import lombok.Generated;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

import ru.nikitavov.starngelib.api.annotation.FieldProvide;
import ru.nikitavov.starngelib.api.block.StrangeLibProperties;
import ru.nikitavov.starngelib.api.common.upgradeModule.CommonUpgradeModule;
import ru.nikitavov.starngelib.util.itemutil.inventory.CommonInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.FuelInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.UpgradeInventory;

public class ExplorerWorldTile extends EnergyTile {

    public static int MAX_PROGRESS = 200;
    public static int ENERGY_PER_ITEM = 20;

    private final FuelInventory fuelInventory;
    private final CommonInventory inputInventory, outputInventory;
    private final UpgradeInventory upgradeInventory;
    private final CapacityUpgradeModule upgradeModule = new CapacityUpgradeModule();

    @FieldProvide
    private int progress;

    private WorldVariant dimension;
    private ExplorerRecipe recipe;

    public ExplorerWorldTile() {
        fuelInventory = new FuelInventory(1, EnergyTypes.darkType);
        inputInventory = new CommonInventory(1);
        outputInventory = new CommonInventory(1);
        upgradeInventory = new UpgradeInventory("borealisexpansion", 3, this);

        energyComponent.setCanSaveToItem(true);

        inventoryComponent.initInventory(new CommonInventory[]{
                fuelInventory,
                inputInventory,
                outputInventory,
                upgradeInventory
        });
        inventoryComponent.setCanSaveToItem(false);
        upgradeComponent.initUpgrades(new CommonUpgradeModule[]{
                upgradeModule
        });
        upgradeComponent.initInventory(upgradeInventory);
    }

    public ExplorerWorldTile(World world, IBlockState state) {
        this();
    }

    @Override
    public void func_73660_a() {
        if(!field_145850_b.field_72995_K) {
            if (!energyComponent.getEnergy().isEnergyFull()) {
                energyComponent.fuelHandler(energyComponent.hasEnergyInBuffer() ? ItemStack.field_190927_a : fuelInventory.getStackInSlot(0));
            }

            int progress = this.progress;
            tickProcess();
            if (progress != this.progress) {
                changedTile.setChanged(true);
            }
            super.func_73660_a();
        }
    }

    private void tickProcess() {
        if(dimension == WorldVariant.UNKNOWN) return;
        if(energyComponent.canDrainEnergy(ENERGY_PER_ITEM) &&
            outputInventory.getStackInSlot(0).func_190926_b() &&
            ExplorerRecipes.containsStack(inputInventory.getStackInSlot(0))) {
            if(progress < MAX_PROGRESS) {
                progress++;
                IBlockState state = field_145850_b.func_180495_p(field_174879_c);

                if(!state.func_177229_b(StrangeLibProperties.ACTIVE)) {
                    field_145850_b.func_175656_a(field_174879_c, state.func_177226_a(StrangeLibProperties.ACTIVE, true));
                }

                return;
            }
            energyComponent.drainEnergy(ENERGY_PER_ITEM);
            inputInventory.getStackInSlot(0).func_190918_g(1);
            outputInventory.setStackInSlot(0, recipe.getOutput().func_77946_l());
        } else resetProgress();
    }

    private void resetProgress() {
        progress = 0;
        IBlockState state = field_145850_b.func_180495_p(field_174879_c);

        if(state.func_177229_b(StrangeLibProperties.ACTIVE)) {
            field_145850_b.func_175656_a(field_174879_c, state.func_177226_a(StrangeLibProperties.ACTIVE, false));
        }
    }

    @Override
    public String getInventoryName() {
        return "container.explorer_world.name";
    }

    @Override
    public void onLoad() {
        super.onLoad();
        dimension = WorldVariant.fromWorldId(field_145850_b.field_73011_w.func_186058_p().func_186068_a());

        if(dimension == null) {
            dimension = WorldVariant.UNKNOWN;
        } else recipe = ExplorerRecipes.getRecipe(dimension.getRegistryKey());
    }

    @Override
    public void reloadUpgrade() {
        energyComponent.setCapacity(upgradeModule.getCapacity());
    }

    @Override
    public void initInventoriesFilter() {

    }

    @Override
    protected IItemHandlerModifiable[] collectInputAndOutputInventories() {
        return new IItemHandlerModifiable[0];
    }

    @Override
    protected void initCapability() {
        addCapabilityInAllFace(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, fuelInventory);
    }

    @Generated
    public int getProgress() {
        return progress;
    }

    @Generated
    public WorldVariant getDimension() {
        return dimension;
    }
}
