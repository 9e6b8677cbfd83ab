// Stand-in for Applied Energistics 2 API (1.12): one node of a grid.
package appeng.api.networking;

import net.minecraft.nbt.NBTTagCompound;

public interface IGridNode {
    IGrid getGrid();

    boolean isActive();

    void updateState();

    void destroy();

    void saveToNBT(String name, NBTTagCompound tag);

    void loadFromNBT(String name, NBTTagCompound tag);
}
