// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: container with the player's inventory laid out and shift-click between the two parts.
package ru.nikitavov.starngelib.api.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Slots added before addInventoryPlayer are the container's; shift-click moves a container stack into the
 * player's inventory (hotbar last) and a player stack into the first container slots that accept it.
 */
public class CustomContainer extends Container {
    protected final EntityPlayer player;
    /** Running slot index for subclasses adding slots. */
    protected int index;
    private int playerSlotsStart = -1;

    public CustomContainer(EntityPlayer player) {
        this.player = player;
    }

    /**
     * The 27 main slots in 3 rows from (x, y), dx / dy apart, then the 9 hotbar slots from (hotbarX, hotbarY),
     * hotbarDx apart.
     */
    public void addInventoryPlayer(EntityPlayer player, int x, int dx, int y, int dy, int hotbarX, int hotbarDx, int hotbarY) {
        playerSlotsStart = field_75151_b.size();
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                func_75146_a(new Slot(player.field_71071_by, 9 + row * 9 + col, x + col * dx, y + row * dy));
            }
        }
        for (int col = 0; col < 9; col++) {
            func_75146_a(new Slot(player.field_71071_by, col, hotbarX + col * hotbarDx, hotbarY));
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int slotIndex) {
        if (slotIndex < 0 || slotIndex >= field_75151_b.size()) return ItemStack.field_190927_a;
        Slot slot = field_75151_b.get(slotIndex);
        if (slot == null || !slot.func_75216_d() || !slot.func_82869_a(player)) return ItemStack.field_190927_a;
        int start = playerSlotsStart < 0 ? field_75151_b.size() : playerSlotsStart;
        int end = playerSlotsStart < 0 ? field_75151_b.size() : Math.min(field_75151_b.size(), playerSlotsStart + 36);
        ItemStack stack = slot.func_75211_c();
        ItemStack original = stack.func_77946_l();
        if (slotIndex < start) {
            if (start == end || !func_75135_a(stack, start, end, true)) return ItemStack.field_190927_a;
        } else {
            if (start == 0 || !func_75135_a(stack, 0, start, false)) return ItemStack.field_190927_a;
        }
        if (stack.func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
        else slot.func_75218_e();
        if (stack.func_190916_E() == original.func_190916_E()) return ItemStack.field_190927_a;
        slot.func_190901_a(player, stack);
        return original;
    }
}
