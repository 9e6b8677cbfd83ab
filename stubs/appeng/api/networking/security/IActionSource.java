// Stand-in for Applied Energistics 2 API (1.12): who performs a storage operation.
package appeng.api.networking.security;

import java.util.Optional;

import net.minecraft.entity.player.EntityPlayer;

public interface IActionSource {
    Optional<EntityPlayer> player();

    Optional<IActionHost> machine();

    <T> Optional<T> context(Class<T> key);
}
