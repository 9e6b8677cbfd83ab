package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

import ru.nikitavov.starngelib.api.container.ContainerForTile;
import ru.nikitavov.starngelib.api.container.slot.EnlargedSlot;
import ru.nikitavov.starngelib.api.container.slot.SlotExpansion;
import ru.nikitavov.starngelib.api.container.slot.SlotFuel;
import ru.nikitavov.starngelib.api.container.slot.SlotOutput;
import ru.nikitavov.starngelib.util.itemutil.inventory.MultipleInventory;

public class WitherFarmContainer extends ContainerForTile<WitherSpawnerTile> {

    // индексы слотов
    public static final int FUEL_SLOT = 0;
    public static final int EXPANSION_SLOT_1 = 1;
    public static final int EXPANSION_SLOT_2 = 2;
    public static final int ENLARGED_SLOT = 3;

    public static final int OUTPUT_START = 4;
    public static final int EXTRA_SLOTS_START = 13;

    public static final int EXTRA_SLOTS_BEGIN = 13;
    public static final int EXTRA_SLOTS_END = 17;

    public static final int PLAYER_INVENTORY_START = 17;
    public static final int PLAYER_INVENTORY_END = 53;

    private final WitherSpawnerTile machine;

    public WitherFarmContainer(EntityPlayer player, WitherSpawnerTile tile) {
        super(player, tile);
        machine = tile;

        MultipleInventory multipleInventory = tile.getInventoryComponent().getMultipleInventory();

        // --- SLOTS ---
        func_75146_a(new SlotFuel(multipleInventory, FUEL_SLOT, 18, 98, FuelTypes.darkFuel));
        func_75146_a(new SlotExpansion(multipleInventory, EXPANSION_SLOT_1, 59, 50));
        func_75146_a(new SlotExpansion(multipleInventory, EXPANSION_SLOT_2, 59, 74));
        func_75146_a(new EnlargedExpansionSlot(multipleInventory, ENLARGED_SLOT, 95, 58, 1.5));

        // output (3x3)
        int idx = OUTPUT_START;
        for (int y = 0; y < 3; y++)
            for (int x = 0; x < 3; x++)
                func_75146_a(new SlotOutput(multipleInventory, idx++, 143 + x * 18, 44 + y * 18));

        // extra inv (4 slots)
        for (int i = 0; i < 4; i++)
            func_75146_a(new SlotItemHandler(multipleInventory, EXTRA_SLOTS_BEGIN + i, 134 + i * 18, 121));

        // player inv
        for (int y = 0; y < 3; y++)
            for (int x = 0; x < 9; x++)
                func_75146_a(new Slot(player.field_71071_by, x + y * 9 + 9, 31 + x * 18, 159 + y * 18));

        // hotbar
        for (int i = 0; i < 9; i++)
            func_75146_a(new Slot(player.field_71071_by, i, 31 + i * 18, 217));
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int slotIndex) {
        Slot slot = func_75139_a(slotIndex);
        if (slot == null || !slot.func_75216_d()) return ItemStack.field_190927_a;

        ItemStack current = slot.func_75211_c();
        ItemStack previous = current.func_77946_l();

        if (slotIndex < PLAYER_INVENTORY_START) {
            if (!func_75135_a(current, PLAYER_INVENTORY_START, PLAYER_INVENTORY_END, true))
                return ItemStack.field_190927_a;
        } else {
            if (ItemStack.func_179545_c(current, WitherItems.FIRST_INPUT)) {
                if (!func_75135_a(current, EXPANSION_SLOT_1, EXPANSION_SLOT_2, false))
                    return ItemStack.field_190927_a;
            } else if (ItemStack.func_179545_c(current, WitherItems.SECOND_INPUT)) {
                if (!func_75135_a(current, EXPANSION_SLOT_2, ENLARGED_SLOT, false))
                    return ItemStack.field_190927_a;
            } else if (current.func_77973_b() instanceof WitherChargeItem) {
                if (!func_75135_a(current, ENLARGED_SLOT, OUTPUT_START, false))
                    return ItemStack.field_190927_a;
            } else if (WitherFarmUpgrades.INSTANCE.isWitherSpawner(current)) {
                if (!func_75135_a(current, EXTRA_SLOTS_START, EXTRA_SLOTS_END, false))
                    return ItemStack.field_190927_a;
            } else {
                if (!func_75135_a(current, FUEL_SLOT, EXPANSION_SLOT_1, false))
                    return ItemStack.field_190927_a;
            }
        }

        if (current.func_190926_b())
            slot.func_75215_d(ItemStack.field_190927_a);
        else
            slot.func_75218_e();

        return previous;
    }

    private static class EnlargedExpansionSlot extends SlotItemHandler implements EnlargedSlot {
        private final double enlargementFactor;

        EnlargedExpansionSlot(IItemHandler inv, int index, int x, int y, double factor) {
            super(inv, index, x, y);
            this.enlargementFactor = factor;
        }

        @Override
        public boolean func_75214_a(ItemStack stack) {
            return (stack.func_190926_b() || stack.func_77973_b() instanceof WitherChargeItem);
        }

        @Override
        public double getEnlargementFactor() {
            return enlargementFactor;
        }
    }
}
