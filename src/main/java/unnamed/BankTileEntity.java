package unnamed;

import lombok.Getter;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.wrapper.EmptyHandler;

import ru.nikitavov.starngelib.api.tile.TileWithInventory;
import ru.nikitavov.starngelib.util.chat.BlockFacing;
import ru.nikitavov.starngelib.util.itemutil.inventory.CommonInventory;

import su.selleria.borealisexpansion.system.stat.bank.BankStatType;
import su.selleria.borealisexpansion.system.stat.bank.BankStats;
import su.selleria.borealisexpansion.system.stat.bank.BankUpgradeType;
import su.selleria.borealisexpansion.system.stat.base.implementation.StatHandler;

@Getter
public class BankTileEntity extends TileWithInventory implements StatProvider {
    
    public static final int INVENTORY_SIZE = 3;
    
    private final StatHandler<BankStatType, BankUpgradeType> statHandler = new StatHandler<BankStatType, BankUpgradeType>() {
        @Override
        public StatHolder<BankStatType, BankUpgradeType> getStat() {
            return BankStats.INSTANCE.getBankConfig();
        }
    };
    private final CommonInventory inventory = new CommonInventory(INVENTORY_SIZE, false, true, false, true);
    
    public static final ItemStack[] outputs = new ItemStack[] {
            new ItemStack(ModItems.destructionMatrix, 1, 3024),
            new ItemStack(ModItems.destructionMatrix, 1, 3023),
            new ItemStack(ModItems.destructionMatrix, 1, 3021)
    };
    
    static {
        assert outputs.length == INVENTORY_SIZE: "Output size must always be " + INVENTORY_SIZE;
    }
    
    private final int[] slots = new int[INVENTORY_SIZE];
    private int level;
    
    public BankTileEntity() {
        inventory.setSaveItems(true);
        inventoryComponent.initInventory(inventory);
    }
    
    public BankTileEntity(World world, IBlockState state) {
        this();
        if (!world.field_72995_K) {
            statHandler.recalculateLevel();
        }
    }
    
    protected void initCapability() {
        if (field_145850_b.field_72995_K) {
            addCapabilityInAllFace(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EmptyHandler.INSTANCE);
        } else {
            addItemCapabilities();
        }
    }
    
    private void addItemCapabilities() {
        if (autoOutput) {
            addCapabilityInAllFace(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, inventory);
        } else {
            removeCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY);
        }
        // input handler on the back face
        addCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, BlockFacing.BACK, statHandler.getInputHandler());
    }
    
    public void removeCapability(Capability<?> capability) {
        capabilities.remove(capability);
    }
    
    public String getInventoryName() {
        return "bank";
    }
    
    public void initInventoriesFilter() {
    }
    
    @Override
    public void func_73660_a() {
        super.func_73660_a();
        if (field_145850_b.field_72995_K) {
            return;
        }
        updateServer();
    }
    
    protected IItemHandlerModifiable[] collectInputAndOutputInventories() {
        return new IItemHandlerModifiable[0];
    }
    
    /**
     * Marks the chunk containing this tile as changed
     */
    private void notifyWorld() {
        field_145850_b.func_175646_b(field_174879_c, this);
    }
}
