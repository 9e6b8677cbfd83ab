package unnamed;

import it.unimi.dsi.fastutil.objects.Object2IntAVLTreeMap;

import lombok.Getter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

import org.jetbrains.annotations.NotNull;

import ru.nikitavov.starngelib.api.container.ContainerForTile;
import ru.nikitavov.starngelib.api.container.slot.SlotOutput;

import su.selleria.borealisexpansion.system.stat.bank.BankStatType;
import su.selleria.borealisexpansion.system.stat.bank.BankConfigRegistry;
import su.selleria.borealisexpansion.system.stat.bank.BankStatUpgrades;
import su.selleria.borealisexpansion.system.stat.base.config.StatConfig;
import su.selleria.borealisexpansion.system.stat.base.config.StatModifier;
import su.selleria.borealisexpansion.system.stat.base.implementation.ItemStatUpgrade;
import su.selleria.borealisexpansion.system.stat.base.implementation.StatLanes;

public class UpgradeContainer extends ContainerForTile<UpgradeTileEntity> {

    @Getter
    private final UpgradeSlot upgradeSlotInventory;

    @Getter
    private Object2IntAVLTreeMap<BankStatType> statMap = new Object2IntAVLTreeMap<>();

    @Getter private int selectedLevel;
    @Getter private int accumulatedTime;
    @Getter private int accumulatedChance;
    @Getter private final int[] slotValues = new int[3];
    @Getter private int autoOutValue;

    /* System */

    private Object2IntAVLTreeMap<BankStatType> cachedStats;
    private int cachedLevel = -1;

    public UpgradeContainer(EntityPlayer player, final UpgradeTileEntity tileEntity) {
        super(player, tileEntity);

        /* Coins */
        for (int i = 0; i < 3; i++) {
            this.func_75146_a(new SlotOutput(tileEntity.getCommonInventory(), i, 55 + i * 18, 86));
        }

        /* Stats */
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                func_75146_a(new SlotItemHandler(tileEntity.getAccumulator().getStatInventory(), i + j * 3, 152 + i * 18, 67 + j * 18) {
                    @Override
                    public boolean func_75214_a(@NotNull ItemStack stack) {
                        return ItemStatUpgrade.isStatUpgrade(stack, BankStatUpgrades.INSTANCE.getBankConfig());
                    }
                });
            }
        }

        /* Upgrades */
        ItemStackHandler upgradeI = tileEntity.getAccumulator().getUpgradeInventory();
        func_75146_a(new BankStatsListener(tileEntity.getAccumulator(), 0, 24, 36));
        this.upgradeSlotInventory = (UpgradeSlot) this.func_75146_a(new UpgradeSlot(upgradeI, 0, 24, 36));

        /* Player Inventory */
        addInventoryPlayer(player, 31, 18, 159, 18, 31, 18, 217);
    }

    @Override
    public ItemStack func_82846_b(final EntityPlayer playerIn, final int index) {
        final Slot slot = func_75139_a(index);

        if (!slot.func_75216_d())
            return ItemStack.field_190927_a;

        if (slot instanceof BankStatsListener || slot instanceof UpgradeSlot) {
            return ItemStack.field_190927_a;
        }

        final ItemStack stack = slot.func_75211_c();
        if (index >= 0 && index < 12) {
            if (!this.func_75135_a(stack, 14, this.field_75151_b.size(), true))
                return ItemStack.field_190927_a;
        } else {
            if (!this.func_75135_a(stack, 0, 13, false))
                return ItemStack.field_190927_a;
        }

        if (stack.func_190926_b())
            slot.func_75215_d(ItemStack.field_190927_a);
        else {
            slot.func_75215_d(stack);
            slot.func_75218_e();
        }

        return ItemStack.field_190927_a;
    }

    public Object2IntAVLTreeMap<BankStatType> computeStats() {
        if (cachedLevel != -1 && cachedLevel == this.selectedLevel) {   //Prevent calculation every rep
            return cachedStats;
        }

        Object2IntAVLTreeMap<BankStatType> presentStats = new Object2IntAVLTreeMap<>();
        this.cachedLevel = this.selectedLevel;
        this.cachedStats = presentStats;

        if (BankConfigRegistry.INSTANCE.getConfigs().size() <= selectedLevel) return presentStats;

        StatConfig cfg = (StatConfig) BankConfigRegistry.INSTANCE.getConfigs().get(selectedLevel);
        if (cfg == null) return presentStats;

        for (StatModifier modifier : cfg.modifiers) {
            if (modifier.action != StatModifier.Action.ADD) continue;
            cachedStats.addTo((BankStatType) modifier.type, modifier.value);
        }
        return presentStats;
    }

    private void applyStatValue(int index, Object2IntAVLTreeMap<BankStatType> statMap, int value) {
        switch (index) {
            case 0 -> statMap.put(BankStatType.TIME, value);
            case 1 -> statMap.put(BankStatType.T1_COIN_CHANCE, value);
            case 2 -> statMap.put(BankStatType.T2_COIN_CHANCE, value);
            case 3 -> statMap.put(BankStatType.T3_COIN_CHANCE, value);
            case 4 -> statMap.put(BankStatType.MULTI_CHANCE, value);
            case 5 -> statMap.put(BankStatType.SLOT_SIZE, value);
            case 6 -> statMap.put(BankStatType.AUTO_OUT, value);
        }
    }

    @Override
    public void func_75137_b(final int id, final int data) {
        if (id >= 200 && id < 300) {
            slotValues[id - 200] = data;
        } else if (id >= 100 && id < 200) {
            applyStatValue(id - 100, statMap, data);
        } else switch (id) {
            case 0 -> this.selectedLevel = data;
            case 1 -> {
                accumulatedTime = StatLanes.setLowHalf(this.accumulatedTime, data);
                tile.getAccumulator().setAccumulatedTime(accumulatedTime);
            }
            case 2 -> {
                accumulatedTime = StatLanes.setHighHalf(this.accumulatedTime, data);
                tile.getAccumulator().setAccumulatedTime(accumulatedTime);
            }
            case 3 -> {
                accumulatedChance = StatLanes.setLowHalf(this.accumulatedChance, data);
                tile.getAccumulator().setAccumulatedChance(accumulatedChance);
            }
            case 4 -> {
                accumulatedChance = StatLanes.setHighHalf(this.accumulatedChance, data);
                tile.getAccumulator().setAccumulatedChance(accumulatedChance);
            }
            case 5 -> this.autoOutValue = data;
        }
    }

}
