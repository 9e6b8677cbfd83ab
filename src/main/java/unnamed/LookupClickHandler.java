/*
 * Handles a left click in any client GUI while the item-link key binding is held. If the mouse is
 * over a filled container slot, the click is cancelled and the server is told which container and
 * slot it was. Otherwise, findHoveredStack asks JEI for an item ingredient under the mouse, and a
 * non-empty result is sent to the server as a one-item stack.
 */
package unnamed;

import mezz.jei.api.IJeiRuntime;
import mezz.jei.api.IRecipesGui;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

@SideOnly(Side.CLIENT)
@Mod.EventBusSubscriber(modid = "borealisexpansion", value = Side.CLIENT)
public class LookupClickHandler {
    @SubscribeEvent
    public static void onMouseInput(GuiScreenEvent.MouseInputEvent.Pre pre) {
        // Only the press of mouse button 0 continues; releases and other buttons return early.
        int button = Mouse.getEventButton();
        if (button != 0 || !Mouse.getEventButtonState()) {
            return;
        }

        if (!isBindingHeld(KeyHandler.itemLinkKey)) {
            return;
        }

        // A filled container slot under the mouse takes priority over JEI ingredients.
        if (pre.getGui() instanceof GuiContainer) {
            GuiContainer gui = (GuiContainer) pre.getGui();
            Slot slot = gui.field_147006_u;
            // The slot must exist, have a stack, and that stack must be non-empty. Empty slots
            // fall through to the JEI lookup.
            if (slot != null && slot.func_75216_d() && !slot.func_75211_c().func_190926_b()) {
                // Cancelling stops the GUI from also handling the click, for example picking up
                // the item.
                pre.setCanceled(true);
                // Identifies the slot by two ints, one read from the open container and the slot's
                // own number, rather than sending the stack.
                PacketHandler.network.sendToServer(new IntPair(gui.field_147002_h.field_75152_c, slot.field_75222_d));
                return;
            }
        }

        ItemStack hovered = findHoveredStack(pre.getGui());
        if (hovered.func_190926_b()) {
            return;
        }

        pre.setCanceled(true);
        PacketHandler.network.sendToServer(new ItemStackMessage(hovered));
    }

    /**
     * Tries three sources in order: the recipes screen, then the ingredient list overlay, then the
     * bookmark overlay. The first non-null ingredient wins. Returns an empty stack when JEI has no
     * runtime or nothing item-like is hovered.
     */
    private static ItemStack findHoveredStack(GuiScreen screen) {
        IJeiRuntime jei = BorealisJeiPlugin.getJeiRuntime();
        if (jei == null) {
            return ItemStack.field_190927_a;
        }

        Object ingredient = null;
        if (screen instanceof IRecipesGui) {
            ingredient = ((IRecipesGui) screen).getIngredientUnderMouse();
        }
        if (ingredient == null) {
            ingredient = jei.getIngredientListOverlay().getIngredientUnderMouse();
        }
        if (ingredient == null) {
            ingredient = jei.getBookmarkOverlay().getIngredientUnderMouse();
        }

        // Only ItemStack ingredients count; any other ingredient type gives an empty result.
        if (ingredient instanceof ItemStack && !((ItemStack) ingredient).func_190926_b()) {
            // Works on a copy with its count set to 1, so JEI's displayed stack is left unchanged
            // and the server gets a single item.
            ItemStack stack = ((ItemStack) ingredient).func_77946_l();
            stack.func_190920_e(1);
            return stack;
        }

        return ItemStack.field_190927_a;
    }

    /**
     * Reads the binding's raw state directly. Code 0 means unbound and never counts as held.
     * Negative codes are mouse buttons offset by 100, so -100 checks button 0. The binding's
     * modifier must also be active in its conflict context.
     */
    private static boolean isBindingHeld(KeyBinding binding) {
        int code = binding.func_151463_i();
        if (code == 0) {
            return false;
        }

        boolean held;
        if (code < 0) {
            held = Mouse.isButtonDown(code + 100);
        } else {
            held = Keyboard.isKeyDown(code);
        }

        return held && binding.getKeyModifier().isActive(binding.getKeyConflictContext());
    }
}
