/*
 * Links an AnimaNexusTile to its screen. The output slot, the stat upgrade slot and the tool slot
 * come first, followed by the player inventory. On the server, the change-detection pass reads the
 * tile's stat storage and splits the 32-bit count and capacity into 16-bit halves. It sends only
 * the values that differ from the last ones sent. On the client, the progress-bar handler rebuilds
 * the halves with LaneBits and writes them into the tile's stat holder. getNexusStats turns the
 * synced level index into the config's added stat bonuses, cached per index.
 */
package unnamed;

import it.unimi.dsi.fastutil.objects.Object2IntAVLTreeMap;

import lombok.Getter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

import ru.nikitavov.starngelib.api.container.ContainerForTile;
import ru.nikitavov.starngelib.api.container.slot.SlotOutput;

import su.selleria.borealisexpansion.system.stat.base.config.StatLevel;
import su.selleria.borealisexpansion.system.stat.base.config.StatModifier;
import su.selleria.borealisexpansion.system.stat.base.implementation.LaneBits;
import su.selleria.borealisexpansion.system.stat.base.implementation.StatUpgradeStorage;
import su.selleria.borealisexpansion.system.stat.nexus.NexusStatsConfig;
import su.selleria.borealisexpansion.system.stat.nexus.NexusStatType;
import su.selleria.borealisexpansion.system.stat.nexus.NexusUpgrade;

public class NexusContainer extends ContainerForTile<AnimaNexusTile> {

    @Getter
    private final UpgradeSlot toolSlot;

    @Getter
    private Object2IntAVLTreeMap<NexusStatType> statMap = new Object2IntAVLTreeMap<>();

    @Getter
    private int statIndex;

    @Getter
    private int packedStats;

    @Getter
    private int fuelAmount;

    @Getter
    private int maxLevel;

    @Getter
    private int costValue;

    /**
     * -1 means nothing has been computed yet, so the first getNexusStats call always builds a map.
     */
    private int cachedIndex = -1;

    private Object2IntAVLTreeMap<NexusStatType> cachedStats;

    public NexusContainer(EntityPlayer player, AnimaNexusTile tile) {
        super(player, tile);

        this.func_75146_a(new SlotOutput(tile.getInventory(), 0, 103, 89));

        ItemStackHandler inventory = tile.getStatHolder().getInputHandler();

        // The stat upgrade slot and the tool slot share one screen position. Their indices 1 and
        // 2, after the output slot at 0, are the layout the shift-click code depends on.
        this.func_75146_a(new StatUpgradeSlot(tile.getStatHolder(), 0, 24, 36));

        this.func_75146_a(this.toolSlot = new UpgradeSlot(inventory, 0, 24, 36));

        this.addInventoryPlayer(player, 31, 18, 147, 18, 31, 18, 205);
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int id) {
        Slot slot = func_75139_a(id);
        if (!slot.func_75216_d()) {
            return ItemStack.field_190927_a;
        }

        if (slot instanceof StatUpgradeSlot || slot instanceof UpgradeSlot) {
            return ItemStack.field_190927_a;
        }

        ItemStack itemstack = slot.func_75211_c();
        if (id == 0) {
            // Items from the output slot move into the player inventory (index 3 to the end),
            // filling from the last slot backwards.
            if (!this.func_75135_a(itemstack, 3, this.field_75151_b.size(), true)) {
                return ItemStack.field_190927_a;
            }
        } else {
            if (id < 3) {
                return ItemStack.field_190927_a;
            }

            // Player inventory items try the range 1 to 2 with an exclusive end, which means only
            // index 1, the stat upgrade slot.
            if (!this.func_75135_a(itemstack, 1, 2, false)) {
                return ItemStack.field_190927_a;
            }
        }

        if (itemstack.func_190926_b()) {
            slot.func_75215_d(ItemStack.field_190927_a);
        }
        else {
            slot.func_75215_d(itemstack);
            slot.func_75218_e();
        }
        return ItemStack.field_190927_a;

    }

