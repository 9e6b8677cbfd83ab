/*
 * Builds the screen container for a StatFurnaceTile and mirrors the tile's numeric state to
 * clients as 16-bit property updates. func_75142_b packs tile values into a 35-entry array with
 * matching ids, splitting ints into two halves and longs into four lanes, and sends only entries
 * that changed since the last pass; func_75137_b receives those ids and reassembles the values
 * into the getter-backed fields. computeStatMap separately derives, and caches per stat index, the
 * summed ADD modifiers of the selected stat level. The slot layout is fixed, and the shift-click
 * code relies on its indices.
 */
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
import ru.nikitavov.starngelib.api.container.slot.SlotInput;
import ru.nikitavov.starngelib.api.container.slot.SlotOutput;

import su.selleria.borealisexpansion.system.stat.base.config.StatLevel;
import su.selleria.borealisexpansion.system.stat.base.config.StatModifier;
import su.selleria.borealisexpansion.system.stat.base.implementation.ItemStatUpgrade;
import su.selleria.borealisexpansion.system.stat.base.implementation.LaneBits;
import su.selleria.borealisexpansion.system.stat.furnace.FurnaceStatConfig;
import su.selleria.borealisexpansion.system.stat.furnace.FurnaceStatType;

public class FurnaceContainer extends ContainerForTile<StatFurnaceTile> {

    @Getter
    private final UpgradeSlot filterSlot;
    @Getter
    private Object2IntAVLTreeMap<FurnaceStatType> statMap = new Object2IntAVLTreeMap<>();
    @Getter
    private int statIndex;
    @Getter
    private int speedBonus;
    @Getter
    private int manaBonus;
    @Getter
    private int[] upgradeLevels = new int[9];
    @Getter
    private int energyLevel;
    @Getter
    private double laneValue;
    @Getter
    private int highHalf;
    @Getter
    private int autoOutLevel;
    @Getter
    private long energyBuffer;
    @Getter
    private int cycleCount;
    @Getter
    private int pendingLevel;
    /**
     * Cache for computeStatMap, valid while cachedIndex equals statIndex; -1 means nothing has
     * been built yet.
     */
    private Object2IntAVLTreeMap<FurnaceStatType> cachedStatMap;
    private int cachedIndex = -1;

    public FurnaceContainer(EntityPlayer player, StatFurnaceTile tile) {
        super(player, tile);
        ItemStack[] upgradeStacks = su.selleria.borealisexpansion.system.stat.furnace.FurnaceStats.INSTANCE.getItems().toArray(new ItemStack[0]);
        // Slots 0 to 8 show the input inventory in a 3 by 3 grid, with column i and row j, so
        // handler index i + j*3 runs row by row.
        for(int i = 0; i < 3; i++) for(int j = 0; j < 3; j++)
            func_75146_a(new SlotInput(tile.getInputInventory(), i + j*3, 18+i*18, 67+j*18, false, upgradeStacks));
        // Slots 9 to 17 show the output inventory in a 3 by 3 grid to the right of the inputs.
        for(int i = 0; i < 3; i++) for(int j = 0; j < 3; j++)
            func_75146_a(new SlotOutput(tile.getOutputInventory(), i + j*3, 90+i*18, 67+j*18));

        // Slots 18 to 26 hold the stat holder's upgrade handler and accept only stacks that
        // ItemStatUpgrade.isStatUpgrade approves for the FurnaceStats provider.
        for(int i = 0; i < 3; i++) for(int j = 0; j < 3; j++)
            func_75146_a(new SlotItemHandler(tile.getStatHolder().getUpgradeHandler(), i + j*3, 152+i*18, 67+j*18){
                @Override
                public boolean func_75214_a(@NotNull ItemStack stack) {
                    return ItemStatUpgrade.isStatUpgrade(stack, su.selleria.borealisexpansion.system.stat.furnace.FurnaceStats.INSTANCE.getProvider());
                }
            });

        ItemStackHandler charge = tile.getStatHolder().getInputHandler();

        // Slots 27 and 28 share the same screen position; the transfer method never moves stacks
        // out of either one.
        func_75146_a(new StatUpgradeSlot(tile.getStatHolder(), 0,24,36));
        func_75146_a(this.filterSlot = new UpgradeSlot(charge, 0,24,36));

        // Player inventory slots are added last, so they start at index 29.
        this.addInventoryPlayer(player, 31, 18, 159, 18, 31, 18, 217);
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int slotNumber) {
        // Shift-click on slots 27 or 28 does nothing.
        if (slotNumber == 27 || slotNumber == 28) {
            return ItemStack.field_190927_a;
        }

        Slot slot = this.func_75139_a(slotNumber);
        if ( !slot.func_75216_d() ) {
            return ItemStack.field_190927_a;
        }

        ItemStack stack = slot.func_75211_c();
        // Machine slots 0 to 26 send their stack into the player range, 29 to the end of the slot
        // list, with the last flag true; any other index, which is a player slot, sends into 0 up
        // to but not including 28.
        if ( slotNumber >= 0 && slotNumber < 27 ) {
            if ( !this.func_75135_a( stack, 29, this.field_75151_b.size(), true ) ) {
                return ItemStack.field_190927_a;
            }
        } else if ( !this.func_75135_a( stack, 0, 28, false ) ) {
            return ItemStack.field_190927_a;
        }

        // After the merge call, an empty stack clears the slot; otherwise the remainder is put
        // back and the slot is marked changed. The empty stack is returned in every case.
        if ( stack.func_190926_b() ) {
            slot.func_75215_d( ItemStack.field_190927_a );
        } else {
            slot.func_75215_d( stack );
            slot.func_75218_e();
        }
        return ItemStack.field_190927_a;
    }

