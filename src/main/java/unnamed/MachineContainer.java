/*
 * Container for a StatFurnaceTile that lays out 27 machine slots (nine input, nine output and nine
 * upgrade slots, each group in a 3×3 grid) ahead of the player inventory. Shift-clicks move stacks
 * between the machine block and the player block. Integer (id, data) pairs arriving through
 * func_75137_b are routed by id range into the fields below, which Lombok exposes through
 * generated getters. Wide values arrive split into lanes or halves over several calls, so a field
 * is complete only once all its parts have arrived.
 */
package unnamed;

import it.unimi.dsi.fastutil.objects.Object2IntAVLTreeMap;

import lombok.Getter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.SlotItemHandler;

import org.jetbrains.annotations.NotNull;

import ru.nikitavov.starngelib.api.container.ContainerForTile;
import ru.nikitavov.starngelib.api.container.slot.SlotInput;
import ru.nikitavov.starngelib.api.container.slot.SlotOutput;

import su.selleria.borealisexpansion.system.stat.base.implementation.ItemStatUpgrade;
import su.selleria.borealisexpansion.system.stat.base.implementation.LaneBits;
import su.selleria.borealisexpansion.system.stat.furnace.FurnaceStatType;
import su.selleria.borealisexpansion.system.stat.furnace.FurnaceStats;
import su.selleria.borealisexpansion.system.stat.furnace.FurnaceUpgrade;

@Getter
public class MachineContainer extends ContainerForTile<StatFurnaceTile> {
    /**
     * Filled from ids 100 to 105, one entry per mapped stat type.
     */
    private Object2IntAVLTreeMap<FurnaceStatType> statMap = new Object2IntAVLTreeMap<>();
    /**
     * Nine entries, filled from ids 200 to 208.
     */
    private int[] slotValues = new int[9];
    private int baseSpeed;
    private double speedLanes;
    private int autoOutput;
    private int overflowLimit;
    private long manaStored;
    private int outputLanes;
    private int outputCount;

    public MachineContainer(EntityPlayer player, StatFurnaceTile tile) {
        super(player, tile);

        // The same item array is handed to every input slot.
        ItemStack[] stacks = PulverizerMachine.INSTANCE.getItems().toArray(new ItemStack[0]);

        // 0
        for (int i = 0; i < 3; i++)
            for (int k = 0; k < 3; k++)
                this.func_75146_a(new SlotInput(tile.getInputInventory(), i + k * 3, 18 + i * 18, 67 + k * 18, false, stacks));

        // 9
        for (int i = 0; i < 3; i++)
            for (int k = 0; k < 3; k++)
                this.func_75146_a(new SlotOutput(tile.getOutputInventory(), i + k * 3, 90 + i * 18, 67 + k * 18));

        //18
        for (int i = 0; i < 3; i++)
            for (int k = 0; k < 3; k++)
                func_75146_a(new SlotItemHandler(tile.getStatHolder().getUpgradeHandler(), i + k * 3, 152 + i * 18, 67 + k * 18) {
                    // Accepts any upgrade of the pulverizer's stat types, and any furnace upgrade
                    // except OUTPUT_MULTIPLIER and SUPER_OUTPUT_MULTIPLIER.
                    @Override
                    public boolean func_75214_a(@NotNull ItemStack stack) {
                        if (ItemStatUpgrade.isStatUpgrade(stack, PulverizerMachine.INSTANCE.getStatTypes()))
                            return true;
                        if (ItemStatUpgrade.isStatUpgrade(stack, FurnaceStats.INSTANCE.getProvider())) {
                            FurnaceUpgrade upgrade = ItemStatUpgrade.getUpgrade(stack, FurnaceStats.INSTANCE.getProvider());
                            return upgrade != FurnaceUpgrade.OUTPUT_MULTIPLIER && upgrade != FurnaceUpgrade.SUPER_OUTPUT_MULTIPLIER;
                        }
                        return false;
                    }

                    // Accepted stacks get their own func_77976_d value as the slot limit; rejected
                    // stacks get 0.
                    @Override
                    public int func_178170_b(@NotNull ItemStack stack) {
                        if (this.func_75214_a(stack)) return stack.func_77976_d();
                        else return 0;
                    }
                });

        // Player Inventory
        addInventoryPlayer(player,
                31,
                18,
                140,
                18,
                31,
                18,
                198);
    }

