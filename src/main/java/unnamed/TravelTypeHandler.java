package unnamed;

import com.feed_the_beast.ftblib.lib.icon.Icon;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import net.minecraft.entity.player.EntityPlayer;

public abstract class TravelTypeHandler<T extends ExpansionTarget> {
    public abstract boolean canUse(EntityPlayer player, RocketTileEntity tileEntity, T value);

    public abstract Icon getIcon(T value);

    public abstract void write(JsonWriter json, T value);

    public abstract void read(JsonReader json, T value);
}
