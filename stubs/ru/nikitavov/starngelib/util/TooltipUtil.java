// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: tooltips folded behind Shift / Ctrl.
package ru.nikitavov.starngelib.util;

import java.util.List;

import net.minecraft.client.resources.I18n;
import org.lwjgl.input.Keyboard;

public class TooltipUtil {
    public static void shiftTooltip(List<String> tooltip, List<String> extra) {
        if (isDown(Keyboard.KEY_LSHIFT) || isDown(Keyboard.KEY_RSHIFT)) tooltip.addAll(extra);
        else tooltip.add(I18n.func_135052_a("strangelib.tip.shift"));
    }

    public static void ctrlTooltip(List<String> tooltip, List<String> extra) {
        if (isDown(Keyboard.KEY_LCONTROL) || isDown(Keyboard.KEY_RCONTROL)) tooltip.addAll(extra);
        else tooltip.add(I18n.func_135052_a("strangelib.tip.ctrl"));
    }

    private static boolean isDown(int key) {
        try {
            return Keyboard.isCreated() && Keyboard.isKeyDown(key);
        } catch (RuntimeException | LinkageError e) {
            return false;
        }
    }
}
