/*
 * Default TerraFirmaCraft hook that reports no block state as raw stone. getInstance returns
 * ProxyTFCActive by reflection when the mod is loaded, and falls back to this class if loading
 * fails.
 */
package su.selleria.borealisexpansion.proxy.tfc;

import net.minecraft.block.state.IBlockState;

import unnamed.ModLoadedCache;

public class TfcProxy {

    public boolean isRawStone(IBlockState state) {
        return false;
    }

    public static TfcProxy getInstance() {
        if(ModLoadedCache.isModLoaded("tfc")) {
            try {
                return Class.forName("su.selleria.borealisexpansion.proxy.tfc.ProxyTFCActive").asSubclass(TfcProxy.class).newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return new TfcProxy();
    }

}
