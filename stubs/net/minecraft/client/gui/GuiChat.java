// Stand-in for Minecraft 1.12.2: the chat input screen; keeps the text it opens with.
package net.minecraft.client.gui;

public class GuiChat extends GuiScreen {
    private String defaultInputFieldText = "";

    public GuiChat() {
    }

    public GuiChat(String defaultText) {
        this.defaultInputFieldText = defaultText;
    }
}
