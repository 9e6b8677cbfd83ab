// Stand-in for Forge 1.12.2: keeps the item model locations, variants, mesh definitions and state mappers the mod registers.
package net.minecraftforge.client.model;

import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemMeshDefinition;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.IStateMapper;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class ModelLoader {
    private static final Map<Item, Map<Integer, ModelResourceLocation>> customModels = new IdentityHashMap<>();
    private static final Map<Item, Set<ResourceLocation>> variants = new IdentityHashMap<>();
    private static final Map<Item, ItemMeshDefinition> meshDefinitions = new IdentityHashMap<>();
    private static final Map<Block, IStateMapper> stateMappers = new IdentityHashMap<>();

    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
        customModels.computeIfAbsent(item, k -> new HashMap<>()).put(metadata, model);
    }

    public static void registerItemVariants(Item item, ResourceLocation... names) {
        variants.computeIfAbsent(item, k -> new LinkedHashSet<>()).addAll(Arrays.asList(names));
    }

    public static void setCustomMeshDefinition(Item item, ItemMeshDefinition meshDefinition) {
        meshDefinitions.put(item, meshDefinition);
    }

    public static void setCustomStateMapper(Block block, IStateMapper mapper) {
        stateMappers.put(block, mapper);
    }

    public static Function<ResourceLocation, TextureAtlasSprite> defaultTextureGetter() {
        return location -> Minecraft.func_71410_x().func_147117_R().func_110572_b(location.toString());
    }
}
