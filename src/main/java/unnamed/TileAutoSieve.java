package unnamed;

import java.util.List;

import lombok.Getter;

import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

import ru.nikitavov.starngelib.api.annotation.FieldProvide;
import ru.nikitavov.starngelib.api.common.energy.EnergyContainer;
import ru.nikitavov.starngelib.api.tile.TileWithUpgrade;
import ru.nikitavov.starngelib.core.component.EnergyComponent;
import ru.nikitavov.starngelib.util.chat.BlockFacing;
import ru.nikitavov.starngelib.util.itemutil.inventory.CommonInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.CustomFunctionInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.FuelInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.UpgradeInventory;

import su.selleria.borealisexpansion.tile.machine.TileBlockEntityAutoSieve;

public final class TileAutoSieve extends TileWithUpgrade
{

    private static final int SIEVE_TIME = 13;
    private static final int TICKS_PER_SECOND = 20;
    public static boolean darkEnergyBonus;
    public static int darkMatterBonus;
    public static float netherMatterBonus;
    public static float enderMatterBonus;

    private static final BlockFacing[] sideFacings = new BlockFacing[]
            {
                    BlockFacing.LEFT, BlockFacing.RIGHT, BlockFacing.FRONT, BlockFacing.BACK
            };

    @FieldProvide
    private int textureOrd = AutoSieve.Upgrade.DEFAULT.ordinal();

    private final FuelInventory fuelInventory = new FuelInventory(1, EnergyTypes.darkType);

    private final CustomFunctionInventory inputInventory = new CustomFunctionInventory(1, true, false, true, true);
    private final CustomFunctionInventory meshInventory = new CustomFunctionInventory(1, true, false, true, true)
    {
        @Override
        public void onContentsChanged(int slot)
        {
            super.onContentsChanged(slot);
            if (slot == 0 && FMLCommonHandler.instance().getEffectiveSide().isServer())
            {
                ItemStack stackInSlot = getStackInSlot(0);
                TileAutoSieve.this.sieveLevel = stackInSlot.func_190926_b() ? -1 : stackInSlot.func_77960_j();
                TileAutoSieve.this.changedTile.setChanged(true);
            }
        }
    };
    private final CommonInventory outputInventory = new CommonInventory(1, false, false, false, false);
    private final CommonInventory residueInventory = new CommonInventory(15, false, true, false, true);
    private final CommonInventory storageInventory = new CommonInventory(15, false, false, false, false);

    @Getter
    @FieldProvide(name = "energy")
    private final EnergyComponent energyComponent;

    @Getter
    @FieldProvide
    private float progress;
    public String placer;
    @Getter
    @FieldProvide
    private double lastPlacerModifier = 1;
    @FieldProvide
    public int sieveLevel = -1;

    @Override
    public void readFromNBT(NBTTagCompound compound, boolean clientSide)
    {
        super.readFromNBT(compound, clientSide);
        if (compound.func_150297_b("placedBy", 8))
        {
            this.placer = compound.func_74779_i("placedBy");
        }
    }

    @Override
    public NBTTagCompound writeToNBT(NBTTagCompound compound, boolean clientSide)
    {
        super.writeToNBT(compound, clientSide);
        if (this.placer != null)
        {
            compound.func_74778_a("placedBy", this.placer);
        }
        return compound;
    }

    public TileAutoSieve()
    {
        super();
        inputInventory.setFilterFunction((isEnabled, slot, stack) -> !isEnabled ||
                ExpansionMod.exNihiloProxy.isSiftable(stack));
        meshInventory.setFilterFunction((isEnabled, slot, stack) -> !isEnabled ||
                ExpansionMod.exNihiloProxy.isMesh(stack));
        meshInventory.setSlotLimit(1);
        energyComponent = addComponent(new EnergyComponent(this, new EnergyContainer(EnergyTypes.darkType, 1000)));

        upgradeComponent.initUpgrades();
        UpgradeInventory upgradeInventory = new UpgradeInventory("borealisexpansion", 0, this);
        upgradeComponent.initInventory(upgradeInventory);
        inventoryComponent.initInventory(fuelInventory, inputInventory, meshInventory,
                outputInventory, residueInventory, storageInventory, upgradeInventory);
    }

    public TileAutoSieve(World world, IBlockState state)
    {
        this();
    }

    @Override
    public void onLoad()
    {
        super.onLoad();
        updateTexture();
    }

    public void updateTexture()
    {
        this.textureOrd = field_145850_b.func_180495_p(field_174879_c).
                func_177229_b(AutoSieve.TEXTURE).ordinal();
        changedTile.setChanged(true);
    }

    public AutoSieve.Upgrade getTextureType()
    {
        return AutoSieve.Upgrade.values()[textureOrd];
    }

    @Override
    public String getInventoryName()
    {
        return "container.autosieve.name";
    }

    private void resetProgress()
    {
        progress = 0f;
    }

