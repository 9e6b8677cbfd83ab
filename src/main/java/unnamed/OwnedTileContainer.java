package unnamed;

import net.minecraft.tileentity.TileEntity;

public interface OwnedTileContainer {
    TileEntity getTile();
}
