// Stand-in for Minecraft 1.12.2: a toast shown by the toast GUI.
package net.minecraft.client.gui.toasts;

public interface IToast {
    IToast.Visibility func_193653_a(GuiToast toastGui, long delta);

    enum Visibility {
        SHOW,
        HIDE
    }
}
