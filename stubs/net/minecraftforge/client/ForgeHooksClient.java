// Stand-in for Forge 1.12.2: client hooks; keeps the item-to-tile-entity render links.
package net.minecraftforge.client;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;

public class ForgeHooksClient {
    private static final Map<Item, Map<Integer, Class<? extends TileEntity>>> tileItemMap = new HashMap<>();

    @Deprecated
    public static void registerTESRItemStack(Item item, int metadata, Class<? extends TileEntity> tileClass) {
        tileItemMap.computeIfAbsent(item, k -> new HashMap<>()).put(metadata, tileClass);
    }
}
