// Stand-in for Applied Energistics 2 API (1.12): a tile that exposes grid nodes.
package appeng.api.networking;

import appeng.api.util.AECableType;
import appeng.api.util.AEPartLocation;

public interface IGridHost {
    IGridNode getGridNode(AEPartLocation dir);

    AECableType getCableConnectionType(AEPartLocation dir);

    void securityBreak();
}
