// Stand-in for Minecraft 1.12.2: a player's inventory (36 main, 4 armor, 1 offhand) and cursor stack.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;

public class InventoryPlayer implements IInventory {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    private final List<NonNullList<ItemStack>> allInventories = Arrays.asList(field_70462_a, field_70460_b, field_184439_c);
    public int field_70461_c;
    public EntityPlayer field_70458_d;
    private ItemStack itemStack = ItemStack.field_190927_a;
    public boolean field_70459_e;

    public InventoryPlayer(EntityPlayer player) { this.field_70458_d = player; }

    public ItemStack func_70448_g() { return func_184435_e(field_70461_c) ? field_70462_a.get(field_70461_c) : ItemStack.field_190927_a; }

    public static int func_70451_h() { return 9; }

    public static boolean func_184435_e(int index) { return index >= 0 && index < 9; }

    private boolean canMergeStacks(ItemStack a, ItemStack b) {
        return !a.func_190926_b() && a.func_77973_b() == b.func_77973_b() && (!a.func_77981_g() || a.func_77960_j() == b.func_77960_j())
                && ItemStack.func_77970_a(a, b) && a.func_77985_e() && a.func_190916_E() < a.func_77976_d() && a.func_190916_E() < func_70297_j_();
    }

    public int func_70447_i() {
        for (int i = 0; i < field_70462_a.size(); i++) if (field_70462_a.get(i).func_190926_b()) return i;
        return -1;
    }

    public int func_70452_e(ItemStack stack) {
        if (canMergeStacks(func_70301_a(field_70461_c), stack)) return field_70461_c;
        if (canMergeStacks(func_70301_a(40), stack)) return 40;
        for (int i = 0; i < field_70462_a.size(); i++) if (canMergeStacks(field_70462_a.get(i), stack)) return i;
        return -1;
    }

    private int storePartialItemStack(ItemStack stack) {
        int slot = func_70452_e(stack);
        if (slot == -1) slot = func_70447_i();
        return slot == -1 ? stack.func_190916_E() : addResource(slot, stack);
    }

    private int addResource(int slot, ItemStack stack) {
        int count = stack.func_190916_E();
        ItemStack target = func_70301_a(slot);
        if (target.func_190926_b()) {
            target = stack.func_77946_l();
            target.func_190920_e(0);
            func_70299_a(slot, target);
        }
        int n = count;
        if (n > target.func_77976_d() - target.func_190916_E()) n = target.func_77976_d() - target.func_190916_E();
        if (n > func_70297_j_() - target.func_190916_E()) n = func_70297_j_() - target.func_190916_E();
        if (n == 0) return count;
        target.func_190917_f(n);
        return count - n;
    }

    public boolean func_70441_a(ItemStack stack) { return func_191971_c(-1, stack); }

    public boolean func_191971_c(int slot, ItemStack stack) {
        if (stack.func_190926_b()) return false;
        boolean creative = field_70458_d != null && field_70458_d.field_71075_bZ.field_75098_d;
        if (stack.func_77951_h()) {
            if (slot == -1) slot = func_70447_i();
            if (slot >= 0) {
                field_70462_a.set(slot, stack.func_77946_l());
                stack.func_190920_e(0);
                return true;
            }
            if (creative) {
                stack.func_190920_e(0);
                return true;
            }
            return false;
        }
        int before;
        do {
            before = stack.func_190916_E();
            if (slot == -1) stack.func_190920_e(storePartialItemStack(stack));
            else stack.func_190920_e(addResource(slot, stack));
        } while (!stack.func_190926_b() && stack.func_190916_E() < before);
        if (stack.func_190916_E() == before && creative) {
            stack.func_190920_e(0);
            return true;
        }
        return stack.func_190916_E() < before;
    }

    private NonNullList<ItemStack> listFor(int index) {
        for (NonNullList<ItemStack> list : allInventories) {
            if (index < list.size()) return list;
            index -= list.size();
        }
        return null;
    }

