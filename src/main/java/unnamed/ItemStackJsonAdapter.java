/*
 * Reads and writes an item stack as the item, meta and count fields of a JSON object through
 * Gson's streaming API. Neither method opens or closes the object, so the caller must do that
 * around each call. The item field holds a registry name string, written from the stack's registry
 * name and read back through ForgeRegistries.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.List;

import lombok.SneakyThrows;

import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public enum ItemStackJsonAdapter {
    INSTANCE;

    /**
     * Client only. The ADVANCED flag is used when mc.field_71474_y.field_82882_x is true, and
     * NORMAL otherwise.
     */
    @SideOnly(Side.CLIENT)
    public static void addTooltip(Minecraft mc, List<String> tooltip, ItemStack stack) {
        tooltip.addAll(stack.func_82840_a(mc.field_71439_g, mc.field_71474_y.field_82882_x ? ITooltipFlag.TooltipFlags.ADVANCED : ITooltipFlag.TooltipFlags.NORMAL));
    }

    @SneakyThrows
    public static ItemStack readItemStack(JsonReader reader) {
        Item realItem = null;
        int meta = 0, count = 1;
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "item":
                    realItem = ForgeRegistries.ITEMS.getValue(new ResourceLocation(reader.nextString()));
                    break;
                case "meta":
                    meta = reader.nextInt();
                    break;
                case "count":
                    count = reader.nextInt();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        // With no item field, or a lookup that gives null, the result is ItemStack.field_190927_a
        // rather than a new stack.
        if (realItem != null) {
            return new ItemStack(realItem, count, meta);
        }
        return ItemStack.field_190927_a;
    }

    @SneakyThrows
    public static void writeItemStack(JsonWriter writer, ItemStack stack) {
        writer.name("item");
        writer.value(stack.func_77973_b().getRegistryName().toString());
        writer.name("meta");
        writer.value(stack.func_77952_i());
        writer.name("count");
        writer.value(stack.func_190916_E());
    }
}
