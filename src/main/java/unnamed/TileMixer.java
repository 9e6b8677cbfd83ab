package unnamed;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ITickable;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

import lombok.Getter;
import ru.nikitavov.starngelib.api.annotation.FieldProvide;
import ru.nikitavov.starngelib.util.itemutil.RecipeHelper;
import ru.nikitavov.starngelib.util.itemutil.inventory.CommonInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.FuelInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.MultipleInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.UpgradeInventory;
import ru.nikitavov.starngelib.util.reflection.TypeProvider;

public class TileMixer extends EnergyTile implements ITickable {

    private final FuelInventory fuelInventory = new FuelInventory(1, EnergyTypes.darkType);
    private final CommonInventory leftInventory = new CommonInventory(1, true, false, true, true);
    private final CommonInventory rightInventory = new CommonInventory(1, true, false, true, true);
    private final CommonInventory outputInventory = new CommonInventory(1, false, true, false, true);
    private final UpgradeInventory upgradeInventory = new UpgradeInventory("borealisexpansion", 3, this);
    private final MultipleInventory inputAndOutput = new MultipleInventory(leftInventory, rightInventory, outputInventory);
    private final EnergyCapacityModule capacityModule = new EnergyCapacityModule();

    @FieldProvide
    @Getter
    private int progress;
    @FieldProvide(type = TypeProvider.SYNCING)
    @Getter
    private int maxProgress;

    public TileMixer() {
        upgradeComponent.initUpgrades(capacityModule);
        upgradeComponent.initInventory(upgradeInventory);
        inventoryComponent.initInventory(fuelInventory, leftInventory, rightInventory, outputInventory, upgradeInventory);
    }

    public TileMixer(World world, IBlockState state) {
        this();
    }

    @Override
    public void func_73660_a() {
        if (field_145850_b.field_72995_K) return;

        if (!energyComponent.getEnergy().isEnergyFull()) {
            energyComponent.fuelHandler(energyComponent.hasEnergyInBuffer() ? ItemStack.field_190927_a : fuelInventory.getStackInSlot(0));
        }

        int oldProgress = progress, oldMax = maxProgress;
        tickMix();
        if (oldProgress != progress || oldMax != maxProgress) changedTile.setChanged(true);

        super.func_73660_a();
    }

    private void tickMix() {
        ItemStack left = leftInventory.getStackInSlot(0);
        ItemStack right = rightInventory.getStackInSlot(0);
        RecipeMixer recipe = left.func_190926_b() || right.func_190926_b() ? null : MixerRecipeRegistry.find(left, right);

        if (recipe == null || !recipe.matches(left, right) || !energyComponent.canDrainEnergy(recipe.getPower())
                || !RecipeHelper.canMergeItemStack(recipe.getOutput(), outputInventory.getStackInSlot(0))) {
            progress = 0;
            maxProgress = 0;
            setActiveState(true);
            return;
        }

        maxProgress = recipe.getTime();
        if (progress < maxProgress) {
            progress++;
            IBlockState state = field_145850_b.func_180495_p(field_174879_c);
            if (!state.func_177229_b(ru.nikitavov.starngelib.api.block.StrangeLibProperties.ACTIVE)) {
                field_145850_b.func_175656_a(field_174879_c, state.func_177226_a(ru.nikitavov.starngelib.api.block.StrangeLibProperties.ACTIVE, true));
            }
            return;
        }

        energyComponent.drainEnergy(recipe.getPower());
        if (recipe.matchAndConsume(left, right, true)) {
            outputInventory.setStackInSlot(0, RecipeHelper.mergeItemStack(recipe.getOutput(), outputInventory.getStackInSlot(0)));
        }
        progress = 0;
    }

    @Override
    public void reloadUpgrade() {
        energyComponent.setCapacity(capacityModule.getCapacity());
    }

    @Override
    public String getInventoryName() {
        return "container.mixer.name";
    }

    @Override
    protected IItemHandlerModifiable[] collectInputAndOutputInventories() {
        return new IItemHandlerModifiable[]{leftInventory, rightInventory, outputInventory};
    }

    @Override
    protected void initCapability() {
        addCapabilityInAllFace(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, inputAndOutput);
    }
}
