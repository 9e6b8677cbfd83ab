package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

import mcp.mobius.waila.api.IWailaConfigHandler;
import mcp.mobius.waila.api.IWailaDataAccessor;
import mcp.mobius.waila.api.IWailaDataProvider;
import mcp.mobius.waila.api.IWailaRegistrar;

import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/**
 * Подсказка WAILA для портала карты: название привязанной карты и список игроков.
 * Данные читаются из ключей {@code bexp:*} в {@code NBTTagCompound} блока.
 */
public class MapPortalWailaProvider implements IWailaDataProvider {

    private static final String KEY_MAP_NAME = "bexp:mapName";
    private static final String KEY_LINKED = "bexp:linked";
    private static final String KEY_PLAYERS = "bexp:players";

    /** {@link net.minecraftforge.common.util.Constants.NBT#TAG_STRING}. */
    private static final int TAG_STRING_TYPE = 8;

    /**
     * One instance is registered as both the body provider and the NBT provider for
     * PortalTileEntity.
     */
    public static void register(IWailaRegistrar registrar) {
        MapPortalWailaProvider provider = new MapPortalWailaProvider();
        registrar.registerBodyProvider(provider, PortalTileEntity.class);
        registrar.registerNBTProvider(provider, PortalTileEntity.class);
    }

    @Nonnull
    @Override
    public List<String> getWailaBody(ItemStack itemStack,
                                     List<String> currentTip,
                                     IWailaDataAccessor iWailaDataAccessor,
                                     IWailaConfigHandler iWailaConfigHandler) {
        appendBody(currentTip, iWailaDataAccessor.getNBTData());
        return currentTip;
    }

    /**
     * Строит строку названия карты (переведённый ключ {@code borealisexpansion.maps.<имя>}, иначе само имя)
     * и список игроков.
     */
    static void appendBody(List<String> currentTip, NBTTagCompound tag) {
        // When the linked flag reads false, only the inactive line is shown; the map name and
        // players are skipped even if present.
        if (!tag.func_74767_n(KEY_LINKED)) {
            currentTip.add(I18n.func_135052_a("waila.borealisexpansion.map_portal.inactive"));
            return;
        }

        // 1. The map this portal targets.
        String mapName = tag.func_74779_i(KEY_MAP_NAME);
        // An empty name adds no map line. Example: name "north" with no lang entry for
        // borealisexpansion.maps.north is shown as "north" itself.
        if (!mapName.isEmpty()) {
            String mapKey = "borealisexpansion.maps." + mapName;
            String display = I18n.func_188566_a(mapKey)
                    ? I18n.func_135052_a(mapKey)
                    : mapName;
            currentTip.add(I18n.func_135052_a("gui.borealisexpansion.map_portal.map_name", display));
        }

        // 2. Player count followed by one entry per player.
        NBTTagList players = tag.func_150295_c(KEY_PLAYERS, TAG_STRING_TYPE);
        if (players.func_74745_c() > 0) {
            currentTip.add(I18n.func_135052_a("waila.borealisexpansion.map_portal.players", players.func_74745_c()));
            for (int i = 0; i < players.func_74745_c(); i++) {
                currentTip.add(I18n.func_135052_a(
                        "waila.borealisexpansion.map_portal.player_entry", players.func_150307_f(i)));
            }
        }
    }

    /** Whether the NBT data contains the linked flag at all. */
    static boolean isLinked(NBTTagCompound tag) {
        return tag.func_74764_b(KEY_LINKED);
    }
}
