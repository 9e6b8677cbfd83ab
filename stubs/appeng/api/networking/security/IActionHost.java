// Stand-in for Applied Energistics 2 API (1.12): a machine that acts on the grid through a node.
package appeng.api.networking.security;

import appeng.api.networking.IGridNode;

public interface IActionHost {
    IGridNode getActionableNode();
}
