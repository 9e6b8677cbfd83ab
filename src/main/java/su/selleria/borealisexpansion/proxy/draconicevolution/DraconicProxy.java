/*
 * Supplies the key item stack for Draconic Evolution content. getInstance returns ProxyDEActive by
 * reflection when that mod is loaded, so the subclass that references the mod's classes is loaded
 * only then. Otherwise the base proxy is used.
 */
package su.selleria.borealisexpansion.proxy.draconicevolution;

import net.minecraft.item.ItemStack;

import unnamed.ModLoadedCache;

public class DraconicProxy {

    public ItemStack getKeyStack() {
        return ItemStack.field_190927_a;
    }

    public static DraconicProxy getInstance() {
        if(ModLoadedCache.isModLoaded("draconicevolution")) {
            try {
                return Class.forName("su.selleria.borealisexpansion.proxy.draconicevolution.ProxyDEActive").asSubclass(DraconicProxy.class).newInstance();
            } catch (Exception e) {
                // If the mod is loaded but the subclass cannot be loaded or built, the trace is
                // printed and the base proxy is returned instead.
                e.printStackTrace();
            }
        }

        return new DraconicProxy();
    }

}
