package unnamed;

import com.google.common.base.Predicates;

import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergyEmitter;
import ic2.api.energy.tile.IEnergySink;

import java.util.Arrays;
import java.util.List;

import lombok.Generated;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Optional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.wrapper.EmptyHandler;

import org.jetbrains.annotations.NotNull;

import ru.nikitavov.starngelib.api.block.StrangeLibProperties;
import ru.nikitavov.starngelib.api.tile.TileWithInventory;
import ru.nikitavov.starngelib.util.chat.BlockFacing;
import ru.nikitavov.starngelib.util.itemutil.inventory.CommonInventory;

import su.selleria.borealisexpansion.system.stat.base.config.StatConfig;
import su.selleria.borealisexpansion.system.stat.base.implementation.StatUpgradeStorage;
import su.selleria.borealisexpansion.system.stat.furnace.FurnaceStatType;
import su.selleria.borealisexpansion.system.stat.furnace.FurnaceStats;
import su.selleria.borealisexpansion.system.stat.furnace.FurnaceUpgrade;

import vazkii.botania.api.mana.spark.ISparkAttachable;
import vazkii.botania.api.mana.spark.ISparkEntity;

@Optional.InterfaceList({
        @Optional.Interface(modid = "botania", iface = "vazkii.botania.api.mana.spark.ISparkAttachable"),
        @Optional.Interface(modid = "ic2", iface = "ic2.api.energy.tile.IEnergySink", striprefs = true)})
public abstract class StatFurnaceTile extends TileWithInventory implements StatTile, IEnergySink, ISparkAttachable {