    /**
     * Returns the stat map for the currently selected stat index.
     * Rebuilds the cache if the index has changed.
     */
    public Object2IntAVLTreeMap<FurnaceStatType> computeStatMap() {
        // The cached map is reused only while statIndex has not changed since the last build.
        if (cachedIndex != -1 && cachedIndex == statIndex) return cachedStatMap;

        Object2IntAVLTreeMap<FurnaceStatType> result = new Object2IntAVLTreeMap<>();
        // The index is recorded before the range check, so an out-of-range or null entry caches an
        // empty map, and later calls return it without looking again.
        cachedIndex = statIndex;
        this.cachedStatMap = result;

        if (FurnaceStatConfig.INSTANCE.getStatList().size() <= statIndex) {
            return result;
        }

        StatLevel<FurnaceStatType> stat = FurnaceStatConfig.INSTANCE.getStatList().get(statIndex);
        if (stat == null) {
            return result;
        }

        // Only ADD modifiers count, and equal types add up: ADD SPEED 2 and ADD SPEED 3 give SPEED
        // 5, while other actions are skipped. cachedStatMap and result are the same object here.
        for (StatModifier mod : stat.modifiers) {
            if (mod.action != StatModifier.Action.ADD) continue;
            cachedStatMap.addTo((FurnaceStatType) mod.type, mod.value);
        }

        return result;
    }

    /**
     * Applies a stat level value to the given stat map, keyed by the stat index.
     */
    private void applyStatLevel(int statId, Object2IntAVLTreeMap<FurnaceStatType> statMap, int value) {
        // Ids 0 to 5 each replace one stat's value; any other id is ignored.
        switch (statId) {
            case 0: statMap.put(FurnaceStatType.SPEED, value); break;
            case 1: statMap.put(FurnaceStatType.OUTPUT_MULTIPLIER, value); break;
            case 2: statMap.put(FurnaceStatType.AUTO_OUT, value); break;
            case 3: statMap.put(FurnaceStatType.MANA_EFFICIENCY, value); break;
            case 4: statMap.put(FurnaceStatType.ENERGY_EFFICIENCY, value); break;
            case 5: statMap.put(FurnaceStatType.OVERFLOW_SLOT_SIZE, value); break;
            default: break;
        }
    }

