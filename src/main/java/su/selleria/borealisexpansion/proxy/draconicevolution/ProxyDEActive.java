/*
 * Live Draconic Evolution proxy, built only through DraconicProxy.getInstance, that returns a new
 * dragon-heart stack on each call.
 */
package su.selleria.borealisexpansion.proxy.draconicevolution;

import com.brandon3055.draconicevolution.DEFeatures;

import net.minecraft.item.ItemStack;

import unnamed.Marker;

@Marker
public class ProxyDEActive extends DraconicProxy {

    @Override
    public ItemStack getKeyStack() {
        return new ItemStack(DEFeatures.dragonHeart);
    }

}
