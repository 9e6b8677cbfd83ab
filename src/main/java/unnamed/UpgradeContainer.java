/*
 * Builds the bank tile's GUI container and keeps its client copy in step with the server. On the
 * server, func_75142_b compares seventeen tracked numbers with what it last sent and pushes the
 * changed ones to every listener. On the client, func_75137_b routes each id range into the stat
 * map, the slot values or the level and time fields, and feeds time and capacity back into the
 * tile's stat holder. computeStats derives the ADD totals for the selected level from
 * BankStatConfig and caches them until the level changes. The index ranges in func_82846_b depend
 * on the slot order fixed in the constructor.
 */
package unnamed;

import it.unimi.dsi.fastutil.objects.Object2IntAVLTreeMap;

import lombok.Getter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

import org.jetbrains.annotations.NotNull;

import ru.nikitavov.starngelib.api.container.ContainerForTile;
import ru.nikitavov.starngelib.api.container.slot.SlotOutput;

import su.selleria.borealisexpansion.system.stat.bank.BankStatType;
import su.selleria.borealisexpansion.system.stat.bank.BankStatConfig;
import su.selleria.borealisexpansion.system.stat.bank.BankStats;
import su.selleria.borealisexpansion.system.stat.bank.BankUpgradeType;
import su.selleria.borealisexpansion.system.stat.base.config.StatLevel;
import su.selleria.borealisexpansion.system.stat.base.config.StatModifier;
import su.selleria.borealisexpansion.system.stat.base.implementation.ItemStatUpgrade;
import su.selleria.borealisexpansion.system.stat.base.implementation.LaneBits;
import su.selleria.borealisexpansion.system.stat.base.implementation.StatUpgradeStorage;

public class UpgradeContainer extends ContainerForTile<BankTileEntity> {

    @Getter
    private final UpgradeSlot upgradeSlotInventory;

    /**
     * Client-side stat values filled by ids 100 to 106; this is separate from the map computeStats
     * builds.
     */
    @Getter
    private Object2IntAVLTreeMap<BankStatType> statMap = new Object2IntAVLTreeMap<>();

    @Getter private int selectedLevel;
    @Getter private int accumulatedTime;
    @Getter private int accumulatedChance;
    @Getter private final int[] slotValues = new int[3];
    @Getter private int autoOutValue;
    @Getter private int processTime;

    /* System */

    private Object2IntAVLTreeMap<BankStatType> cachedStats;
    /**
     * Together with cachedStats, this records the selectedLevel that cached map was built for; -1
     * means nothing is cached yet.
     */
    private int cachedLevel = -1;

