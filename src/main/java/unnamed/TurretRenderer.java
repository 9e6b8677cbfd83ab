package unnamed;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;

public class TurretRenderer extends TileEntitySpecialRenderer<TurretTile> {
}
