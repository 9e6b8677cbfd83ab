// Stand-in for Applied Energistics 2 API (1.12): a monitored ME inventory.
package appeng.api.storage;

import java.util.Collection;

import appeng.api.config.Actionable;
import appeng.api.networking.security.IActionSource;

public interface IMEMonitor<T> {
    /** Returns what was not stored, or null when everything was. */
    T injectItems(T input, Actionable mode, IActionSource source);

    /** Returns what was (or would be) taken, or null when nothing matched. */
    T extractItems(T request, Actionable mode, IActionSource source);

    Collection<T> getStorageList();
}
