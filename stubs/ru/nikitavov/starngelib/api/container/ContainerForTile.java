// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: container of a tile; usable while the tile stands and the player is near.
package ru.nikitavov.starngelib.api.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;

import ru.nikitavov.starngelib.api.tile.CustomTileEntity;

public class ContainerForTile<T> extends CustomContainer {
    protected final T tile;

    public ContainerForTile(EntityPlayer player, T tile) {
        super(player);
        this.tile = tile;
        if (tile instanceof CustomTileEntity t) t.ensureInitialized();
    }

    public T getTile() {
        return tile;
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        if (!(tile instanceof TileEntity te)) return true;
        if (te.func_145837_r()) return false;
        if (te.func_145831_w() != null && te.func_145831_w().func_175625_s(te.func_174877_v()) != te) return false;
        return player.func_70092_e(te.func_174877_v().func_177958_n() + 0.5, te.func_174877_v().func_177956_o() + 0.5,
                te.func_174877_v().func_177952_p() + 0.5) <= 64.0;
    }
}
