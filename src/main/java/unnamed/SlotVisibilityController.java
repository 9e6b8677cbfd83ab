/*
 * Hides a container slot and its three buttons while the tracked stack is empty, and restores them
 * once it holds items again. The slot is hidden by moving its coordinates off-screen and restored
 * to the position captured at construction; the hidden flag makes each change happen once per
 * transition. All three buttons must be set before updateVisibility first sees an empty stack.
 */
package unnamed;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Контроллер, который управляет видимостью слота в зависимости от наличия стака.
 * Также управляет видимостью связанных кнопок.
 */

@SideOnly(Side.CLIENT)
public class SlotVisibilityController {

    private ItemStack stack;
    private int index;
    private final int group;

    private final Slot slot;

    /**
     * Captured in the constructor, so the slot must be on screen at that point; a controller built
     * for an already hidden slot would restore it to -2000.
     */
    private final int originalX;
    private final int originalY;

    private GuiButton firstButton;
    private GuiButton secondButton;
    private SquareButton thirdButton;

    /**
     * Starts false, so the first empty stack seen triggers hiding.
     */
    private boolean hidden;

    private boolean active;

    public SlotVisibilityController(ItemStack stack, int index, int group, Slot slot) {
        this.stack = stack;
        this.index = index;
        this.group = group;
        this.slot = slot;

        this.originalX = slot.field_75223_e;
        this.originalY = slot.field_75221_f;

        this.active = true;
    }

    public void setFirstButton(GuiButton firstButton) {
        this.firstButton = firstButton;
    }

    public void setSecondButton(GuiButton secondButton) {
        this.secondButton = secondButton;
    }

    public void setThirdButton(SquareButton thirdButton) {
        this.thirdButton = thirdButton;
    }

    public boolean updateVisibility() {
        boolean skip = false;
        // Returns true for every empty stack, not just on the hiding transition, so callers can
        // skip it on each pass.
        if (stack.func_190926_b()) {
            skip = true;
            if (!hidden) {
                // Убираем слот за пределы экрана
                slot.field_75223_e = -2000;
                slot.field_75221_f = -2000;
                firstButton.field_146125_m = false;
                secondButton.field_146125_m = false;
                thirdButton.field_146125_m = false;
                hidden = true;
            }
        } else {
            if (hidden) {
                slot.field_75223_e = originalX;
                slot.field_75221_f = originalY;
                firstButton.field_146125_m = true;
                secondButton.field_146125_m = true;
                thirdButton.field_146125_m = true;
                hidden = false;
            }
        }
        return skip;
    }

    public ItemStack getStack() {
        return stack;
    }

    /**
     * A new stack takes effect only on the next updateVisibility call; nothing is moved here.
     */
    public void setStack(ItemStack stack) {
        this.stack = stack;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getGroup() {
        return group;
    }

    public Slot getSlot() {
        return slot;
    }

    public GuiButton getFirstButton() {
        return firstButton;
    }

    public GuiButton getSecondButton() {
        return secondButton;
    }

    public SquareButton getThirdButton() {
        return thirdButton;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
