/*
 * Provides a shared Gson that serializes ItemStack through ItemStackGsonAdapter; createBuilder
 * returns a new builder on each call, so callers can register more adapters before create().
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import net.minecraft.item.ItemStack;

public class GsonFactory {

    public static final Gson GSON = createBuilder()
            .create();

    public static GsonBuilder createBuilder() {
        return new GsonBuilder()
                .registerTypeAdapter(
                        TypeToken.get(ItemStack.class)
                                .getType(),
                        new ItemStackGsonAdapter()
                );
    }

}
