package unnamed;

import net.minecraft.tileentity.TileEntity;

public class TurretTile extends TileEntity {
}
