// Stand-in for Minecraft 1.12.2: in-game HUD; holds the chat GUI.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiIngame extends Gui {
    private final GuiNewChat chat;

    public GuiIngame(Minecraft mc) {
        this.chat = new GuiNewChat(mc);
    }

    public GuiNewChat func_146158_b() {
        return chat;
    }
}
