/*
 * Registers a single late mixin configuration with MixinBooter and lets it queue no matter which
 * mod is loading.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

import zone.rong.mixinbooter.ILateMixinLoader;

public class ThaumcraftMixinLoader implements ILateMixinLoader {
    @Override
    public List<String> getMixinConfigs() {
        return Collections.singletonList("mixins.bexp.thaumcraft.json");
    }
    @Override
    public boolean shouldMixinConfigQueue(String loadingMod) {
        return true;
    }
}