    public UpgradeContainer(EntityPlayer player, final BankTileEntity tileEntity) {
        super(player, tileEntity);

        /* Coins */
        for (int i = 0; i < 3; i++) {
            // Container slots 0 to 2: three coin outputs backed by the tile inventory.
            this.func_75146_a(new SlotOutput(tileEntity.getInventory(), i, 55 + i * 18, 86));
        }

        /* Stats */
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                // Container slots 3 to 11. The outer loop steps through columns while the handler
                // index is i + j * 3, so slots are added column by column against a row-ordered
                // handler. For example, container slot 4 is handler index 3 (i=0, j=1) at x 152, y
                // 85.
                func_75146_a(new SlotItemHandler(tileEntity.getStatHolder().getUpgradeHandler(), i + j * 3, 152 + i * 18, 67 + j * 18) {
                    @Override
                    public boolean func_75214_a(@NotNull ItemStack stack) {
                        return ItemStatUpgrade.isStatUpgrade(stack, BankStats.INSTANCE.getBankConfig());
                    }
                });
            }
        }

        /* Upgrades */
        ItemStackHandler upgradeI = tileEntity.getStatHolder().getInputHandler();
        // Slots 12 and 13 share the position 24, 36; slot 13 is backed by the stat holder's input
        // handler.
        func_75146_a(new StatUpgradeSlot(tileEntity.getStatHolder(), 0, 24, 36));
        this.upgradeSlotInventory = (UpgradeSlot) this.func_75146_a(new UpgradeSlot(upgradeI, 0, 24, 36));

        /* Player Inventory */
        addInventoryPlayer(player, 31, 18, 159, 18, 31, 18, 217);
    }

    @Override
    public ItemStack func_82846_b(final EntityPlayer playerIn, final int index) {
        final Slot slot = func_75139_a(index);

        if (!slot.func_75216_d())
            return ItemStack.field_190927_a;

        if (slot instanceof StatUpgradeSlot || slot instanceof UpgradeSlot) {
            return ItemStack.field_190927_a;
        }

        final ItemStack stack = slot.func_75211_c();
        // Slots 0 to 11 (coins and stat upgrades) go to slot 14 onward, which is the player
        // inventory. Anything else goes to slots 0 to 12, a range that includes slot 12 but not
        // 13.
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

        // Every path returns the empty stack, even after a successful move.
        return ItemStack.field_190927_a;
    }

    public Object2IntAVLTreeMap<BankStatType> computeStats() {
        // A repeat call with the same level returns the same map instance.
        if (cachedLevel != -1 && cachedLevel == this.selectedLevel) {   //Prevent calculation every rep
            return cachedStats;
        }

        Object2IntAVLTreeMap<BankStatType> presentStats = new Object2IntAVLTreeMap<>();
        // The cache is set before the checks, so an out-of-range or missing level also caches the
        // empty map.
        this.cachedLevel = this.selectedLevel;
        this.cachedStats = presentStats;

        if (BankStatConfig.INSTANCE.getConfigs().size() <= selectedLevel) return presentStats;

        StatLevel<BankStatType> cfg = BankStatConfig.INSTANCE.getConfigs().get(selectedLevel);
        if (cfg == null) return presentStats;

        // Only ADD modifiers count, and addTo sums repeated types: TIME +5 and TIME +3 give TIME
        // 8.
        for (StatModifier modifier : cfg.modifiers) {
            if (modifier.action != StatModifier.Action.ADD) continue;
            cachedStats.addTo((BankStatType) modifier.type, modifier.value);
        }
        return presentStats;
    }

    private void applyStatValue(int index, Object2IntAVLTreeMap<BankStatType> statMap, int value) {
        // The index order matches the stats array and ids 100 to 106 in func_75142_b; any other
        // index is ignored.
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
        // Ids 200 to 299 index slotValues, which has three entries, so only 200 to 202 fit.
        if (id >= 200 && id < 300) {
            slotValues[id - 200] = data;
        } else if (id >= 100 && id < 200) {
            applyStatValue(id - 100, statMap, data);
        } else switch (id) {
            case 0 -> this.selectedLevel = data;
            case 1 -> {
                // Count and capacity arrive as low and high 16-bit halves in separate calls; 70000
                // comes as 4464 (id 1) and 1 (id 2). Between the two calls the value holds the new
                // low half with the old high half, and each step is pushed into the tile's stat
                // holder.
                accumulatedTime = LaneBits.setLowHalf(this.accumulatedTime, data);
                tile.getStatHolder().setCount(accumulatedTime);
            }
            case 2 -> {
                accumulatedTime = LaneBits.setHighHalf(this.accumulatedTime, data);
                tile.getStatHolder().setCount(accumulatedTime);
            }
            case 3 -> {
                accumulatedChance = LaneBits.setLowHalf(this.accumulatedChance, data);
                tile.getStatHolder().setCapacity(accumulatedChance);
            }
            case 4 -> {
                accumulatedChance = LaneBits.setHighHalf(this.accumulatedChance, data);
                tile.getStatHolder().setCapacity(accumulatedChance);
            }
            case 5 -> this.autoOutValue = data;
            case 6 -> this.processTime = data;
        }
    }

    /**
     * Last value sent at each position of ids. It starts at zero and must have as many entries as
     * ids.
     */
    private final int[] sentValues = new int[17];

    @Override
    public void func_75142_b() {
        super.func_75142_b();
        final StatUpgradeStorage<BankStatType, BankUpgradeType> storage = tile.getStatHolder();
        final BankStatType[] stats = {BankStatType.TIME, BankStatType.T1_COIN_CHANCE, BankStatType.T2_COIN_CHANCE, BankStatType.T3_COIN_CHANCE,
                BankStatType.MULTI_CHANCE, BankStatType.SLOT_SIZE, BankStatType.AUTO_OUT};
        final int[] ids = {0, 1, 2, 3, 4, 5, 6, 100, 101, 102, 103, 104, 105, 106, 200, 201, 202};
        // Positions line up with ids. Position 2 is the count's high half under id 2, position 7
        // is TIME under id 100, and position 14 is the first tile slot value under id 200.
        final int[] values = {storage.getLevel(), storage.getCount() & 0xFFFF, storage.getCount() >>> 16,
                storage.getCapacity() & 0xFFFF, storage.getCapacity() >>> 16, storage.getStatValue(BankStatType.AUTO_OUT), tile.getProgress(),
                storage.getStatValue(stats[0]), storage.getStatValue(stats[1]), storage.getStatValue(stats[2]), storage.getStatValue(stats[3]),
                storage.getStatValue(stats[4]), storage.getStatValue(stats[5]), storage.getStatValue(stats[6]),
                tile.getSlots()[0], tile.getSlots()[1], tile.getSlots()[2]};
        for (int i = 0; i < ids.length; i++) {
            // Only values that changed since the last send go out, each to every listener.
            if (sentValues[i] == values[i]) continue;
            sentValues[i] = values[i];
            for (final IContainerListener listener : field_75149_d) {
                listener.func_71112_a(this, ids[i], values[i]);
            }
        }
    }
}
