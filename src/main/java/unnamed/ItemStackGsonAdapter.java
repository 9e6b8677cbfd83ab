/*
 * Gson adapter that turns an ItemStack into a JSON object holding a registry id plus optional
 * damage, count and NBT text, and turns such an object back into a stack. toJson leaves out damage
 * 0, count 1 and a missing tag, and fromJson fills in exactly those defaults, so a stack keeps the
 * same shape in both directions.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Objects;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

public class ItemStackGsonAdapter implements JsonDeserializer<ItemStack>, JsonSerializer<ItemStack> {

    @Override
    public ItemStack deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
    {
        return fromJson(json, typeOfT, context);
    }

    @Override
    public JsonElement serialize(ItemStack src, Type typeOfSrc, JsonSerializationContext context)
    {
        return toJson(src, typeOfSrc, context);
    }

    public ItemStack fromJson(JsonElement json, Type typeOfT, JsonDeserializationContext context)
    {
        final JsonObject obj = json.getAsJsonObject();
        final ResourceLocation resourceLocation = new ResourceLocation(obj.get("id").getAsString());
        // Example: {"id":"minecraft:stone","count":4} gives 4 stone with damage 0 and no tag.
        final int damage = obj.get("damage") == null ? 0 : obj.get("damage").getAsInt();
        final int quantity = obj.get("count") == null ? 1 : obj.get("count").getAsInt();
        final String rawNbt = obj.get("tag") == null ? null : obj.get("tag").getAsString();

        NBTTagCompound compound;
        try
        {
            // The tag is stored as NBT text, so a parse failure is rethrown as a
            // JsonParseException, the exception type Gson callers expect.
            compound = rawNbt == null ? null : JsonToNBT.func_180713_a(rawNbt);
        }
        catch (NBTException e)
        {
            throw new JsonParseException(e);
        }

        final Item item = Item.field_150901_e.func_82594_a(resourceLocation);
        // A registry id that resolves to no item throws instead of producing a stack.
        if (item == null)
            throw new JsonParseException("Unknown item '" + resourceLocation + "'");

        final ItemStack stack = new ItemStack(item, quantity, damage);
        if (compound != null)
            stack.func_77982_d(compound);

        return stack;
    }

    public JsonElement toJson(ItemStack src, Type typeOfSrc, JsonSerializationContext context)
    {
        JsonObject obj = new JsonObject();
        // requireNonNull throws if the item has no registry name.
        obj.addProperty("id", Objects.requireNonNull(src.func_77973_b().getRegistryName()).toString());

        if (src.func_77952_i() != 0)
            obj.addProperty("damage", src.func_77952_i());

        if (src.func_190916_E() != 1)
            obj.addProperty("count", src.func_190916_E());

        // The tag's toString text is the same form that fromJson parses back.
        if (src.func_77978_p() != null)
            obj.addProperty("tag", src.func_77978_p().toString());

        return obj;
    }
}
