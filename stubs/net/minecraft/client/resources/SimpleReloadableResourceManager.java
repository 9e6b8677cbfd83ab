// Stand-in for Minecraft 1.12.2: keeps reload listeners and tells each one at registration, as the game does.
package net.minecraft.client.resources;

import java.util.ArrayList;
import java.util.List;

public class SimpleReloadableResourceManager implements IReloadableResourceManager {
    private final List<IResourceManagerReloadListener> reloadListeners = new ArrayList<>();

    @Override
    public void func_110542_a(IResourceManagerReloadListener listener) {
        reloadListeners.add(listener);
        listener.func_110549_a(this);
    }
}