    public static final double MAX_ENERGY = Math.pow(2, 52);
    public static final long MAX_MANA = 9007199254740992L;
    public static final int SLOT_COUNT = 9;
    public static final boolean NO_BOTANIA = !Loader.isModLoaded("botania"),
                                IC2_LOADED = Loader.isModLoaded("ic2");
    private final StatUpgradeStorage<FurnaceStatType, FurnaceUpgrade> statHolder = createStatHolder();
    private final CommonInventory inputInventory = new CommonInventory(SLOT_COUNT, true, false, true, true) {
        @Override
        public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
            ItemStack rest = super.insertItem(slot, stack, simulate);
            int room = Math.min(rest.func_190916_E(), statHolder.getStatValue(FurnaceStatType.OVERFLOW_SLOT_SIZE) - slotValues[slot]);
            if (room <= 0 || !ItemHandlerHelper.canItemStacksStack(getStackInSlot(slot), rest)
                    || slotValues[slot] > 0 && !ItemHandlerHelper.canItemStacksStack(slotStacks[slot], rest)) return rest;
            if (!simulate) {
                slotValues[slot] += room;
                slotStacks[slot] = ItemHandlerHelper.copyStackWithSize(rest, 1);
            }
            return ItemHandlerHelper.copyStackWithSize(rest, rest.func_190916_E() - room);
        }
    };
    private final CommonInventory outputInventory = new CommonInventory(SLOT_COUNT, false, true, false, true) {};
    private final IFluidHandler fluidHandler = new ManaFluidHandler(this);
    private final ItemStack[] slotStacks = new ItemStack[SLOT_COUNT];
    private final int[] slotValues = new int[SLOT_COUNT];
    private int level;
    private double energyStored;
    private int ticks;
    private long mana;
    private int speed, rate;
    private boolean enabled;
    private int variant;
    private boolean addedToEnet;
    @lombok.Getter
    private int energyUse, manaUse;

    protected abstract AuctionListingView getConfig();

    protected abstract StatConfig<FurnaceStatType, FurnaceUpgrade> getStatConfig();

    @NotNull
    protected FurnaceStatHolder createStatHolder() {
        return new FurnaceStatHolder();
    }

    public StatFurnaceTile() {
        inputInventory.setSaveItems(true);
        outputInventory.setSaveItems(true);

        inventoryComponent.initInventory(new CommonInventory[]{inputInventory, outputInventory});

        Arrays.fill(slotStacks, ItemStack.field_190927_a);
    }

    public StatFurnaceTile(World world, IBlockState state) {
        this();
        if(!world.field_72995_K) {
            statHolder.recalculateLevel();
        }
    }

    @Override
    protected void initCapability() {
        if(NO_BOTANIA) {
            addCapabilityInAllFace(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, fluidHandler);
        }
        addCapabilityInAllFace(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, inputInventory);
        addCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, BlockFacing.BOTTOM, outputInventory);

        if (field_145850_b.field_72995_K) {
            addCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, BlockFacing.BACK, EmptyHandler.INSTANCE);

        } else {
            addCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, BlockFacing.BACK, statHolder.getExposedHandler());
        }

    }

    @Override
    public void initInventoriesFilter() {
        inputInventory.addItemsInFullFilter(getConfig().getItems(), true);
    }

    @Override
    public void func_73660_a() {
        super.func_73660_a();

        if (field_145850_b.field_72995_K) {
            return;
        }

        updateServer();
    }

    private void updateServer() {
        final AuctionListingView config = getConfig();
        level = config.calculateTaxDouble(energyStored, config.getPageCount());
        rate = config.calculateTaxLong(mana, config.getPageCount());
        speed = statHolder.getStatValue(FurnaceStatType.SPEED) * (100 + config.priceFor(level)) / 100;

        boolean working = false;
        int slot = findWork(config);
        if (slot >= 0 && speed > 0) {
            working = true;
            ticks += speed;
            while (ticks >= 100 && slot >= 0) {
                ticks -= 100;
                process(config, slot);
                slot = findWork(config);
            }
            if (slot < 0) ticks = 0;
            func_70296_d();
        } else if (ticks != 0) {
            ticks = 0;
        }
        energyUse = working ? config.lookupCount(level) * Math.max(0, 100 - statHolder.getStatValue(FurnaceStatType.ENERGY_EFFICIENCY)) / 100 : 0;
        manaUse = working ? config.lookupCount(rate) * Math.max(0, 100 - statHolder.getStatValue(FurnaceStatType.MANA_EFFICIENCY)) / 100 : 0;
        energyStored = Math.max(0, energyStored - energyUse);
        mana = Math.max(0, mana - manaUse);
        if (statHolder.getStatValue(FurnaceStatType.AUTO_OUT) > 0) pushOut();

        if (working != enabled) {
            enabled = working;
            IBlockState state = field_145850_b.func_180495_p(field_174879_c);
            if (state.func_177227_a().contains(StrangeLibProperties.ACTIVE)) {
                field_145850_b.func_175656_a(field_174879_c, state.func_177226_a(StrangeLibProperties.ACTIVE, working));
            }
        }
    }

    private int findWork(AuctionListingView config) {
        for (int i = 0; i < SLOT_COUNT; i++) {
            refill(i);
            ItemStack input = inputInventory.getStackInSlot(i);
            if (input.func_190926_b()) continue;
            ItemStack output = config.outputOf(input);
            if (!output.func_190926_b() && outputInventory.insertItem(withMultiplier(output, 0), true, true)) return i;
        }
        return -1;
    }

    private void process(AuctionListingView config, int slot) {
        ItemStack input = inputInventory.getStackInSlot(slot);
        ItemStack output = config.outputOf(input);
        int chance = statHolder.getStatValue(FurnaceStatType.OUTPUT_MULTIPLIER) + config.priceFor(rate);
        int multiplier = 1 + chance / 100 + (field_145850_b.field_73012_v.nextInt(100) < chance % 100 ? 1 : 0);
        ItemStack result = withMultiplier(output, multiplier - 1);
        if (!outputInventory.insertItem(result, true, true)) result = withMultiplier(output, 0);
        outputInventory.insertItem(result, false, true);
        input.func_190918_g(1);
        inputInventory.setStackInSlot(slot, input.func_190926_b() ? ItemStack.field_190927_a : input);
    }

    private void refill(int slot) {
        ItemStack input = inputInventory.getStackInSlot(slot);
        int move = Math.min(slotValues[slot], slotStacks[slot].func_77976_d() - input.func_190916_E());
        if (move <= 0 || !input.func_190926_b() && !ItemHandlerHelper.canItemStacksStack(input, slotStacks[slot])) return;
        inputInventory.setStackInSlot(slot, ItemHandlerHelper.copyStackWithSize(slotStacks[slot], input.func_190916_E() + move));
        slotValues[slot] -= move;
    }

    private void pushOut() {
        TileEntity below = field_145850_b.func_175625_s(field_174879_c.func_177977_b());
        IItemHandler target = below == null ? null : below.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP);
        for (int i = 0; target != null && i < SLOT_COUNT; i++) {
            ItemStack rest = outputInventory.getStackInSlot(i);
            for (int j = 0; j < target.getSlots() && !rest.func_190926_b(); j++) rest = target.insertItem(j, rest, false);
            outputInventory.setStackInSlot(i, rest);
        }
    }

    private static ItemStack withMultiplier(ItemStack output, int extra) {
        ItemStack result = output.func_77946_l();
        result.func_190920_e(output.func_190916_E() * (1 + extra));
        return result;
    }

    @Override
    protected IItemHandlerModifiable[] collectInputAndOutputInventories() {
        return new IItemHandlerModifiable[]{inputInventory};
    }

    @Override
    public double getDemandedEnergy() {
        return MAX_ENERGY - energyStored;
    }

    @Override
    public int getSinkTier() {
        return 31;
    }

    @Override
    @Optional.Method(modid = "ic2")
    public double injectEnergy(EnumFacing facing, double amount, double voltage) {
        double demandedEnergy = getDemandedEnergy();
        if (demandedEnergy <= 0) return 0.0;

        final double nextRate = getConfig().taxRate(level + 1);

        // Recalculate the level once the stored energy passes the next level's threshold
        if (energyStored > nextRate) {
           statHolder.recalculateLevel();
        }

        if (amount <= demandedEnergy) {
            energyStored += amount;
            notifyUpdate();
            return 0.0;
        } else {
            energyStored += demandedEnergy;
            notifyUpdate();
            return amount - demandedEnergy;
        }
    }


    private void notifyUpdate() {
        field_145850_b.func_175646_b(field_174879_c, this); //Mark the chunk as modified
    }

    @Override
    @Optional.Method(modid = "ic2")
    public boolean acceptsEnergyFrom(IEnergyEmitter emitter, EnumFacing facing) {
        return true;
    }

    @Override
    public boolean canAttachSpark(ItemStack stack) {
        return true;
    }

    @Override
    @Optional.Method(modid = "botania")
    public void attachSpark(ISparkEntity entity) {

    }

    @Override
    public int getAvailableSpaceForMana() {
        return Math.toIntExact(Math.min(MAX_MANA - mana, Integer.MAX_VALUE));
    }

    @Override
    @Optional.Method(modid = "botania")
    public ISparkEntity getAttachedSpark() {
        List list = this.field_145850_b.func_175647_a(Entity.class,
                new AxisAlignedBB(this.field_174879_c.func_177984_a(),
                                  this.field_174879_c.func_177984_a().func_177982_a(1, 1, 1)),
                Predicates.instanceOf(ISparkEntity.class));

        if(list.size() == 1) {
            Entity entity = (Entity)list.get(0);

            return (ISparkEntity)entity;
        }

        return null;
    }

    @Override
    public boolean areIncomingTranfersDone() {
        return false;
    }

    @Override
    public boolean isFull() {
        return mana >= MAX_MANA;
    }

    @Override
    public void recieveMana(int i) {
        fillMana(i, true);
    }

    @Override
    public boolean canRecieveManaFromBursts() {
        return true;
    }

    @Override
    public int getCurrentMana() {
        return 0;
    }

    @Override
    @Generated
    public StatUpgradeStorage<FurnaceStatType, FurnaceUpgrade> getStatHolder() {
        return statHolder;
    }

    @Generated
    public CommonInventory getInputInventory() {
        return inputInventory;
    }

    @Generated
    public CommonInventory getOutputInventory() {
        return outputInventory;
    }

    @Generated
    public int[] getSlotValues() {
        return slotValues;
    }

    @Generated
    public int getLevel() {
        return level;
    }

    @Generated
    public double getEnergyStored() {
        return energyStored;
    }

    @Generated
    public int getTicks() {
        return ticks;
    }

    @Generated
    public long getMana() {
        return mana;
    }

    @Generated
    public int getSpeed() {
        return speed;
    }

    @Generated
    public int getRate() {
        return rate;
    }

    @Generated
    public int getVariant() {
        return variant;
    }

    @Override
    public void onLoad() {
        super.onLoad();
        joinEnergyNet(field_145850_b);
    }

    private void joinEnergyNet(final World world) {
        addToEnet();
    }

    private void addToEnet() {
        if (IC2_LOADED && !field_145850_b.field_72995_K) {
            MinecraftForge.EVENT_BUS.post(new EnergyTileLoadEvent(this));
            addedToEnet = true;
        }
    }

    private void removeFromEnet() {
        if (addedToEnet) {
            MinecraftForge.EVENT_BUS.post(new EnergyTileUnloadEvent(this));
            addedToEnet = false;
        }
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        removeFromEnet();
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        removeFromEnet();
    }

    public int fillMana(int amount, boolean doFill) {
        final int accepted = (int) Math.min(amount, MAX_MANA - mana);
        if (doFill && accepted > 0) {
            mana += accepted;
            notifyUpdate();
        }
        return accepted;
    }

    @Override
    public net.minecraft.nbt.NBTTagCompound writeToNBT(net.minecraft.nbt.NBTTagCompound tag, boolean forClient) {
        super.writeToNBT(tag, forClient);
        tag.func_74782_a("stats", statHolder.writeToNBT(new net.minecraft.nbt.NBTTagCompound()));
        tag.func_74783_a("overflow", slotValues);
        net.minecraft.nbt.NBTTagList kinds = new net.minecraft.nbt.NBTTagList();
        for (ItemStack kind : slotStacks) kinds.func_74742_a(kind.func_77955_b(new net.minecraft.nbt.NBTTagCompound()));
        tag.func_74782_a("overflowItems", kinds);
        return tag;
    }

    @Override
    public void readFromNBT(net.minecraft.nbt.NBTTagCompound tag, boolean forClient) {
        super.readFromNBT(tag, forClient);
        if (tag.func_74764_b("stats")) statHolder.readFromNBT(tag.func_74775_l("stats"));
        System.arraycopy(Arrays.copyOf(tag.func_74759_k("overflow"), SLOT_COUNT), 0, slotValues, 0, SLOT_COUNT);
        net.minecraft.nbt.NBTTagList kinds = tag.func_150295_c("overflowItems", 10);
        for (int i = 0; i < kinds.func_74745_c() && i < SLOT_COUNT; i++) slotStacks[i] = new ItemStack(kinds.func_150305_b(i));
    }

    protected class FurnaceStatHolder extends StatUpgradeStorage<FurnaceStatType, FurnaceUpgrade> {
        @Override
        public StatHolder<FurnaceStatType, FurnaceUpgrade> getStat() {
            return FurnaceStats.INSTANCE.getProvider();
        }

        @Override
        public StatConfig<FurnaceStatType, FurnaceUpgrade> getConfig() {
            return getStatConfig();
        }
    }
}
