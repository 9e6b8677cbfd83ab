// Stand-in for Minecraft 1.12.2: chat box; keeps the printed messages (a message with a non-zero id replaces the earlier one with that id).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.util.text.ITextComponent;

public class GuiNewChat extends Gui {
    private final Minecraft mc;
    private final List<ITextComponent> lines = new ArrayList<>();
    private final List<Integer> lineIds = new ArrayList<>();

    public GuiNewChat(Minecraft mc) {
        this.mc = mc;
    }

    public void func_146234_a(ITextComponent component, int chatLineId) {
        if (chatLineId != 0) {
            for (int i = lineIds.size() - 1; i >= 0; i--) {
                if (lineIds.get(i) == chatLineId) {
                    lineIds.remove(i);
                    lines.remove(i);
                }
            }
        }
        lines.add(component);
        lineIds.add(chatLineId);
    }
}
