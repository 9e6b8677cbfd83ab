/*
 * AE2 grid host for a multiblock: the structure exposes a single grid node, created lazily on the
 * server the first time anything asks for it. Node data read from NBT is held until that creation
 * and then loaded into the new node, while saving writes the node back under the "marketNode" key.
 * Forming or breaking the structure refreshes the grid nodes of outside neighbours so cables
 * reconnect or drop, and invalidation or chunk unload destroys the node so a later request builds
 * a fresh one. The inner MarketGridBlock describes the node to AE2.
 */
package unnamed;

import appeng.api.AEApi;
import appeng.api.networking.GridFlags;
import appeng.api.networking.GridNotification;
import appeng.api.networking.IGrid;
import appeng.api.networking.IGridBlock;
import appeng.api.networking.IGridHost;
import appeng.api.networking.IGridNode;
import appeng.api.networking.security.IActionHost;
import appeng.api.util.AECableType;
import appeng.api.util.AEColor;
import appeng.api.util.AEPartLocation;
import appeng.api.util.DimensionalCoord;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class MarketNodeTile extends MultiblockTileEntity implements IGridHost, IActionHost {
    private static final String NODE_KEY = "marketNode";
    private static final double IDLE_POWER_USAGE = 0.5D;
    private IGridNode node;
    /**
     * Copy of the tag seen by readFromNBT while no node exists yet; getOrCreateNode consumes it
     * once and clears it.
     */
    private NBTTagCompound savedNodeData;

    public MarketNodeTile() {
    }

    public MarketNodeTile(World world, IBlockState state) {
        this();
    }

    /**
     * Creates the node at most once, and only when field_145850_b is set and its field_72995_K
     * flag is false; otherwise it returns the current node, which may be null. Pending NBT is
     * loaded before updateState so the grid sees the restored state when the node joins.
     */
    public IGridNode getOrCreateNode() {
        if (this.node == null && this.field_145850_b != null && !this.field_145850_b.field_72995_K) {
            this.node = AEApi.instance().grid().createGridNode(new MarketGridBlock(this));
            if (this.savedNodeData != null) {
                this.node.loadFromNBT("marketNode", this.savedNodeData);
                this.savedNodeData = null;
            }

            this.node.updateState();
        }

        return this.node;
    }

    @Override
    protected void onFormed() {
        // The node must exist before the neighbours refresh, or they would find no node to connect
        // to.
        this.getOrCreateNode();
        this.updateNeighbours();
    }

    @Override
    protected void onBroken() {
        this.updateNeighbours();
    }

    // Refreshes the AE grid nodes of all outside neighbours touching the structure
    private void updateNeighbours() {
        if (this.field_145850_b != null && !this.field_145850_b.field_72995_K) {
            // Collects the tile's own position plus one position per getOffsets entry; a target
            // already in this list is inside the structure and is skipped. For example, a tile at
            // (0,0,0) with a single offset (1,0,0) checks 12 faces, skips the 2 facing each other,
            // and refreshes up to 10 outside blocks.
            List<BlockPos> positions = new ArrayList();
            positions.add(this.field_174879_c);
            Iterator iterator = java.util.Arrays.asList(this.getOffsets()).iterator();

            while(iterator.hasNext()) {
                BlockPos offset = (BlockPos)iterator.next();
                positions.add(this.field_174879_c.func_177971_a(offset));
            }

            iterator = positions.iterator();

            while(iterator.hasNext()) {
                BlockPos pos = (BlockPos)iterator.next();
                EnumFacing[] facings = EnumFacing.values();
                int facingCount = facings.length;

                for(int i = 0; i < facingCount; ++i) {
                    EnumFacing side = facings[i];
                    BlockPos target = pos.func_177972_a(side);
                    if (!positions.contains(target)) {
                        TileEntity te = this.field_145850_b.func_175625_s(target);
                        // The tile itself and MultiblockPartTile blocks are excluded, so only
                        // outside grid hosts are refreshed.
                        if (te instanceof IGridHost && te != this && !(te instanceof MultiblockPartTile)) {
                            IGridNode neighbour = ((IGridHost)te).getGridNode(AEPartLocation.fromFacing(side.func_176734_d()));
                            if (neighbour != null) {
                                neighbour.updateState();
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Ignores the direction: every side gets the same node, matching MarketGridBlock's use of all
     * six sides.
     */
    @Override
    public IGridNode getGridNode(AEPartLocation dir) {
        return this.getOrCreateNode();
    }

    public AECableType getCableConnectionType(AEPartLocation dir) {
        return AECableType.SMART;
    }

    public void securityBreak() {
        if (this.field_145850_b != null) {
            this.field_145850_b.func_175655_b(this.field_174879_c, true);
        }
    }

    public IGridNode getActionableNode() {
        return this.getOrCreateNode();
    }

    /**
     * Destroying the node here, and on chunk unload, detaches it from the grid; destroyNode nulls
     * the field so getOrCreateNode can build a new node later.
     */
    @Override
    public void func_145843_s() {
        super.func_145843_s();
        this.destroyNode();
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        this.destroyNode();
    }

    private void destroyNode() {
        if (this.node != null) {
            this.node.destroy();
            this.node = null;
        }

    }

    /**
     * Node data is written only for non-client saves and only when a node exists.
     */
    @Override
    public NBTTagCompound writeToNBT(NBTTagCompound tag, boolean forClient) {
        NBTTagCompound result = super.writeToNBT(tag, forClient);
        if (!forClient && this.node != null) {
            this.node.saveToNBT("marketNode", result);
        }

        return result;
    }

    @Override
    public void readFromNBT(NBTTagCompound tag, boolean forClient) {
        super.readFromNBT(tag, forClient);
        if (!forClient && tag.func_74764_b("marketNode")) {
            // Keeps the result of func_74737_b on the tag rather than loading it now, since the
            // node may not exist yet.
            this.savedNodeData = tag.func_74737_b();
        }

    }

    /**
     * Describes the node to AE2: a fixed idle draw of 0.5, no grid flags, all six sides
     * connectable, a transparent colour, and grid notifications and status changes ignored.
     */
    private static final class MarketGridBlock implements IGridBlock {
        private final MarketNodeTile tile;

        private MarketGridBlock(MarketNodeTile tile) {
            this.tile = tile;
        }

        public double getIdlePowerUsage() {
            return MarketNodeTile.IDLE_POWER_USAGE;
        }

        public EnumSet<GridFlags> getFlags() {
            return EnumSet.noneOf(GridFlags.class);
        }

        public boolean isWorldAccessible() {
            return true;
        }

        public DimensionalCoord getLocation() {
            return new DimensionalCoord(this.tile);
        }

        public AEColor getGridColor() {
            return AEColor.TRANSPARENT;
        }

        public void onGridNotification(GridNotification notification) {
        }

        public void setNetworkStatus(IGrid grid, int channelsInUse) {
        }

        public EnumSet<EnumFacing> getConnectableSides() {
            return EnumSet.allOf(EnumFacing.class);
        }

        public IGridHost getMachine() {
            return this.tile;
        }

        public void gridChanged() {
        }

        public ItemStack getMachineRepresentation() {
            // Falls back to ItemStack.field_190927_a while ModBlocks.darkTrade is null.
            return ModBlocks.darkTrade == null ? ItemStack.field_190927_a : new ItemStack(ModBlocks.darkTrade);
        }
    }
}
