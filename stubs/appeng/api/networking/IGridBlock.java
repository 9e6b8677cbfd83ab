// Stand-in for Applied Energistics 2 API (1.12): what a machine tells the grid about its node.
package appeng.api.networking;

import java.util.EnumSet;

import appeng.api.util.AEColor;
import appeng.api.util.DimensionalCoord;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;

public interface IGridBlock {
    double getIdlePowerUsage();

    EnumSet<GridFlags> getFlags();

    boolean isWorldAccessible();

    DimensionalCoord getLocation();

    AEColor getGridColor();

    void onGridNotification(GridNotification notification);

    void setNetworkStatus(IGrid grid, int channelsInUse);

    EnumSet<EnumFacing> getConnectableSides();

    IGridHost getMachine();

    void gridChanged();

    ItemStack getMachineRepresentation();
}
