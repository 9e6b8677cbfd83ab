// Stand-in for Applied Energistics 2 API (1.12): the storage cache of a grid.
package appeng.api.networking.storage;

import appeng.api.storage.IMEMonitor;
import appeng.api.storage.channels.IItemStorageChannel;
import appeng.api.storage.data.IAEItemStack;

public interface IStorageGrid {
    IMEMonitor<IAEItemStack> getInventory(IItemStorageChannel channel);
}
