/*
 * Defines the contract for one kind of reward display. Each handler checks whether a player may
 * use it at a rocket block entity, supplies its icon, and writes its data to JSON and reads it
 * back.
 */
package unnamed;

import com.feed_the_beast.ftblib.lib.icon.Icon;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;

public abstract class TravelTypeHandler<T extends RewardDisplay> {
    public abstract boolean canUse(EntityPlayer player, RocketTileEntity tileEntity, T value);

    public abstract Icon getIcon(T value);

    public abstract void write(JsonWriter json, T value) throws IOException;

    public abstract void read(JsonReader json, T value) throws IOException;
}
