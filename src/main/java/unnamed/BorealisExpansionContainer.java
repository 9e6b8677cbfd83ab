/*
 * Backs the screen for a portal block entity by laying out its slots and mirroring values sent to
 * the client. The constructor adds slots in a fixed order: a single keycard slot, a 3 by 4 grid of
 * ID slots, then the player's inventory. The index constants must follow that same order. Synced
 * (id, value) pairs land in the progress, fuel, total time, active and energy fields, which the
 * getters expose. Shift-clicking moves a stack from a machine slot into the player inventory, or
 * from the player into the slot that accepts its item type.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.SlotItemHandler;

import ru.nikitavov.starngelib.api.container.CustomContainer;

public class BorealisExpansionContainer extends CustomContainer {
    private final PortalTileEntity inventory;

    private int lastProgress;
    private int lastEnergy;
    private int lastBurnTime;
    private int lastFuel;
    private int lastTime;

    private int progress;
    private int energy;
    private int fuel;
    private int totalTime;
    private boolean active;

    private static final int ITEM_SLOT_START = 0;
    private static final int ITEM_SLOT_END = ITEM_SLOT_START + 1;

    /**
     * Container slot 0 is the keycard and slots 1 to 12 are the ID grid, so the player slots start
     * at 13 and end before 49. The upper bounds are exclusive, as the merge calls expect.
     */
    private static final int PLAYER_SLOTS_START = ITEM_SLOT_END + 12;
    private static final int INVENTORY_START = PLAYER_SLOTS_START;
    private static final int PLAYER_SLOTS_END = PLAYER_SLOTS_START + 36;

    public BorealisExpansionContainer(EntityPlayer player, PortalTileEntity inventory) {
        super(player);

        this.inventory = inventory;

        // Container slot 0 wraps index 0 of the input handler. It accepts only MapKeycard items
        // and holds at most one.
        this.func_75146_a(new EnlargementSlot(inventory.getInputHandler(), 0, 50 - 9, 50, 2D) {
            @Override
            public boolean func_75214_a(ItemStack stack) {
                return stack.func_77973_b() instanceof MapKeycard;
            }

            @Override
            public int func_75219_a() {
                return 1;
            }
        });

        // Container slots 1 to 12 map storage indices j + i * 4 on a 22-pixel grid. For example, i
        // = 1 and j = 2 give storage index 6 at x 145, y 58. Each slot accepts one PersonalIdItem.
        for (int i = 0; i < 3; i++)
            for (int j = 0; j < 4; j++)
                this.func_75146_a(new SlotItemHandler(inventory.getStorage(), j + i * 4, (123 + j * 22) - 22, 36 + i * 22) {
                    @Override
                    public boolean func_75214_a(ItemStack stack) {
                        return stack.func_77973_b() instanceof PersonalIdItem;
                    }

                    @Override
                    public int func_75219_a() {
                        return 1;
                    }
                });

        // The three main inventory rows (player indices 9 to 35) become container slots 13 to 39,
        // and the hotbar (indices 0 to 8) follows as slots 40 to 48.
        for (int i = 0; i < 3; i++)
            for (int j = 0; j < 9; j++)
                this.func_75146_a(new Slot(player.field_71071_by, j + i * 9 + 9, 23 + j * 18, 164 + i * 18));

        for (int i = 0; i < 9; i++)
            this.func_75146_a(new Slot(player.field_71071_by, i, 23 + i * 18, 222));
    }

    /**
     * get the tile entity this container belongs to
     **/
    public PortalTileEntity getInventory() {
        return this.inventory;
    }

    /**
     * Stores a value synced from the server under its id. Id 3 becomes a flag, true for any
     * non-zero value, and ids outside 0 to 4 are ignored.
     */
    @Override
    public void func_75137_b(int id, int data) {
        switch (id) {
            case 0:
                this.progress = data;
                break;
            case 1:
                this.fuel = data;
                break;
            case 2:
                this.totalTime = data;
                break;
            case 3:
                this.active = data != 0;
                break;
            case 4:
                this.energy = data;
                break;
        }
    }

    public int getProgress() {
        return progress;
    }

    public int getEnergy() {
        return energy;
    }

    public int getFuel() {
        return fuel;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Handles shift-click. A machine slot (index below 13) merges into the player slots, filling
     * from the end first. A player stack goes to slot 0 if it is a MapKeycard, to slots 1 to 12 if
     * it is a PersonalIdItem, and otherwise does not move. The empty stack is returned in every
     * case.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
        Slot slot = this.func_75139_a(index);
        if (!slot.func_75216_d())
            return ItemStack.field_190927_a;

        ItemStack current = slot.func_75211_c();

        if (index < PLAYER_SLOTS_START) {
            if (!this.func_75135_a(current, PLAYER_SLOTS_START, PLAYER_SLOTS_END, true))
                return ItemStack.field_190927_a;

        } else if (current.func_77973_b() instanceof MapKeycard) {
            if (!this.func_75135_a(current, ITEM_SLOT_START, ITEM_SLOT_END, false))
                return ItemStack.field_190927_a;
        } else if (current.func_77973_b() instanceof PersonalIdItem) {
            if (!this.func_75135_a(current, ITEM_SLOT_END, PLAYER_SLOTS_START, false))
                return ItemStack.field_190927_a;
        } else return ItemStack.field_190927_a;

        // The merge shrinks the stack in place. An emptied slot is cleared; a partly moved one is
        // marked as changed.
        if (current.func_190926_b())
            slot.func_75215_d(ItemStack.field_190927_a);
        else slot.func_75218_e();

        return ItemStack.field_190927_a;
    }
}
