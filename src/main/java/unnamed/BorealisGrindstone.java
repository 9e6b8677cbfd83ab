package unnamed;

import gnu.trove.map.hash.TCustomHashMap;

import java.util.UUID;

import lombok.Generated;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

import ru.nikitavov.starngelib.api.annotation.FieldProvide;
import ru.nikitavov.starngelib.api.common.upgradeModule.CommonUpgradeModule;
import ru.nikitavov.starngelib.util.chat.BlockFacing;
import ru.nikitavov.starngelib.util.itemutil.hashingstrategy.ItemStackHashingStrategy;
import ru.nikitavov.starngelib.util.itemutil.inventory.CommonInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.FuelInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.UpgradeInventory;
import ru.nikitavov.starngelib.util.reflection.TypeProvider;

public class BorealisGrindstone extends EnergyTile implements OwnedTile {
    // Bonus success chance granted by the item in the extra slot
    private static final TCustomHashMap<ItemStack, Integer> itemValues = new TCustomHashMap<>(new ItemStackHashingStrategy());
    public static int progressPerTick;
    public static int progressTarget;
    public static int baseEnergy;

    private final FuelInventory fuelInventory = new FuelInventory(1, EnergyTypes.darkType);
    private final CommonInventory inputInventory = new CommonInventory(1);
    private final CommonInventory catalystInventory = new CommonInventory(1);
    private final CommonInventory extraInventory = new CommonInventory(1);
    private final CommonInventory outputInventory = new CommonInventory(1);
    private final UpgradeInventory upgradeInventory = new UpgradeInventory("borealisexpansion", 3, this);

    private final CompositeItemHandler itemHandler;
    private final EnergyCapacityModule capacityModule = new EnergyCapacityModule();
    private final EfficiencyModule upgradeModule = new EfficiencyModule();
    private final GrindstoneUpgradeModule amountModule = new GrindstoneUpgradeModule();
    private AutoSharpenUpgrade activeModule;

    @FieldProvide
    private boolean active;

    @FieldProvide(type = TypeProvider.SYNCING)
    private boolean valid;

    @FieldProvide
    private int progress;

    @FieldProvide(type = TypeProvider.ALL)
    private UUID uuid;

    @FieldProvide(type = TypeProvider.SAVE)
    private String name;

    private UpgradeManager upgradeSet;
    private UpgradeStackHolder upgradeHolder;
    private ItemUpgrade itemUpgrade;
    private boolean hasHolder;
    private boolean hasItemUpgrade;

    @SideOnly(Side.CLIENT)
    private long clientEnergy;

    private static final BlockFacing[] handlerFacings;

    static {
        handlerFacings = new BlockFacing[] {
                BlockFacing.TOP, BlockFacing.FRONT, BlockFacing.BACK,
                BlockFacing.LEFT, BlockFacing.RIGHT
        };
    }

    public BorealisGrindstone() {
        this.itemHandler = new CompositeItemHandler(this.inputInventory, this.extraInventory, this.catalystInventory, this.outputInventory);
        if (FeatureFlags.isAutoSharpenEnabled()) {
            this.activeModule = new AutoSharpenUpgrade();
            this.upgradeComponent.initUpgrades(new CommonUpgradeModule[]{this.capacityModule,
                    this.amountModule,
                    this.activeModule});
        } else {
            this.upgradeComponent.initUpgrades(new CommonUpgradeModule[]{this.capacityModule,
                    this.amountModule});
        }

        this.upgradeComponent.initInventory(this.upgradeInventory);
        this.inventoryComponent.initInventory(new CommonInventory[]{
                this.fuelInventory, this.inputInventory,
                this.catalystInventory, this.extraInventory,
                this.outputInventory, this.upgradeInventory});
    }

    public BorealisGrindstone(World worldIn, IBlockState state) {
        this();
    }

    @Override
    public String getInventoryName() {
        return "container.grindstone.name";
    }

    @Override
    public void func_73660_a() {
        if (!this.field_145850_b.field_72995_K) {
            if (!this.energyComponent.getEnergy().isEnergyFull()) {
                this.energyComponent.fuelHandler(this.energyComponent.hasEnergyInBuffer() ? ItemStack.field_190927_a : this.fuelInventory.getStackInSlot(0));
            }

            int progress = this.progress;
            boolean active = this.active;
            boolean valid = this.valid;
            if (this.outputInventory.getStackInSlot(0).func_190926_b()) {
                this.processGrinding(this.inputInventory.getStackInSlot(0), this.catalystInventory.getStackInSlot(0));
            }

            if (active != this.active || valid != this.valid || progress != this.progress) {
                this.changedTile.setChanged(true);
            }

            super.func_73660_a();
        }
    }

    private boolean canProcess(int energyCost, ItemStack input, ItemStack catalyst) {
        if (!this.energyComponent.canDrainEnergy(energyCost)) {
            return false;
        } else {
            return this.lookupUpgradeSet(input) && this.tryFindUpgrade(input, catalyst);
        }
    }

