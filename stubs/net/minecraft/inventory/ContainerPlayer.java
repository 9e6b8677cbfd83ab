// Stand-in for Minecraft 1.12.2: the player's own inventory container (armor, main inventory, hotbar, offhand).
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public class ContainerPlayer extends Container {
    private final EntityPlayer player;

    public ContainerPlayer(InventoryPlayer inv, boolean localWorld, EntityPlayer player) {
        this.player = player;
        for (int k = 0; k < 4; k++) func_75146_a(new Slot(inv, 39 - k, 8, 8 + k * 18));
        for (int l = 0; l < 3; l++) for (int j = 0; j < 9; j++) func_75146_a(new Slot(inv, j + (l + 1) * 9, 8 + j * 18, 84 + l * 18));
        for (int i = 0; i < 9; i++) func_75146_a(new Slot(inv, i, 8 + i * 18, 142));
        func_75146_a(new Slot(inv, 40, 77, 62));
    }

    public boolean func_75145_c(EntityPlayer player) { return true; }

    public ItemStack func_82846_b(EntityPlayer player, int index) {
        ItemStack result = ItemStack.field_190927_a;
        Slot slot = field_75151_b.get(index);
        if (slot != null && slot.func_75216_d()) {
            ItemStack stack = slot.func_75211_c();
            result = stack.func_77946_l();
            if (index < 4) {
                if (!func_75135_a(stack, 4, 40, false)) return ItemStack.field_190927_a;
            } else if (index < 31) {
                if (!func_75135_a(stack, 31, 40, false)) return ItemStack.field_190927_a;
            } else if (index < 40) {
                if (!func_75135_a(stack, 4, 31, false)) return ItemStack.field_190927_a;
            } else if (!func_75135_a(stack, 4, 40, false)) {
                return ItemStack.field_190927_a;
            }
            if (stack.func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
            else slot.func_75218_e();
            if (stack.func_190916_E() == result.func_190916_E()) return ItemStack.field_190927_a;
            slot.func_190901_a(player, stack);
        }
        return result;
    }
}
