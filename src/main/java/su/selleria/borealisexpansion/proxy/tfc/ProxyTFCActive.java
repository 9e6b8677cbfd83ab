/*
 * Live TerraFirmaCraft proxy, built reflectively by TfcProxy.getInstance when that mod is loaded,
 * that asks BlocksTFC whether a block state is raw stone.
 */
package su.selleria.borealisexpansion.proxy.tfc;

import net.dries007.tfc.objects.blocks.BlocksTFC;
import net.minecraft.block.state.IBlockState;

import unnamed.Marker;

@Marker
public class ProxyTFCActive extends TfcProxy {

    @Override
    public boolean isRawStone(IBlockState state) {
        return BlocksTFC.isRawStone(state);
    }

}