    private void processGrinding(ItemStack input, ItemStack stack) {
        boolean activeEnabled = this.hasActiveModule();
        int energyCost = (int)((double)baseEnergy * (this.amountModule.getFineAmount() + 1.0));
        if (!this.canProcess(energyCost, input, stack)) {
            this.setActiveState(false);
        } else {
            this.valid = true;
            if (activeEnabled || this.active) {
                if (this.uuid == null) {
                    this.setActiveState(true);
                } else if (this.progress < progressTarget) {
                    this.progress += progressPerTick;
                } else {
                    boolean flag = false;
                    UpgradeStackHolder tmpHolder = this.upgradeHolder;
                    ItemUpgrade tmpUpgrade = this.itemUpgrade;
                    if (!this.rollUpgradeSuccess(this.upgradeHolder, this.itemUpgrade)) {
                        if (this.hasHolder) {
                            if (activeEnabled) {
                                this.upgradeHolder = this.field_145850_b.field_73012_v.nextInt(100) < 15.0 + this.amountModule.getUpgradeAmount() ? null : this.upgradeSet.findPreviousTier(this.upgradeHolder);
                            } else {
                                boolean hasLuck = this.amountModule.getUpgradeAmount() < this.field_145850_b.field_73012_v.nextInt(100);
                                this.upgradeHolder = this.upgradeSet.getPreviousTier(this.upgradeHolder, hasLuck);
                            }
                        }

                        if (this.hasItemUpgrade) {
                            this.itemUpgrade = null;
                        }
                    }

                    this.energyComponent.drainEnergy(energyCost);
                    ItemStack outputStack;
                    if (activeEnabled) {
                        UpgradeManager upgradeSet = this.upgradeSet;
                        boolean hasHolder = this.hasHolder;
                        outputStack = this.inputInventory.getStackInSlot(0);
                        if (hasHolder) {
                            UpgradeHelper.applyUpgrade(outputStack, this.upgradeHolder);
                        } else if (this.hasItemUpgrade && this.itemUpgrade != null) {
                            ItemUpgradeRules.applyItemUpgrade(outputStack, this.itemUpgrade.getItemStack());
                        }

                        upgradeSet.setOwner(outputStack, this.name, this.uuid);
                        this.catalystInventory.getStackInSlot(0).func_190918_g(1);
                        if (getItemValue(this.extraInventory.getStackInSlot(0)) != 0) {
                            this.extraInventory.getStackInSlot(0).func_190918_g(1);
                        }

                        this.notifyProxy(outputStack, flag);
                        if (hasHolder) {
                            if (!upgradeSet.nextTierMatches(outputStack, tmpHolder.getDisplayStack())) {
                                this.outputInventory.setStackInSlot(0, outputStack.func_77946_l());
                                this.inputInventory.setStackInSlot(0, ItemStack.field_190927_a);
                            }
                        } else if (tmpUpgrade == null || !ItemUpgradeRules.canApplyUpgrade(outputStack, tmpUpgrade.getItemStack())) {
                            this.outputInventory.setStackInSlot(0, outputStack.func_77946_l());
                            this.inputInventory.setStackInSlot(0, ItemStack.field_190927_a);
                        }

                        this.setActiveState(false);
                    } else {
                        outputStack = this.inputInventory.extractItem(0, 1, false);
                        if (this.hasHolder) {
                            UpgradeHelper.applyUpgrade(outputStack, this.upgradeHolder);
                        } else if (this.hasItemUpgrade && this.itemUpgrade != null) {
                            ItemUpgradeRules.applyItemUpgrade(outputStack, this.itemUpgrade.getItemStack());
                        }

                        this.upgradeSet.setOwner(outputStack, this.name, this.uuid);
                        this.outputInventory.setStackInSlot(0, outputStack);
                        this.catalystInventory.getStackInSlot(0).func_190918_g(1);
                        if (getItemValue(this.extraInventory.getStackInSlot(0)) != 0) {
                            this.extraInventory.getStackInSlot(0).func_190918_g(1);
                        }

                        this.notifyProxy(outputStack, flag);
                        this.setActiveState(true);
                    }
                }
            }
        }
    }

    private void notifyProxy(ItemStack recipe, boolean holder) {
        if (!(ExpansionMod.craftEventListener instanceof CraftEventListener)) {
            System.out.println(String.format("§c[BEXP DEBUG]§b TileBlockEntityGrindstone called event on \"%s\" instead of FtbQuestsCraftEventListener for some reason", ExpansionMod.craftEventListener.getClass().getName()));
            System.out.println(String.format("§c[BEXP DEBUG]§b Tile location: %d %d %d in %s, sharpener UUID: %s", this.func_174877_v().func_177958_n(), this.func_174877_v().func_177956_o(), this.func_174877_v().func_177952_p(), this.func_145831_w().func_72912_H().func_76065_j(), this.uuid));
        }

        EntityPlayerMP player = this.field_145850_b.func_73046_m().func_184103_al().func_177451_a(this.uuid);
        if (player == null) {
            System.out.println(String.format("§c[BEXP DEBUG]§b Can't find player with UUID: %s", this.uuid));
        }

        ExpansionMod.craftEventListener.onGrind(player, recipe, this.upgradeHolder, this.itemUpgrade, holder);
    }