    private int localIndex(int index) {
        for (NonNullList<ItemStack> list : allInventories) {
            if (index < list.size()) return index;
            index -= list.size();
        }
        return -1;
    }

    public int func_70302_i_() { return field_70462_a.size() + field_70460_b.size() + field_184439_c.size(); }

    public boolean func_191420_l() {
        for (NonNullList<ItemStack> list : allInventories) for (ItemStack s : list) if (!s.func_190926_b()) return false;
        return true;
    }

    public ItemStack func_70301_a(int index) {
        NonNullList<ItemStack> list = listFor(index);
        return list == null ? ItemStack.field_190927_a : list.get(localIndex(index));
    }

    public ItemStack func_70298_a(int index, int count) {
        NonNullList<ItemStack> list = listFor(index);
        if (list == null) return ItemStack.field_190927_a;
        int i = localIndex(index);
        ItemStack s = list.get(i);
        if (s.func_190926_b() || count <= 0) return ItemStack.field_190927_a;
        ItemStack split = s.func_77979_a(count);
        if (s.func_190926_b()) list.set(i, ItemStack.field_190927_a);
        return split;
    }

    public ItemStack func_70304_b(int index) {
        NonNullList<ItemStack> list = listFor(index);
        if (list == null) return ItemStack.field_190927_a;
        int i = localIndex(index);
        ItemStack s = list.get(i);
        list.set(i, ItemStack.field_190927_a);
        return s;
    }

    public void func_70299_a(int index, ItemStack stack) {
        NonNullList<ItemStack> list = listFor(index);
        if (list != null) list.set(localIndex(index), stack);
    }

    public int func_70297_j_() { return 64; }

    public void func_70296_d() {}

    public boolean func_70300_a(EntityPlayer player) { return !field_70458_d.field_70128_L; }

    public boolean func_70431_c(ItemStack stack) {
        for (NonNullList<ItemStack> list : allInventories) {
            for (ItemStack s : list) if (!s.func_190926_b() && s.func_77969_a(stack)) return true;
        }
        return false;
    }

    public void func_70437_b(ItemStack stack) { this.itemStack = stack; }

    public ItemStack func_70445_o() { return itemStack; }

    public void func_70436_m() {
        for (NonNullList<ItemStack> list : allInventories) {
            for (int i = 0; i < list.size(); i++) {
                ItemStack s = list.get(i);
                if (!s.func_190926_b()) {
                    field_70458_d.func_146097_a(s, true, false);
                    list.set(i, ItemStack.field_190927_a);
                }
            }
        }
    }

    public NBTTagList func_70442_a(NBTTagList list) {
        for (int i = 0; i < field_70462_a.size(); i++) add(list, i, field_70462_a.get(i));
        for (int i = 0; i < field_70460_b.size(); i++) add(list, i + 100, field_70460_b.get(i));
        for (int i = 0; i < field_184439_c.size(); i++) add(list, i + 150, field_184439_c.get(i));
        return list;
    }

    private static void add(NBTTagList list, int slot, ItemStack stack) {
        if (stack.func_190926_b()) return;
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74774_a("Slot", (byte) slot);
        stack.func_77955_b(tag);
        list.func_74742_a(tag);
    }

    public void func_70443_b(NBTTagList list) {
        field_70462_a.clear();
        field_70460_b.clear();
        field_184439_c.clear();
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound tag = list.func_150305_b(i);
            int slot = tag.func_74771_c("Slot") & 255;
            ItemStack stack = new ItemStack(tag);
            if (stack.func_190926_b()) continue;
            if (slot < field_70462_a.size()) field_70462_a.set(slot, stack);
            else if (slot >= 100 && slot < field_70460_b.size() + 100) field_70460_b.set(slot - 100, stack);
            else if (slot >= 150 && slot < field_184439_c.size() + 150) field_184439_c.set(slot - 150, stack);
        }
    }

    public void func_174888_l() {
        for (NonNullList<ItemStack> list : allInventories) list.clear();
    }
}
