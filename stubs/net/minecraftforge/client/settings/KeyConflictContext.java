// Stand-in for Forge 1.12.2: key binding contexts (in a GUI, or in game with no GUI open).
package net.minecraftforge.client.settings;

import net.minecraft.client.Minecraft;

public enum KeyConflictContext implements IKeyConflictContext {
    GUI {
        @Override
        public boolean isActive() {
            return Minecraft.func_71410_x().field_71462_r != null;
        }
    },
    IN_GAME {
        @Override
        public boolean isActive() {
            return Minecraft.func_71410_x().field_71462_r == null;
        }
    };

    @Override
    public boolean conflicts(IKeyConflictContext other) {
        return this == other;
    }
}
