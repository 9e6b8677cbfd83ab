/*
 * Handles a travel requirement that passes when the rocket's item matches any listed stack, and
 * stores that list as a JSON array under the key rockets. Creative-mode players always pass, and
 * an empty rocket slot always fails. read acts only on the rockets key, and it keeps the previous
 * list when the parsed one is empty.
 */
package unnamed;

import com.feed_the_beast.ftblib.lib.icon.Icon;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public class StackRequirement extends TravelTypeHandler<ItemReward> {
    public static final StackRequirement INSTANCE = new StackRequirement();

    @Override
    public boolean canUse(EntityPlayer player, RocketTileEntity rocket, ItemReward requirement) {
        if (player.func_184812_l_()) return true;

        ItemStack stackRocket = rocket.getRocket();
        if (stackRocket.func_190926_b()) return false;

        for (ItemStack stackRequire : requirement.getItems()) {
            // Non-strict matching lets a wildcard damage value in a required stack match any
            // damage.
            if (OreDictionary.itemMatches(stackRequire, stackRocket, false)) return true;
        }
        return false;
    }

    @Override
    public Icon getIcon(ItemReward requirement) {
        return requirement.getIcon();
    }

    @Override
    public void write(JsonWriter json, ItemReward requirement) throws IOException {
        json.name("rockets");
        json.beginArray();
        for (ItemStack stack : requirement.getItems()) {
            json.beginObject();
            // Each stack is written as its own object, so read can take one object per entry.
            ItemStackJsonAdapter.writeItemStack(json, stack);
            json.endObject();
        }
        json.endArray();
    }

    @Override
    public void read(JsonReader json, ItemReward requirement) throws IOException {
        if ("rockets".equals(json.nextName())) {
            List<ItemStack> list = new ArrayList<>();
            json.beginArray();
            while (json.hasNext()) {
                json.beginObject();
                // Reads stacks until the object runs out, dropping any that come back empty.
                while (json.hasNext()) {
                    ItemStack item = ItemStackJsonAdapter.readItemStack(json);
                    if (!item.func_190926_b()) list.add(item);
                }
                json.endObject();
            }
            json.endArray();
            if (!list.isEmpty()) requirement.setItems(list);
        }
    }
}
