// Stand-in for Minecraft 1.12.2: a screen over a container; keeps its position and size, finds the slot under the mouse and passes clicks to the container.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

public abstract class GuiContainer extends GuiScreen {
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    public Container field_147002_h;
    protected int field_147003_i;
    protected int field_147009_r;
    public Slot field_147006_u;

    public GuiContainer(Container inventorySlots) {
        this.field_147002_h = inventorySlots;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        if (field_146297_k != null && field_146297_k.field_71439_g != null) {
            field_146297_k.field_71439_g.field_71070_bA = this.field_147002_h;
        }
        this.field_147003_i = (this.field_146294_l - this.field_146999_f) / 2;
        this.field_147009_r = (this.field_146295_m - this.field_147000_g) / 2;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146976_a(partialTicks, mouseX, mouseY);
        super.func_73863_a(mouseX, mouseY, partialTicks);
        this.field_147006_u = null;
        for (Slot slot : field_147002_h.field_75151_b) {
            if (slot.func_111238_b()) {
                this.func_146977_a(slot);
                if (isMouseOverSlot(slot, mouseX, mouseY)) {
                    this.field_147006_u = slot;
                }
            }
        }
        this.func_146979_b(mouseX, mouseY);
    }

    protected void func_191948_b(int mouseX, int mouseY) {
        if (field_146297_k.field_71439_g.field_71071_by.func_70445_o().func_190926_b()
                && field_147006_u != null && field_147006_u.func_75216_d()) {
            this.func_146285_a(field_147006_u.func_75211_c(), mouseX, mouseY);
        }
    }

    protected void func_146979_b(int mouseX, int mouseY) {
    }

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    public void func_146977_a(Slot slot) {
    }

    public Slot getSlotUnderMouse() {
        return this.field_147006_u;
    }

    private Slot getSlotAt(int x, int y) {
        for (Slot slot : field_147002_h.field_75151_b) {
            if (slot.func_111238_b() && isMouseOverSlot(slot, x, y)) {
                return slot;
            }
        }
        return null;
    }

    private boolean isMouseOverSlot(Slot slot, int mouseX, int mouseY) {
        int x = mouseX - field_147003_i;
        int y = mouseY - field_147009_r;
        return x >= slot.field_75223_e - 1 && x < slot.field_75223_e + 17
                && y >= slot.field_75221_f - 1 && y < slot.field_75221_f + 17;
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        Slot slot = getSlotAt(mouseX, mouseY);
        boolean outside = mouseX < field_147003_i || mouseY < field_147009_r
                || mouseX >= field_147003_i + field_146999_f || mouseY >= field_147009_r + field_147000_g;
        int slotId = slot != null ? slot.field_75222_d : (outside ? -999 : -1);
        if (slotId != -1 && field_146297_k.field_71439_g != null) {
            ClickType type = slotId != -999 && func_146272_n() ? ClickType.QUICK_MOVE : ClickType.PICKUP;
            field_147002_h.func_184996_a(slotId, mouseButton, type, field_146297_k.field_71439_g);
        }
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) {
        if (keyCode == 1) {
            field_146297_k.func_147108_a(null);
        }
    }

    @Override
    public void func_146281_b() {
        if (field_146297_k != null && field_146297_k.field_71439_g != null) {
            field_147002_h.func_75134_a(field_146297_k.field_71439_g);
        }
    }
}
