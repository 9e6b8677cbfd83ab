// Stand-in for Forge 1.12.2: the modifier key a key binding needs.
package net.minecraftforge.client.settings;

import net.minecraft.client.gui.GuiScreen;

public enum KeyModifier {
    CONTROL {
        @Override
        public boolean isActive(IKeyConflictContext conflictContext) {
            return GuiScreen.func_146271_m();
        }
    },
    NONE {
        @Override
        public boolean isActive(IKeyConflictContext conflictContext) {
            return true;
        }
    };

    public abstract boolean isActive(IKeyConflictContext conflictContext);
}
