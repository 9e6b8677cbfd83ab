package unnamed;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ITickable;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

import lombok.Getter;
import ru.nikitavov.starngelib.api.annotation.FieldProvide;
import ru.nikitavov.starngelib.util.itemutil.RecipeHelper;
import ru.nikitavov.starngelib.util.itemutil.inventory.CommonInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.FuelInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.UpgradeInventory;
import su.selleria.borealisexpansion.util.interfaces.IStackProvider;

public class ParticleCollectorTile extends EnergyTile implements ITickable {

    public static int processPerSec = 1;
    public static int boostProcess = 1;
    public static int secOnCreate = 360;
    public static int energyPerSec = 15;

    private final FuelInventory fuelInventory = new FuelInventory(1, EnergyTypes.darkType);
    private final CommonInventory outputInventory = new CommonInventory(1, false, true, false, true);
    private final UpgradeInventory upgradeInventory = new UpgradeInventory("borealisexpansion", 3, this);
    private final EnergyCapacityModule capacityModule = new EnergyCapacityModule();
    private final Set<ModelTile> boosters = new HashSet<>();

    private ItemStack stack = ItemStack.field_190927_a;
    @Getter
    private final IStackProvider inputHolder = this::getProduct;
    @FieldProvide
    @Getter
    private int progress;
    private int ticks;

    public ParticleCollectorTile() {
        upgradeComponent.initUpgrades(capacityModule);
        upgradeComponent.initInventory(upgradeInventory);
        inventoryComponent.initInventory(fuelInventory, outputInventory, upgradeInventory);
    }

    public ParticleCollectorTile(World world, IBlockState state) {
        this();
    }

    public ItemStack getStack() {
        return stack;
    }

    public void setStack(ItemStack stack) {
        this.stack = stack.func_77946_l();
        this.stack.func_190920_e(1);
        progress = 0;
        changedTile.setChanged(true);
    }

    public ItemStack getStoredStack() {
        ItemStack stored = stack;
        stack = ItemStack.field_190927_a;
        progress = 0;
        changedTile.setChanged(true);
        return stored;
    }

    public WorldVariant getWorldType() {
        if (!stack.func_190926_b()) return WorldVariant.fromMeta(stack.func_77960_j());
        return field_145850_b == null ? WorldVariant.EMPTY : WorldVariant.fromWorldId(field_145850_b.field_73011_w.getDimension());
    }

    private ItemStack getProduct() {
        Expansion expansion = ExpansionRegistry.getExpansion(getWorldType());
        return expansion == null ? ItemStack.field_190927_a : expansion.getStack();
    }

    public boolean isDisabled() {
        return getProduct().func_190926_b();
    }

    public boolean isSkyOpen() {
        return field_145850_b.func_175678_i(field_174879_c.func_177984_a());
    }

    public boolean shouldSeeSky() {
        return getWorldType().getShouldSeeSky();
    }

    public void link(ModelTile booster) {
        boosters.add(booster);
    }

    public void unlink(ModelTile booster) {
        boosters.remove(booster);
    }

    @Override
    public void func_73660_a() {
        if (field_145850_b.field_72995_K) return;

        if (!energyComponent.getEnergy().isEnergyFull()) {
            energyComponent.fuelHandler(energyComponent.hasEnergyInBuffer() ? ItemStack.field_190927_a : fuelInventory.getStackInSlot(0));
        }

        if (++ticks >= 20) {
            ticks = 0;
            int old = progress;
            tickSecond();
            if (old != progress) changedTile.setChanged(true);
        }

        super.func_73660_a();
    }

    private void tickSecond() {
        if (isDisabled() || isSkyOpen() != shouldSeeSky() || !energyComponent.canDrainEnergy(energyPerSec)
                || !RecipeHelper.canMergeItemStack(getProduct(), outputInventory.getStackInSlot(0))) {
            progress = 0;
            setActiveState(true);
            return;
        }

        energyComponent.drainEnergy(energyPerSec);
        boosters.removeIf(booster -> booster.func_145837_r() || booster.getController() != this);
        progress += processPerSec + boostProcess * boosters.size();

        IBlockState state = field_145850_b.func_180495_p(field_174879_c);
        if (!state.func_177229_b(ru.nikitavov.starngelib.api.block.StrangeLibProperties.ACTIVE)) {
            field_145850_b.func_175656_a(field_174879_c, state.func_177226_a(ru.nikitavov.starngelib.api.block.StrangeLibProperties.ACTIVE, true));
        }

        if (progress >= secOnCreate) {
            outputInventory.setStackInSlot(0, RecipeHelper.mergeItemStack(getProduct().func_77946_l(), outputInventory.getStackInSlot(0)));
            progress = 0;
        }
    }

    @Override
    public void readFromNBT(NBTTagCompound compound, boolean clientSide) {
        super.readFromNBT(compound, clientSide);
        stack = compound.func_150297_b("stored", 10) ? new ItemStack(compound.func_74775_l("stored")) : ItemStack.field_190927_a;
    }

    @Override
    public NBTTagCompound writeToNBT(NBTTagCompound compound, boolean clientSide) {
        super.writeToNBT(compound, clientSide);
        if (!stack.func_190926_b()) {
            compound.func_74782_a("stored", stack.func_77955_b(new NBTTagCompound()));
        }
        return compound;
    }

    @Override
    public void reloadUpgrade() {
        energyComponent.setCapacity(capacityModule.getCapacity());
    }

    @Override
    public String getInventoryName() {
        return "container.particlecollector.name";
    }

    @Override
    protected IItemHandlerModifiable[] collectInputAndOutputInventories() {
        return new IItemHandlerModifiable[]{outputInventory};
    }

    @Override
    protected void initCapability() {
        addCapabilityInAllFace(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, outputInventory);
    }
}
