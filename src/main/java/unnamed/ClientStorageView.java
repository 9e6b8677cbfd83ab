package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** Client copy of the storage window the server syncs in batches (StorageSyncMessage). */
@SideOnly(Side.CLIENT)
public final class ClientStorageView {
    private static final ClientStorageView INSTANCE = new ClientStorageView();

    private int capacity;
    private int slot;
    private final List<KeyCount> entries = new ArrayList<>();
    private boolean complete = true;

    private ClientStorageView() {
    }

    public static ClientStorageView getInstance() {
        return INSTANCE;
    }

    public void onWindowChanged(int capacity, int slot, List<KeyCount> batch, boolean lastBatch) {
        if (complete) entries.clear();
        this.capacity = capacity;
        this.slot = slot;
        entries.addAll(batch);
        complete = lastBatch;
    }
}