    /**
     * Machine slots 0–26 merge into the player slots from 27 to the end with the true flag; player
     * slots merge into 0–26 with false.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int clickedSlot) {
        Slot slot = func_75139_a(clickedSlot);

        if (!slot.func_75216_d()) {
            return ItemStack.field_190927_a;
        }

        ItemStack sourceStack = slot.func_75211_c();

        if (clickedSlot >= 0 && clickedSlot < 27) {
            if (!this.func_75135_a(sourceStack, 27, this.field_75151_b.size(), true)) {
                // If the merge moves nothing, the clicked slot is left untouched.
                return ItemStack.field_190927_a;
            }
        } else if (!this.func_75135_a(sourceStack, 0, 27, false)) {
            return ItemStack.field_190927_a;
        }

        // The merge shrinks sourceStack in place, so the slot is set to empty or to the remainder
        // and then marked changed.
        if (sourceStack.func_190926_b()) {
            slot.func_75215_d(ItemStack.field_190927_a);
        } else {
            slot.func_75215_d(sourceStack);
            slot.func_75218_e();
        }

        // The empty stack is returned even after a successful move.
        return ItemStack.field_190927_a;
    }

    /**
     * Ids 0 to 5 map to the six stat types in this order; any other id is ignored.
     */
    private void putStat(int statId, Object2IntAVLTreeMap<FurnaceStatType> statMap, int data) {
        switch (statId) {
            case 0 -> statMap.put(FurnaceStatType.SPEED, data);
            case 1 -> statMap.put(FurnaceStatType.OUTPUT_MULTIPLIER, data);
            case 2 -> statMap.put(FurnaceStatType.AUTO_OUT, data);
            case 3 -> statMap.put(FurnaceStatType.MANA_EFFICIENCY, data);
            case 4 -> statMap.put(FurnaceStatType.ENERGY_EFFICIENCY, data);
            case 5 -> statMap.put(FurnaceStatType.OVERFLOW_SLOT_SIZE, data);
            default -> {}
        }
    }

    @Override
    public void func_75137_b(int id, int data) {
        // Ids 200–299 go to slotValues and 100–199 to statMap; everything else goes to the switch,
        // where ids below 5 and 20–99 change nothing.
        if (id >= 200 && id < 300)
            slotValues[id - 200] = data;
        else if (id >= 100 && id < 200)
            putStat(id - 100, statMap, data);
        else
            switch (id) {
                case 5 -> baseSpeed = data;
                // Ids 6–9 write lanes 0–3, so id 8 sets lane 2 of speedLanes; ids 11–14 do the
                // same for manaStored.
                case 6, 7, 8, 9 -> speedLanes = LaneBits.setLane(speedLanes, data, id - 6);
                case 10 -> overflowLimit = data;
                case 11, 12, 13, 14 -> manaStored = LaneBits.setLane(manaStored, data, id - 11);
                case 15 -> outputCount = data;
                // Ids 16 and 17 set the low and high halves of autoOutput, and 18 and 19 those of
                // outputLanes.
                case 16 -> autoOutput = LaneBits.setLowHalf(autoOutput, data);
                case 17 -> autoOutput = LaneBits.setHighHalf(autoOutput, data);
                case 18 -> outputLanes = LaneBits.setLowHalf(outputLanes, data);
                case 19 -> outputLanes = LaneBits.setHighHalf(outputLanes, data);
            }
    }
}