    /**
     * Applies a synced value by ID; wide values arrive in several parts. Does NOT rebuild derived maps.
     */
    @Override
    public void func_75137_b(int id, int data) {
        // Ids 200 and up index upgradeLevels directly, which has 9 entries, so only 200 to 208 are
        // in range; the sender uses exactly those.
        if (id >= 200 && id < 300) {
            upgradeLevels[id - 200] = data;
            return;
        }

        // Ids 100 to 199 are stat values, sent by func_75142_b as 100 plus the stat ordinal.
        if (id >= 100 && id < 200) {
            applyStatLevel(id - 100, statMap, data);
            return;
        }

        switch (id) {
            case 0:
                // Id 0 carries the stat holder's level, which computeStatMap uses as its list
                // index.
                statIndex = data;
                return;
            case 1:
                // Ids 1 and 2 carry the low and high 16 bits of the holder's count: a count of
                // 196613 (0x30005) arrives as 5, then 3. After each half, the partial value is
                // pushed back to the stat holder.
                speedBonus = LaneBits.setLowHalf(speedBonus, data);
                tile.getStatHolder().setCount(speedBonus);
                break;
            case 2:
                speedBonus = LaneBits.setHighHalf(speedBonus, data);
                tile.getStatHolder().setCount(speedBonus);
                break;
            case 3:
                // Ids 3 and 4 do the same for the holder's capacity.
                manaBonus = LaneBits.setLowHalf(manaBonus, data);
                tile.getStatHolder().setCapacity(manaBonus);
                break;
            case 4:
                manaBonus = LaneBits.setHighHalf(manaBonus, data);
                tile.getStatHolder().setCapacity(manaBonus);
                break;
            case 5:
                // Id 5 carries tile.getTicks().
                energyLevel = data;
                break;
            case 6:
                // Ids 6 to 9 carry the raw bits of the stored energy double as four 16-bit lanes,
                // lowest lane first.
                laneValue = LaneBits.setLane(laneValue, data, 0);
                break;
            case 7:
                laneValue = LaneBits.setLane(laneValue, data, 1);
                break;
            case 8:
                laneValue = LaneBits.setLane(laneValue, data, 2);
                break;
            case 9:
                laneValue = LaneBits.setLane(laneValue, data, 3);
                break;
            case 10:
                // Id 10 carries tile.getLevel().
                autoOutLevel = data;
                break;
            case 11:
                // Ids 11 to 14 carry the tile's mana long as four 16-bit lanes, lowest first.
                energyBuffer = LaneBits.setLane(energyBuffer, data, 0);
                break;
            case 12:
                energyBuffer = LaneBits.setLane(energyBuffer, data, 1);
                break;
            case 13:
                energyBuffer = LaneBits.setLane(energyBuffer, data, 2);
                break;
            case 14:
                energyBuffer = LaneBits.setLane(energyBuffer, data, 3);
                break;
            case 15:
                // Id 15 carries tile.getRate().
                pendingLevel = data;
                break;
            case 16:
                // Ids 16 and 17 carry the low and high halves of tile.getEnergyUse().
                highHalf = LaneBits.setLowHalf(highHalf, data);
                break;
            case 17:
                highHalf = LaneBits.setHighHalf(highHalf, data);
                break;
            case 18:
                // Ids 18 and 19 carry the low and high halves of tile.getManaUse().
                cycleCount = LaneBits.setLowHalf(cycleCount, data);
                break;
            case 19:
                cycleCount = LaneBits.setHighHalf(cycleCount, data);
                break;
        }
    }

    /**
     * Holds the last value sent for each array index. It starts all zero, so the first pass
     * broadcasts only the entries that are not zero.
     */
    private final int[] sentValues = new int[35];

    @Override
    public void func_75142_b() {
        super.func_75142_b();
        // The energy double is taken as its raw bit pattern so that it can travel as four 16-bit
        // lanes.
        final long energy = Double.doubleToRawLongBits(tile.getEnergyStored());
        final long mana = tile.getMana();
        final int count = tile.getStatHolder().getCount(), capacity = tile.getStatHolder().getCapacity();
        final int[] ids = new int[35];
        // Entries 0 to 19 pair with ids 0 to 19; each piece is masked or shifted so it lies in 0
        // to 65535. Entries 20 onward start at zero and are filled below.
        final int[] values = {tile.getStatHolder().getLevel(), count & 0xFFFF, count >>> 16, capacity & 0xFFFF, capacity >>> 16,
                tile.getTicks(), (int) (energy & 0xFFFF), (int) (energy >>> 16 & 0xFFFF), (int) (energy >>> 32 & 0xFFFF),
                (int) (energy >>> 48 & 0xFFFF), tile.getLevel(), (int) (mana & 0xFFFF), (int) (mana >>> 16 & 0xFFFF),
                (int) (mana >>> 32 & 0xFFFF), (int) (mana >>> 48 & 0xFFFF), tile.getRate(), tile.getEnergyUse() & 0xFFFF, tile.getEnergyUse() >>> 16,
                tile.getManaUse() & 0xFFFF, tile.getManaUse() >>> 16, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        for (int i = 0; i < 20; i++) ids[i] = i;
        // Entries 20 to 25 hold stat values with ids 100 plus the ordinal, so FurnaceStatType must
        // have at most six constants to stay clear of the slot entries at 26.
        for (final FurnaceStatType stat : FurnaceStatType.values()) {
            ids[20 + stat.ordinal()] = 100 + stat.ordinal();
            values[20 + stat.ordinal()] = tile.getStatHolder().getStatValue(stat);
        }
        // Entries 26 to 34 hold the nine slot values with ids 200 to 208.
        for (int slot = 0; slot < 9; slot++) {
            ids[26 + slot] = 200 + slot;
            values[26 + slot] = tile.getSlotValues()[slot];
        }
        for (int i = 0; i < ids.length; i++) {
            // Unchanged entries are skipped, so each listener receives only values that differ
            // from the last pass.
            if (sentValues[i] == values[i]) continue;
            sentValues[i] = values[i];
            for (final net.minecraft.inventory.IContainerListener listener : field_75149_d) {
                listener.func_71112_a(this, ids[i], values[i]);
            }
        }
    }
}
