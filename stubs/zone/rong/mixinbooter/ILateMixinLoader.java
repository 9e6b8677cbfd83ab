// Stand-in for MixinBooter: a loader naming mixin configs to queue once mods are loaded.
package zone.rong.mixinbooter;

import java.util.List;

public interface ILateMixinLoader {
    List<String> getMixinConfigs();

    boolean shouldMixinConfigQueue(String mixinConfig);
}