    public Object2IntAVLTreeMap<NexusStatType> getNexusStats() {
        // A cache hit returns the same map instance, so a caller that changes it also changes the
        // cached copy.
        if (this.cachedIndex != -1 && this.cachedIndex == this.statIndex) {
            return this.cachedStats;
        }
        Object2IntAVLTreeMap<NexusStatType> stats = new Object2IntAVLTreeMap<>();
        this.cachedIndex = this.statIndex;
        this.cachedStats = stats;

        if (NexusStatsConfig.INSTANCE.getEntries().size() <= this.statIndex) {
            return stats;
        } else {
            StatLevel<NexusStatType> conf = NexusStatsConfig.INSTANCE.getEntries().get(this.statIndex);
            if (conf == null) {
                return stats;
            }

            // Only ADD modifiers count, and addTo sums entries of the same type. For example, TIME
            // modifiers of 5 and 3 give TIME 8.
            for (StatModifier modifier : conf.modifiers) {
                if (modifier.action != StatModifier.Action.ADD) {
                    continue;
                }
                this.cachedStats.addTo(((NexusStatType) modifier.type), modifier.value);
            }

            return stats;
        }
    }

    private void applyStat(int offset, Object2IntAVLTreeMap<NexusStatType> map, int value) {
        switch (offset) {
            case 0:
                map.put(NexusStatType.TIME, value);
                break;
            default:
                break;
        }
    }

    public void func_75137_b(int id, int value) {
        // ids 100..199 carry stat values, lower ids carry the container fields
        if (id >= 100 && id < 200) {
            this.applyStat(id - 100, this.statMap, value);
            return;
        }
        // Ids 1 and 2 rebuild packedStats one half at a time. Each half is written to the stat
        // holder as soon as it arrives, so between the two packets the holder has one new half and
        // one old half.
        switch (id) {
            case 0:
                this.statIndex = value;
                break;
            case 1:
                this.packedStats = LaneBits.setLowHalf(this.packedStats, value);
                this.tile.getStatHolder().setCount(this.packedStats);
                break;
            case 2:
                this.packedStats = LaneBits.setHighHalf(this.packedStats, value);
                this.tile.getStatHolder().setCount(this.packedStats);
                break;
            case 3:
                this.fuelAmount = LaneBits.setLowHalf(this.fuelAmount, value);
                this.tile.getStatHolder().setCapacity(this.fuelAmount);
                break;
            case 4:
                this.fuelAmount = LaneBits.setHighHalf(this.fuelAmount, value);
                this.tile.getStatHolder().setCapacity(this.fuelAmount);
                break;
            case 5:
                this.maxLevel = value;
                break;
            case 6:
                this.costValue = value;
                break;
            default:
                break;
        }
    }

    /**
     * Stores the last value sent for each position of the ids array below. It starts at all zeros,
     * so a value is first sent once it becomes non-zero.
     */
    private final int[] sentValues = new int[8];

    @Override
    public void func_75142_b() {
        super.func_75142_b();
        final StatUpgradeStorage<NexusStatType, NexusUpgrade> storage = this.tile.getStatHolder();
        final int[] ids = {0, 1, 2, 3, 4, 5, 6, 100};
        // The window property packet carries only 16 bits, so count and capacity travel as two
        // halves. For a count of 0x12345, id 1 carries 0x2345 and id 2 carries 0x1. Ids 5 and 6
        // carry the tier and progress, which arrive as maxLevel and costValue on the client.
        final int[] values = {storage.getLevel(), storage.getCount() & 0xFFFF, storage.getCount() >>> 16,
                storage.getCapacity() & 0xFFFF, storage.getCapacity() >>> 16, this.tile.getTier(), this.tile.getProgress(), storage.getStatValue(NexusStatType.TIME)};
        for (int i = 0; i < ids.length; i++) {
            if (this.sentValues[i] == values[i]) continue;
            this.sentValues[i] = values[i];
            for (final IContainerListener listener : this.field_75149_d) {
                listener.func_71112_a(this, ids[i], values[i]);
            }
        }
    }
}
