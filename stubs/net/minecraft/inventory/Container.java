// Stand-in for Minecraft 1.12.2 (with Forge additions): a set of slots a player interacts with.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public abstract class Container {
    public NonNullList<ItemStack> field_75153_a = NonNullList.func_191196_a();
    public List<Slot> field_75151_b = new ArrayList<>();
    public int field_75152_c;
    protected List<IContainerListener> field_75149_d = new ArrayList<>();

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        field_75153_a.add(ItemStack.field_190927_a);
        return slot;
    }

    public void func_75132_a(IContainerListener listener) {
        if (field_75149_d.contains(listener)) throw new IllegalArgumentException("Listener already listening");
        field_75149_d.add(listener);
        listener.func_71110_a(this, func_75138_a());
        func_75142_b();
    }

    public void func_82847_b(IContainerListener listener) { field_75149_d.remove(listener); }

    public NonNullList<ItemStack> func_75138_a() {
        NonNullList<ItemStack> list = NonNullList.func_191196_a();
        for (Slot s : field_75151_b) list.add(s.func_75211_c());
        return list;
    }

    public void func_75142_b() {
        for (int i = 0; i < field_75151_b.size(); i++) {
            ItemStack current = field_75151_b.get(i).func_75211_c();
            ItemStack known = field_75153_a.get(i);
            if (!ItemStack.func_77989_b(known, current)) {
                boolean clientOnly = ItemStack.areItemStackShareTagsEqual(known, current) && known.func_190916_E() == current.func_190916_E()
                        && known.func_77973_b() == current.func_77973_b() && known.func_77960_j() == current.func_77960_j();
                known = current.func_190926_b() ? ItemStack.field_190927_a : current.func_77946_l();
                field_75153_a.set(i, known);
                if (!clientOnly) {
                    for (IContainerListener l : field_75149_d) l.func_71111_a(this, i, known);
                }
            }
        }
    }

    public boolean func_75140_a(EntityPlayer player, int id) { return false; }

    public Slot func_75147_a(IInventory inventory, int index) {
        for (Slot s : field_75151_b) if (s.func_75217_a(inventory, index)) return s;
        return null;
    }

    public Slot func_75139_a(int index) { return field_75151_b.get(index); }

    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = field_75151_b.get(index);
        return slot != null ? slot.func_75211_c() : ItemStack.field_190927_a;
    }

    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickType, EntityPlayer player) {
        ItemStack result = ItemStack.field_190927_a;
        InventoryPlayer inv = player.field_71071_by;
        if (clickType == ClickType.QUICK_CRAFT) return result;
        if ((clickType == ClickType.PICKUP || clickType == ClickType.QUICK_MOVE) && (dragType == 0 || dragType == 1)) {
            if (slotId == -999) {
                if (!inv.func_70445_o().func_190926_b()) {
                    if (dragType == 0) {
                        player.func_71019_a(inv.func_70445_o(), true);
                        inv.func_70437_b(ItemStack.field_190927_a);
                    } else {
                        player.func_71019_a(inv.func_70445_o().func_77979_a(1), true);
                    }
                }
            } else if (clickType == ClickType.QUICK_MOVE) {
                if (slotId < 0) return ItemStack.field_190927_a;
                Slot slot = field_75151_b.get(slotId);
                if (slot == null || !slot.func_82869_a(player)) return ItemStack.field_190927_a;
                for (ItemStack moved = func_82846_b(player, slotId); !moved.func_190926_b() && ItemStack.func_179545_c(slot.func_75211_c(), moved);
                        moved = func_82846_b(player, slotId)) {
                    result = moved.func_77946_l();
                }
            } else {
                if (slotId < 0) return ItemStack.field_190927_a;
                Slot slot = field_75151_b.get(slotId);
                if (slot != null) {
                    ItemStack inSlot = slot.func_75211_c();
                    ItemStack held = inv.func_70445_o();
                    if (!inSlot.func_190926_b()) result = inSlot.func_77946_l();
                    if (inSlot.func_190926_b()) {
                        if (!held.func_190926_b() && slot.func_75214_a(held)) {
                            int n = dragType == 0 ? held.func_190916_E() : 1;
                            if (n > slot.func_178170_b(held)) n = slot.func_178170_b(held);
                            slot.func_75215_d(held.func_77979_a(n));
                        }
                    } else if (slot.func_82869_a(player)) {
                        if (held.func_190926_b()) {
                            if (inSlot.func_190926_b()) {
                                slot.func_75215_d(ItemStack.field_190927_a);
                                inv.func_70437_b(ItemStack.field_190927_a);
                            } else {
                                int n = dragType == 0 ? inSlot.func_190916_E() : (inSlot.func_190916_E() + 1) / 2;
                                inv.func_70437_b(slot.func_75209_a(n));
                                if (inSlot.func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
                                slot.func_190901_a(player, inv.func_70445_o());
                            }
                        } else if (slot.func_75214_a(held)) {
                            if (inSlot.func_77973_b() == held.func_77973_b() && inSlot.func_77960_j() == held.func_77960_j()
                                    && ItemStack.func_77970_a(inSlot, held)) {
                                int n = dragType == 0 ? held.func_190916_E() : 1;
                                if (n > slot.func_178170_b(held) - inSlot.func_190916_E()) n = slot.func_178170_b(held) - inSlot.func_190916_E();
                                if (n > held.func_77976_d() - inSlot.func_190916_E()) n = held.func_77976_d() - inSlot.func_190916_E();
                                held.func_190918_g(n);
                                inSlot.func_190917_f(n);
                            } else if (held.func_190916_E() <= slot.func_178170_b(held)) {
                                slot.func_75215_d(held);
                                inv.func_70437_b(inSlot);
                            }
                        } else if (inSlot.func_77973_b() == held.func_77973_b() && held.func_77976_d() > 1
                                && (!inSlot.func_77981_g() || inSlot.func_77960_j() == held.func_77960_j()) && ItemStack.func_77970_a(inSlot, held)
                                && !inSlot.func_190926_b()) {
                            int n = inSlot.func_190916_E();
                            if (n + held.func_190916_E() <= held.func_77976_d()) {
                                held.func_190917_f(n);
                                inSlot = slot.func_75209_a(n);
                                if (inSlot.func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
                                slot.func_190901_a(player, inv.func_70445_o());
                            }
                        }
                    }
                    slot.func_75218_e();
                }
            }
        } else if (clickType == ClickType.SWAP && dragType >= 0 && dragType < 9) {
            Slot slot = field_75151_b.get(slotId);
            ItemStack hotbar = inv.func_70301_a(dragType);
            ItemStack inSlot = slot.func_75211_c();
            if (!hotbar.func_190926_b() || !inSlot.func_190926_b()) {
                if (hotbar.func_190926_b()) {
                    if (slot.func_82869_a(player)) {
                        inv.func_70299_a(dragType, inSlot);
                        slot.func_75215_d(ItemStack.field_190927_a);
                        slot.func_190901_a(player, inSlot);
                    }
                } else if (inSlot.func_190926_b()) {
                    if (slot.func_75214_a(hotbar)) {
                        int limit = slot.func_178170_b(hotbar);
                        if (hotbar.func_190916_E() > limit) slot.func_75215_d(hotbar.func_77979_a(limit));
                        else {
                            slot.func_75215_d(hotbar);
                            inv.func_70299_a(dragType, ItemStack.field_190927_a);
                        }
                    }
                } else if (slot.func_82869_a(player) && slot.func_75214_a(hotbar)) {
                    int limit = slot.func_178170_b(hotbar);
                    if (hotbar.func_190916_E() > limit) {
                        slot.func_75215_d(hotbar.func_77979_a(limit));
                        slot.func_190901_a(player, inSlot);
                        if (!inv.func_70441_a(inSlot)) player.func_71019_a(inSlot, true);
                    } else {
                        slot.func_75215_d(hotbar);
                        inv.func_70299_a(dragType, inSlot);
                        slot.func_190901_a(player, inSlot);
                    }
                }
            }
        } else if (clickType == ClickType.CLONE && player.field_71075_bZ.field_75098_d && inv.func_70445_o().func_190926_b() && slotId >= 0) {
            Slot slot = field_75151_b.get(slotId);
            if (slot != null && slot.func_75216_d()) {
                ItemStack copy = slot.func_75211_c().func_77946_l();
                copy.func_190920_e(copy.func_77976_d());
                inv.func_70437_b(copy);
            }
        } else if (clickType == ClickType.THROW && inv.func_70445_o().func_190926_b() && slotId >= 0) {
            Slot slot = field_75151_b.get(slotId);
            if (slot != null && slot.func_75216_d() && slot.func_82869_a(player)) {
                ItemStack dropped = slot.func_75209_a(dragType == 0 ? 1 : slot.func_75211_c().func_190916_E());
                slot.func_190901_a(player, dropped);
                player.func_71019_a(dropped, true);
            }
        } else if (clickType == ClickType.PICKUP_ALL && slotId >= 0) {
            Slot slot = field_75151_b.get(slotId);
            ItemStack held = inv.func_70445_o();
            if (!held.func_190926_b() && (slot == null || !slot.func_75216_d() || !slot.func_82869_a(player))) {
                int start = dragType == 0 ? 0 : field_75151_b.size() - 1;
                int step = dragType == 0 ? 1 : -1;
                for (int pass = 0; pass < 2; pass++) {
                    for (int i = start; i >= 0 && i < field_75151_b.size() && held.func_190916_E() < held.func_77976_d(); i += step) {
                        Slot s = field_75151_b.get(i);
                        if (s.func_75216_d() && func_94527_a(s, held, true) && s.func_82869_a(player) && func_94530_a(held, s)) {
                            ItemStack other = s.func_75211_c();
                            if (pass != 0 || other.func_190916_E() != other.func_77976_d()) {
                                int n = Math.min(held.func_77976_d() - held.func_190916_E(), other.func_190916_E());
                                ItemStack taken = s.func_75209_a(n);
                                held.func_190917_f(n);
                                if (taken.func_190926_b()) s.func_75215_d(ItemStack.field_190927_a);
                                s.func_190901_a(player, taken);
                            }
                        }
                    }
                }
            }
            func_75142_b();
        }
        return result;
    }

    public boolean func_94530_a(ItemStack stack, Slot slot) { return true; }

    public void func_75134_a(EntityPlayer player) {
        InventoryPlayer inv = player.field_71071_by;
        if (!inv.func_70445_o().func_190926_b()) {
            player.func_71019_a(inv.func_70445_o(), false);
            inv.func_70437_b(ItemStack.field_190927_a);
        }
    }

    public void func_75130_a(IInventory inventory) { func_75142_b(); }

    public void func_75141_a(int slotId, ItemStack stack) { func_75139_a(slotId).func_75215_d(stack); }

    public void func_190896_a(List<ItemStack> stacks) {
        for (int i = 0; i < stacks.size(); i++) func_75139_a(i).func_75215_d(stacks.get(i));
    }

    public void func_75137_b(int id, int data) {}

    public abstract boolean func_75145_c(EntityPlayer player);

    public boolean func_75135_a(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        boolean moved = false;
        int i = reverseDirection ? endIndex - 1 : startIndex;
        if (stack.func_77985_e()) {
            while (!stack.func_190926_b()) {
                if (reverseDirection ? i < startIndex : i >= endIndex) break;
                Slot slot = field_75151_b.get(i);
                ItemStack inSlot = slot.func_75211_c();
                if (!inSlot.func_190926_b() && inSlot.func_77973_b() == stack.func_77973_b()
                        && (!stack.func_77981_g() || stack.func_77960_j() == inSlot.func_77960_j()) && ItemStack.func_77970_a(stack, inSlot)) {
                    int total = inSlot.func_190916_E() + stack.func_190916_E();
                    int maxSize = Math.min(slot.func_178170_b(stack), stack.func_77976_d());
                    if (total <= maxSize) {
                        stack.func_190920_e(0);
                        inSlot.func_190920_e(total);
                        slot.func_75218_e();
                        moved = true;
                    } else if (inSlot.func_190916_E() < maxSize) {
                        stack.func_190918_g(maxSize - inSlot.func_190916_E());
                        inSlot.func_190920_e(maxSize);
                        slot.func_75218_e();
                        moved = true;
                    }
                }
                i += reverseDirection ? -1 : 1;
            }
        }
        if (!stack.func_190926_b()) {
            i = reverseDirection ? endIndex - 1 : startIndex;
            while (!(reverseDirection ? i < startIndex : i >= endIndex)) {
                Slot slot = field_75151_b.get(i);
                ItemStack inSlot = slot.func_75211_c();
                if (inSlot.func_190926_b() && slot.func_75214_a(stack)) {
                    int limit = slot.func_178170_b(stack);
                    slot.func_75215_d(stack.func_77979_a(Math.min(stack.func_190916_E(), limit)));
                    slot.func_75218_e();
                    moved = true;
                    break;
                }
                i += reverseDirection ? -1 : 1;
            }
        }
        return moved;
    }

    public static boolean func_94527_a(Slot slot, ItemStack stack, boolean stackSizeMatters) {
        boolean empty = slot == null || !slot.func_75216_d();
        if (!empty && ItemStack.func_179545_c(stack, slot.func_75211_c()) && ItemStack.func_77970_a(slot.func_75211_c(), stack)) {
            return slot.func_75211_c().func_190916_E() + (stackSizeMatters ? 0 : stack.func_190916_E()) <= stack.func_77976_d();
        }
        return empty;
    }

    public boolean func_94531_b(Slot slot) { return true; }
}
