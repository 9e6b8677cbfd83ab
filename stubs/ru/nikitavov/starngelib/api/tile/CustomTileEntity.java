// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: tile entity with reflection-saved @FieldProvide fields and per-side capabilities.
package ru.nikitavov.starngelib.api.tile;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraftforge.common.capabilities.Capability;

import ru.nikitavov.starngelib.api.block.StrangeLibProperties;
import ru.nikitavov.starngelib.util.chat.BlockFacing;
import ru.nikitavov.starngelib.util.reflection.NBTClassTypeConverter;

/**
 * writeToNBT(tag, forClient) / readFromNBT(tag, forClient) carry the @FieldProvide fields: forClient=false is the
 * world save (TypeProvider SAVE and ALL), forClient=true the update tag / packet (SYNCING and ALL).
 * The default of @FieldProvide is ALL.
 * Capabilities registered for a BlockFacing answer on the world side that BlockFacing is on for the block's
 * current FACING (a null side gets the FRONT handler, else any). initCapability() runs once, before the first
 * capability query, tick, load or container.
 * changedTile.setChanged(true) makes the next tick mark the tile dirty and send its client data.
 */
public class CustomTileEntity extends TileEntity implements ITickable {
    protected final CustomTileEntity changedTile = this;
    /** Handler per capability and relative side; addCapabilityInAllFace fills all six sides. */
    protected final Map<Capability<?>, Map<BlockFacing, Object>> capabilities = new LinkedHashMap<>();
    private boolean initialized;
    private boolean changed;
    private boolean loading;

    public CustomTileEntity() {
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    protected void initCapability() {
    }

    /** Everything that needs the finished subclass (capabilities); runs once. */
    protected void initialize() {
        initCapability();
    }

    public final void ensureInitialized() {
        if (initialized) return;
        initialized = true;
        initialize();
    }

    public void addCapability(Capability<?> capability, BlockFacing side, Object handler) {
        capabilities.computeIfAbsent(capability, c -> new EnumMap<>(BlockFacing.class)).put(side, handler);
    }

    public void addCapabilityInAllFace(Capability<?> capability, Object handler) {
        for (BlockFacing side : BlockFacing.values()) addCapability(capability, side, handler);
    }

    /** The block's FACING, NORTH when the state has none. */
    public EnumFacing getBlockFacing() {
        if (field_145850_b == null) return EnumFacing.NORTH;
        try {
            IBlockState state = field_145850_b.func_180495_p(field_174879_c);
            EnumFacing facing = state.func_177229_b(StrangeLibProperties.FACING);
            return facing == null ? EnumFacing.NORTH : facing;
        } catch (RuntimeException e) {
            return EnumFacing.NORTH;
        }
    }

    private Object findHandler(Capability<?> capability, EnumFacing side) {
        ensureInitialized();
        Map<BlockFacing, Object> sided = capabilities.get(capability);
        if (sided == null || sided.isEmpty()) return null;
        if (side != null) return sided.get(BlockFacing.fromWorld(side, getBlockFacing()));
        Object front = sided.get(BlockFacing.FRONT);
        return front != null ? front : sided.values().iterator().next();
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        return findHandler(capability, facing) != null || super.hasCapability(capability, facing);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        Object handler = findHandler(capability, facing);
        if (handler != null) return (T) handler;
        return super.getCapability(capability, facing);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        ensureInitialized();
    }

    /** Ticked every world tick; subclasses add their work and call this. */
    @Override
    public void func_73660_a() {
        ensureInitialized();
        if (changed) {
            changed = false;
            sendUpdate();
        }
    }

    public NBTTagCompound writeToNBT(NBTTagCompound tag, boolean forClient) {
        NBTClassTypeConverter.writeFields(this, tag, forClient);
        return tag;
    }

    public void readFromNBT(NBTTagCompound tag, boolean forClient) {
        NBTClassTypeConverter.readFields(this, tag, forClient, field_145850_b);
    }

    /** True while NBT is being read into the tile (contents restored then are not changes). */
    public boolean isLoading() {
        return loading;
    }

    private void load(NBTTagCompound tag, boolean forClient) {
        boolean was = loading;
        loading = true;
        try {
            readFromNBT(tag, forClient);
        } finally {
            loading = was;
        }
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound tag) {
        super.func_189515_b(tag);
        return writeToNBT(tag, false);
    }

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        load(tag, false);
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        return writeToNBT(super.func_189517_E_(), true);
    }

    @Override
    public void handleUpdateTag(NBTTagCompound tag) {
        load(tag, true);
    }

    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        return new SPacketUpdateTileEntity(field_174879_c, 0, func_189517_E_());
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity packet) {
        load(packet.func_148857_g(), true);
    }

    /** Marks the tile dirty and, on the server, sends its client data to the watching players. */
    public void sendUpdate() {
        if (field_145850_b == null) return;
        func_70296_d();
        if (!field_145850_b.field_72995_K) {
            IBlockState state = field_145850_b.func_180495_p(field_174879_c);
            field_145850_b.func_184138_a(field_174879_c, state, state, 3);
        }
    }
}
