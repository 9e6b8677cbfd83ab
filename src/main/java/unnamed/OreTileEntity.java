package unnamed;

import net.minecraft.tileentity.TileEntity;

public class OreTileEntity extends TileEntity {

    private int workers;
    private long startTick;

    public int getWorkers() {
        return workers;
    }

    public long getStartTick() {
        return startTick;
    }

    public void setStartTick(long startTick) {
        this.startTick = startTick;
    }
}
