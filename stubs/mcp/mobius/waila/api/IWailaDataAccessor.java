// Stand-in for Waila/Hwyla API: what the looked-at block offers a provider.
package mcp.mobius.waila.api;

import net.minecraft.nbt.NBTTagCompound;

public interface IWailaDataAccessor {
    NBTTagCompound getNBTData();
}
