// Stand-in for Applied Energistics 2 API (1.12): entry point, with an in-memory grid and item storage.
package appeng.api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import appeng.api.config.Actionable;
import appeng.api.networking.IGrid;
import appeng.api.networking.IGridBlock;
import appeng.api.networking.IGridHost;
import appeng.api.networking.IGridNode;
import appeng.api.networking.security.IActionSource;
import appeng.api.networking.storage.IStorageGrid;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.channels.IItemStorageChannel;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.util.AEPartLocation;
import appeng.api.util.DimensionalCoord;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public final class AEApi {
    private static final AEApi INSTANCE = new AEApi();

    private final Grids grids = new Grids();
    private final Storage storage = new Storage();

    private AEApi() {
    }

    public static AEApi instance() {
        return INSTANCE;
    }

    public Grids grid() {
        return grids;
    }

    public Storage storage() {
        return storage;
    }

    public static final class Grids {
        public IGridNode createGridNode(IGridBlock block) {
            return new Node(block);
        }
    }

    public static final class Storage {
        private final ItemChannel items = new ItemChannel();

        public <C> C getStorageChannel(Class<C> type) {
            if (type.isInstance(items)) {
                return type.cast(items);
            }
            throw new IllegalArgumentException("No storage channel of type " + type.getName());
        }
    }

    public static final class Node implements IGridNode {
        private final IGridBlock block;
        private Grid grid;
        private boolean destroyed;
        private NBTTagCompound data = new NBTTagCompound();

        Node(IGridBlock block) {
            this.block = block;
            this.grid = new Grid();
            this.grid.nodes.add(this);
        }

        @Override
        public IGrid getGrid() {
            return destroyed ? null : grid;
        }

        @Override
        public boolean isActive() {
            return !destroyed;
        }

        @Override
        public void updateState() {
            if (destroyed) {
                return;
            }
            DimensionalCoord location = block.getLocation();
            if (location == null || location.getWorld() == null || location.getPos() == null) {
                return;
            }
            World world = location.getWorld();
            BlockPos pos = location.getPos();
            EnumSet<EnumFacing> sides = block.getConnectableSides();
            if (sides == null) {
                return;
            }
            for (EnumFacing side : sides) {
                TileEntity te = world.func_175625_s(pos.func_177972_a(side));
                if (!(te instanceof IGridHost) || te == block.getMachine()) {
                    continue;
                }
                IGridNode other = ((IGridHost) te).getGridNode(AEPartLocation.fromFacing(side.func_176734_d()));
                if (other instanceof Node && other != this && !((Node) other).destroyed && ((Node) other).grid != grid) {
                    grid.absorb(((Node) other).grid);
                }
            }
        }

        @Override
        public void destroy() {
            if (destroyed) {
                return;
            }
            destroyed = true;
            grid.nodes.remove(this);
        }

        @Override
        public void saveToNBT(String name, NBTTagCompound tag) {
            tag.func_74782_a(name, data.func_74737_b());
        }

        @Override
        public void loadFromNBT(String name, NBTTagCompound tag) {
            if (tag.func_74764_b(name)) {
                data = tag.func_74775_l(name).func_74737_b();
            }
        }
    }

    public static final class Grid implements IGrid {
        private final Set<Node> nodes = new LinkedHashSet<>();
        private final StorageCache storage = new StorageCache();

        void absorb(Grid other) {
            for (Node node : other.nodes) {
                node.grid = this;
                nodes.add(node);
            }
            other.nodes.clear();
            for (Entry entry : other.storage.items.entries) {
                storage.items.add(entry.definition, entry.size);
            }
            other.storage.items.entries.clear();
            for (Node node : nodes) {
                node.block.gridChanged();
            }
        }

        @Override
        public <T> T getCache(Class<T> type) {
            return type.isInstance(storage) ? type.cast(storage) : null;
        }
    }

    public static final class StorageCache implements IStorageGrid {
        private final ItemMonitor items = new ItemMonitor();

        @Override
        public IMEMonitor<IAEItemStack> getInventory(IItemStorageChannel channel) {
            return items;
        }
    }

    public static final class ItemChannel implements IItemStorageChannel {
        @Override
        public IAEItemStack createStack(ItemStack stack) {
            if (stack == null || stack.func_190926_b()) {
                return null;
            }
            return new Entry(stack, stack.func_190916_E());
        }
    }

    public static final class Entry implements IAEItemStack {
        private final ItemStack definition;
        private long size;

        Entry(ItemStack stack, long size) {
            this.definition = stack.func_77946_l();
            this.definition.func_190920_e(1);
            this.size = size;
        }

        boolean sameItem(IAEItemStack other) {
            ItemStack o = other.getDefinition();
            return ItemStack.func_179545_c(definition, o) && ItemStack.func_77970_a(definition, o);
        }

        @Override
        public long getStackSize() {
            return size;
        }

        @Override
        public IAEItemStack setStackSize(long size) {
            this.size = size;
            return this;
        }

        @Override
        public ItemStack createItemStack() {
            ItemStack out = definition.func_77946_l();
            out.func_190920_e((int) Math.min(size, Integer.MAX_VALUE));
            return out;
        }

        @Override
        public boolean hasTagCompound() {
            return definition.func_77942_o();
        }

        @Override
        public ItemStack getDefinition() {
            return definition;
        }
    }

    public static final class ItemMonitor implements IMEMonitor<IAEItemStack> {
        private final List<Entry> entries = new ArrayList<>();
        private long capacity = Long.MAX_VALUE;

        private long stored() {
            long total = 0;
            for (Entry entry : entries) {
                total += entry.size;
            }
            return total;
        }

        private Entry find(IAEItemStack stack) {
            for (Entry entry : entries) {
                if (entry.sameItem(stack)) {
                    return entry;
                }
            }
            return null;
        }

        void add(ItemStack definition, long amount) {
            Entry probe = new Entry(definition, amount);
            Entry existing = find(probe);
            if (existing != null) {
                existing.size += amount;
            } else {
                entries.add(probe);
            }
        }

        @Override
        public IAEItemStack injectItems(IAEItemStack input, Actionable mode, IActionSource source) {
            if (input == null || input.getStackSize() <= 0) {
                return null;
            }
            long accepted = Math.min(input.getStackSize(), Math.max(0L, capacity - stored()));
            if (mode == Actionable.MODULATE && accepted > 0) {
                add(input.getDefinition(), accepted);
            }
            long rejected = input.getStackSize() - accepted;
            return rejected > 0 ? new Entry(input.getDefinition(), rejected) : null;
        }

        @Override
        public IAEItemStack extractItems(IAEItemStack request, Actionable mode, IActionSource source) {
            if (request == null || request.getStackSize() <= 0) {
                return null;
            }
            Entry existing = find(request);
            if (existing == null || existing.size <= 0) {
                return null;
            }
            long taken = Math.min(existing.size, request.getStackSize());
            if (mode == Actionable.MODULATE) {
                existing.size -= taken;
                if (existing.size <= 0) {
                    entries.remove(existing);
                }
            }
            return new Entry(existing.definition, taken);
        }

        @Override
        public Collection<IAEItemStack> getStorageList() {
            List<IAEItemStack> out = new ArrayList<>(entries.size());
            for (Entry entry : entries) {
                out.add(new Entry(entry.definition, entry.size));
            }
            return out;
        }
    }
}
