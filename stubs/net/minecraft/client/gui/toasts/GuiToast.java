// Stand-in for Minecraft 1.12.2: the toast GUI; keeps up to five visible toasts and a queue, and drops a toast once it answers HIDE.
package net.minecraft.client.gui.toasts;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;

public class GuiToast extends Gui {
    private static final int MAX_VISIBLE = 5;

    private final Minecraft mc;
    private final Map<IToast, Long> visible = new LinkedHashMap<>();
    private final Deque<IToast> queued = new ArrayDeque<>();

    public GuiToast(Minecraft mc) {
        this.mc = mc;
    }

    public void func_192988_a(IToast toast) {
        queued.add(toast);
        promote();
    }

    public Minecraft func_192989_b() {
        return mc;
    }

    public void func_191783_a(ScaledResolution resolution) {
        long now = System.currentTimeMillis();
        Iterator<Map.Entry<IToast, Long>> it = visible.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<IToast, Long> entry = it.next();
            if (entry.getKey().func_193653_a(this, now - entry.getValue()) == IToast.Visibility.HIDE) {
                it.remove();
            }
        }
        promote();
    }

    private void promote() {
        while (visible.size() < MAX_VISIBLE && !queued.isEmpty()) {
            visible.put(queued.poll(), System.currentTimeMillis());
        }
    }
}