    @Override
    public void func_73660_a()
    {
        if (!field_145850_b.field_72995_K)
        {
            if (!energyComponent.getEnergy().isEnergyFull())
                energyComponent.fuelHandler(energyComponent.hasEnergyInBuffer() ? ItemStack.field_190927_a : fuelInventory.getStackInSlot(0));
            sift();
        }
        super.func_73660_a();
    }

    // Takes one block from the input onto the mesh and sifts it while the fuel's energy lasts into the outputs.
    private void sift()
    {
        if (!hasMesh())
            return;
        if (!hasOutput())
        {
            if (inputInventory.getStackInSlot(0).func_190926_b())
                return;
            outputInventory.setStackInSlot(0, inputInventory.getStackInSlot(0).func_77979_a(1));
            changedTile.setChanged(true);
        }
        AutoSieve.Upgrade upgrade = getTextureType();
        int cost = DefaultValues.creatingEnergyPerTick - (upgrade == AutoSieve.Upgrade.DARK_MATTER ? darkMatterBonus : 0);
        if (progress < 1f && energyComponent.canDrainEnergy(cost))
        {
            energyComponent.drainEnergy(cost);
            progress += (upgrade == AutoSieve.Upgrade.ENDER_MATTER ? 1 + enderMatterBonus : 1f) / (SIEVE_TIME * TICKS_PER_SECOND);
            changedTile.setChanged(true);
        }
        if (progress < 1f)
            return;
        List<ItemStack> drops = ExpansionMod.exNihiloProxy.getSieveDrops(getMeshStack(), getOutputStack(), field_145850_b.field_73012_v, false);
        if (!canInsertAll(drops))
            return;
        for (ItemStack drop : drops)
            residueInventory.insertItem(drop, false, true);
        outputInventory.setStackInSlot(0, ItemStack.field_190927_a);
        resetProgress();
    }

    private boolean canInsertAll(List<ItemStack> drops)
    {
        CommonInventory copy = new CommonInventory(residueInventory.getSlots());
        for (int i = 0; i < residueInventory.getSlots(); i++)
            copy.setStackInSlot(i, residueInventory.getStackInSlot(i).func_77946_l());
        for (ItemStack drop : drops)
            if (!copy.insertItem(drop, false, true))
                return false;
        return true;
    }

    @Override
    public void initInventoriesFilter()
    {
    }

    @Override
    public void reloadUpgrade()
    {
    }

    @Override
    protected void initCapability()
    {
        addCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, BlockFacing.TOP, inputInventory);
        addCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, BlockFacing.BOTTOM, residueInventory);
        for (BlockFacing blockFacing : sideFacings)
            addCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, blockFacing, fuelInventory);
    }

    @Override
    protected IItemHandlerModifiable[] collectInputAndOutputInventories()
    {
        return new IItemHandlerModifiable[]{inputInventory, meshInventory, outputInventory, residueInventory};
    }

    public ItemStack getMeshStack()
    {
        return meshInventory.getStackInSlot(0);
    }

    public ItemStack getOutputStack()
    {
        return outputInventory.getStackInSlot(0);
    }

    public boolean hasMesh()
    {
        return !getMeshStack().func_190926_b();
    }

    public boolean hasOutput()
    {
        return !getOutputStack().func_190926_b();
    }

    public static void syncConfig(Configuration configuration)
    {
        String category = "SIEVE_CATEGORY_COMMON";
        darkEnergyBonus = configuration.getBoolean("DARK_ENERGY_BONUS", "SIEVE_CATEGORY_COMMON", true,
                "If true, Dark energy sieve will produce fish with Luck of the Sea mesh, other sieve types won't. false = reversed");
        darkMatterBonus = configuration.getInt("DARK_MATTER_BONUS", "SIEVE_CATEGORY_COMMON", 5, 0, 1000,
                "DCE cost discount for Dark matter sieve");
        netherMatterBonus = configuration.getFloat("NETHER_MATTER_BONUS", "SIEVE_CATEGORY_COMMON", 0.05f, 0f, 100f,
                "Drop fine reduce for Nether matter sieve. Actual drop fine chance = DRIP_FINE - NETHER_MATTER_BONUS");
        enderMatterBonus = configuration.getFloat("ENDER_MATTER_BONUS", "SIEVE_CATEGORY_COMMON", 0.05f, 0f, 100f,
                "Additional speed modifier. Actual speed = speed * (1 + ENDER_MATTER_BONUS). Default boost is 5%");
    }

    private static TileBlockEntityAutoSieve.PlayerData createPlayerData(String placer)
    {
        return new TileBlockEntityAutoSieve.PlayerData(null, System.currentTimeMillis());
    }

    @GameRegistry.ObjectHolder("exnihilocreatio")
    public static class ExNihiloItems
    {
        public static final Item ITEM_MESH = null;
        public static final Enchantment SIEVE_EFFICIENCY = null;
    }
}
