// Stand-in for Minecraft 1.12.2 (with Forge's additions): a key binding; keeps its key, modifier, context and pressed state.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.client.settings.IKeyConflictContext;
import net.minecraftforge.client.settings.KeyModifier;

public class KeyBinding {
    private static final List<KeyBinding> KEYBIND_ARRAY = new ArrayList<>();

    private final String keyDescription;
    private final String keyCategory;
    private int keyCode;
    private boolean pressed;
    private int pressTime;
    private final KeyModifier keyModifier;
    private final IKeyConflictContext keyConflictContext;

    public KeyBinding(String description, IKeyConflictContext keyConflictContext, KeyModifier keyModifier, int keyCode, String category) {
        this.keyDescription = description;
        this.keyCode = keyCode;
        this.keyCategory = category;
        this.keyConflictContext = keyConflictContext;
        this.keyModifier = keyModifier;
        KEYBIND_ARRAY.add(this);
    }

    public static void func_74507_a(int keyCode) {
        if (keyCode != 0) {
            for (KeyBinding binding : KEYBIND_ARRAY) {
                if (binding.keyCode == keyCode) {
                    ++binding.pressTime;
                }
            }
        }
    }

    public static void func_74510_a(int keyCode, boolean pressed) {
        if (keyCode != 0) {
            for (KeyBinding binding : KEYBIND_ARRAY) {
                if (binding.keyCode == keyCode) {
                    binding.pressed = pressed;
                }
            }
        }
    }

    public boolean func_151470_d() {
        return pressed;
    }

    public boolean func_151468_f() {
        if (pressTime == 0) {
            return false;
        }
        --pressTime;
        return true;
    }

    public int func_151463_i() {
        return keyCode;
    }

    public KeyModifier getKeyModifier() {
        return keyModifier;
    }

    public IKeyConflictContext getKeyConflictContext() {
        return keyConflictContext;
    }
}