    private boolean lookupUpgradeSet(ItemStack input) {
        UpgradeManager set = UpgradeRegistry.findSet(input);
        if (set == null) {
            this.setActiveState(false);
            return false;
        } else {
            this.upgradeSet = set;
            return true;
        }
    }

    private boolean tryFindUpgrade(ItemStack input, ItemStack catalyst) {
        if (this.hasHolder) {
            if (this.upgradeSet.matchesTier(this.upgradeHolder, input, catalyst)) {
                return true;
            }
        } else if (this.hasItemUpgrade) {
            if (this.upgradeSet.canApplyItemUpgrade(this.itemUpgrade, input, catalyst)) {
                return true;
            }
        } else {
            UpgradeStackHolder nextTier = this.upgradeSet.getNextTier(input, catalyst);
            if (nextTier != null) {
                this.upgradeHolder = nextTier;
                this.hasHolder = true;
                return true;
            }

            ItemUpgrade upgrade = this.upgradeSet.getItemUpgrade(input, catalyst);
            if (upgrade != null) {
                this.itemUpgrade = upgrade;
                this.hasItemUpgrade = true;
                return true;
            }
        }

        this.setActiveState(false);
        return false;
    }

    @Override
    protected void setActiveState(boolean active) {
        boolean keepActive = this.hasActiveModule() && active;
        this.valid = false;
        this.hasHolder = false;
        this.hasItemUpgrade = false;
        this.progress = 0;
        this.upgradeSet = null;
        this.upgradeHolder = null;
        this.itemUpgrade = null;
        if (!keepActive) {
            this.active = false;
            this.name = null;
            this.uuid = null;
        }

        super.setActiveState(active);
    }

    public boolean isActiveEnabled() {
        return this.hasActiveModule();
    }

    public void setOwner(EntityPlayer player) {
        this.uuid = player.func_146103_bH().getId();
        this.name = player.func_146103_bH().getName();
    }

    private boolean rollUpgradeSuccess(UpgradeStackHolder holder, ItemUpgrade upgrade) {
        int baseChance;
        if (this.hasHolder) {
            baseChance = holder.getMaxLevel();
        } else {
            if (!this.hasItemUpgrade) {
                return false;
            }

            baseChance = upgrade.getBonus();
        }

        return baseChance + getItemValue(this.extraInventory.getStackInSlot(0)) > this.field_145850_b.field_73012_v.nextInt(100);
    }

    public void reloadUpgrade() {
        this.energyComponent.setCapacity(this.capacityModule.getCapacity());
        if (this.hasActiveModule()) {
            this.active = true;
        }
    }

    public void initInventoriesFilter() {}

    protected IItemHandlerModifiable[] collectInputAndOutputInventories() {
        return new IItemHandlerModifiable[0];
    }

    protected void initCapability() {
        this.addCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, BlockFacing.BOTTOM, this.fuelInventory);
        if (FeatureFlags.isAutoSharpenEnabled()) {
            for (BlockFacing f : handlerFacings) {
                this.addCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, f, this.itemHandler);
            }
        }

    }

    @Override
    public void setPermission(boolean active) {
        this.active = active;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public void setOwnerId(UUID uuid) {
        this.uuid = uuid;
    }

    @Override
    public void setOwnerName(String name) {
        this.name = name;
    }

    public void setClientEnergy(long clientEnergy) {
        this.clientEnergy = clientEnergy;
    }

    public static void registerItemValues() {
        itemValues.put(new ItemStack(ModContent.matrixItem, 1, 0), DefaultValues.luckStoneChanceFirst);
        itemValues.put(new ItemStack(ModContent.matrixItem, 1, 1), DefaultValues.luckStoneChanceSecond);
        itemValues.put(new ItemStack(ModContent.matrixItem, 1, 2), DefaultValues.luckStoneChanceThird);
    }

    private boolean hasActiveModule() {
        return this.activeModule != null && this.activeModule.isActive();
    }

    public static int getItemValue(ItemStack stack) {
        Integer result = itemValues.get(stack);
        return result == null ? 0 : result;
    }

    @Generated
    public EnergyCapacityModule getCapacityModule() {
        return this.capacityModule;
    }

    @Generated
    public EfficiencyModule getUpgradeModule() {
        return this.upgradeModule;
    }

    @Generated
    public boolean isActive() {
        return this.active;
    }

    @Generated
    public boolean isValid() {
        return this.valid;
    }

    @Generated
    public int getProgress() {
        return this.progress;
    }

    @Generated
    public UUID getUuid() {
        return this.uuid;
    }

    @Generated
    public String getName() {
        return this.name;
    }

    @Generated
    public long getClientEnergy() {
        return this.clientEnergy;
    }
}
