// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: collects blocks and items and registers them with the Forge registries.
package ru.nikitavov.starngelib.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import ru.nikitavov.starngelib.api.AbstractMainMod;
import ru.nikitavov.starngelib.api.block.CustomBlock;

/**
 * Blocks and items are queued here when they are made (CustomBlock, CustomItem, registryItem, addBlock) and
 * registered when Forge fires RegistryEvent.Register for blocks and items. Each block gets its item block
 * (CustomBlock.createItemBlock(), a plain ItemBlock otherwise) under the block's name. Anything queued after
 * its registry event went out is registered straight away into the registry that event carried.
 */
public class RegistryHandler {
    private static final Map<Block, String> BLOCKS = new LinkedHashMap<>();
    private static final List<Item> ITEMS = new ArrayList<>();
    private static final List<Block> REGISTERED_BLOCKS = new ArrayList<>();
    private static final List<Item> REGISTERED_ITEMS = new ArrayList<>();
    private static net.minecraftforge.registries.IForgeRegistry<Block> blockRegistry;
    private static net.minecraftforge.registries.IForgeRegistry<Item> itemRegistry;

    /** Names the item modId:name (registry name and translation key) and queues it. */
    public static void registryItem(AbstractMainMod mod, String name, Item item) {
        registryItem(mod.getModId(), name, item);
    }

    public static void registryItem(String modId, String name, Item item) {
        if (item.getRegistryName() == null) item.setRegistryName(modId, name);
        item.func_77655_b(modId + "." + name);
        addItem(item);
    }

    /** Queues an item that already has its registry name. */
    public static void addItem(Item item) {
        if (ITEMS.contains(item) || REGISTERED_ITEMS.contains(item)) return;
        ITEMS.add(item);
        if (itemRegistry != null) registerItems(itemRegistry);
    }

    /** Queues a block of modId; a block without a registry name is named after its translation key. */
    public static void addBlock(String modId, Block block) {
        if (block.getRegistryName() == null) {
            String key = block.func_149739_a();
            if (key.startsWith("tile.")) key = key.substring(5);
            int dot = key.lastIndexOf('.');
            block.setRegistryName(modId, dot >= 0 ? key.substring(dot + 1) : key);
        }
        if (BLOCKS.containsKey(block) || REGISTERED_BLOCKS.contains(block)) return;
        BLOCKS.put(block, modId);
        if (blockRegistry != null) registerBlocks(blockRegistry);
    }

    public static List<Item> getItems() {
        List<Item> all = new ArrayList<>(REGISTERED_ITEMS);
        all.addAll(ITEMS);
        return all;
    }

    @SubscribeEvent
    public static void onRegisterBlocks(RegistryEvent.Register<Block> event) {
        blockRegistry = event.getRegistry();
        registerBlocks(blockRegistry);
    }

    @SubscribeEvent
    public static void onRegisterItems(RegistryEvent.Register<Item> event) {
        itemRegistry = event.getRegistry();
        registerItems(itemRegistry);
        AbstractMainMod.onItemsRegistered();
    }

    private static void registerBlocks(net.minecraftforge.registries.IForgeRegistry<Block> registry) {
        List<Block> pending = new ArrayList<>(BLOCKS.keySet());
        BLOCKS.clear();
        for (Block block : pending) {
            registry.register(block);
            REGISTERED_BLOCKS.add(block);
            ItemBlock itemBlock = block instanceof CustomBlock custom ? custom.createItemBlock() : new ItemBlock(block);
            if (itemBlock != null) {
                if (itemBlock.getRegistryName() == null) {
                    ResourceLocation name = block.getRegistryName();
                    itemBlock.setRegistryName(name);
                }
                addItem(itemBlock);
                if (block instanceof CustomBlock custom) custom.setItemBlock(itemBlock);
            }
        }
    }

    private static void registerItems(net.minecraftforge.registries.IForgeRegistry<Item> registry) {
        List<Item> pending = new ArrayList<>(ITEMS);
        ITEMS.clear();
        for (Item item : pending) {
            registry.register(item);
            REGISTERED_ITEMS.add(item);
        }
    }
}
