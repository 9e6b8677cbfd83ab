/*
 * Server-side tile that produces three tiers of output items, with timing and odds taken from a
 * StatUpgradeStorage. Each server tick syncs the level, updates the exposed item handlers when
 * auto output changes, and moves pending counts from slots into the inventory. Every TIME seconds
 * it rolls tiers from highest to lowest, and the first success adds one or two pending items. On
 * the client it exposes an empty item handler on every face.
 */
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
import su.selleria.borealisexpansion.system.stat.bank.BankStatConfig;
import su.selleria.borealisexpansion.system.stat.base.config.StatConfig;
import su.selleria.borealisexpansion.system.stat.base.implementation.StatUpgradeStorage;

@Getter
public class BankTileEntity extends TileWithInventory implements StatTile {
    
    public static final int INVENTORY_SIZE = 3;
    
    /**
     * Stat values and config come from shared singletons; this holder keeps the per-tile level and
     * upgrades, and is saved under "stats".
     */
    private final StatUpgradeStorage<BankStatType, BankUpgradeType> statHolder = new StatUpgradeStorage<BankStatType, BankUpgradeType>() {
        @Override
        public StatHolder<BankStatType, BankUpgradeType> getStat() {
            return BankStats.INSTANCE.getBankConfig();
        }

        @Override
        public StatConfig<BankStatType, BankUpgradeType> getConfig() {
            return BankStatConfig.INSTANCE.getConfig();
        }
    };
    /**
     * One slot per tier, indexed the same as outputs and slots.
     */
    private final CommonInventory inventory = new CommonInventory(INVENTORY_SIZE, false, true, false, true);
    
    /**
     * Template stack per tier; index i is what slot i receives.
     */
    public static final ItemStack[] outputs = new ItemStack[] {
            new ItemStack(ModContent.destructionMatrix, 1, 3024),
            new ItemStack(ModContent.destructionMatrix, 1, 3023),
            new ItemStack(ModContent.destructionMatrix, 1, 3021)
    };
    
    static {
        // Checked only when assertions are enabled.
        assert outputs.length == INVENTORY_SIZE: "Output size must always be " + INVENTORY_SIZE;
    }
    
    /**
     * Per-tier items earned but not yet placed into the inventory.
     */
    private final int[] slots = new int[INVENTORY_SIZE];
    private int level;
    private int progress;
    private boolean autoOutput;
    
    public BankTileEntity() {
        inventory.setSaveItems(true);
        inventoryComponent.initInventory(inventory);
    }
    
    public BankTileEntity(World world, IBlockState state) {
        this();
        // The level is recalculated only on the server.
        if (!world.field_72995_K) {
            statHolder.recalculateLevel();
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
        // With auto output the whole inventory is exposed on every face; otherwise the capability
        // is removed entirely. In both cases the back-face input handler is added afterwards, so
        // it must come last.
        if (autoOutput) {
            addCapabilityInAllFace(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, inventory);
        } else {
            removeCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY);
        }
        // input handler on the back face
        addCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, BlockFacing.BACK, statHolder.getExposedHandler());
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
        // Clients run only the base tick.
        if (field_145850_b.field_72995_K) {
            return;
        }
        updateServer();
    }
    
    private void updateServer() {
        level = statHolder.getLevel();
        // Capabilities are rebuilt only when the AUTO_OUT value crosses zero, not on every tick.
        final boolean auto = statHolder.getStatValue(BankStatType.AUTO_OUT) > 0;
        if (auto != autoOutput) {
            autoOutput = auto;
            addItemCapabilities();
        }
        for (int tier = 0; tier < INVENTORY_SIZE; tier++) {
            final ItemStack current = inventory.getStackInSlot(tier);
            // Moves as much as fits under the output's max stack size. For example, max 64, 60
            // present and 10 pending move 4 and leave 6 pending.
            final int move = Math.min(outputs[tier].func_77976_d() - current.func_190916_E(), slots[tier]);
            if (move <= 0) continue;
            // Copies the template so the shared outputs array is never changed.
            final ItemStack stack = outputs[tier].func_77946_l();
            stack.func_190920_e(current.func_190916_E() + move);
            inventory.setStackInSlot(tier, stack);
            slots[tier] -= move;
            notifyWorld();
        }
        // TIME is in seconds and is clamped to at least 1; for example, TIME 5 gives a roll every
        // 100 ticks.
        if (++progress < Math.max(1, statHolder.getStatValue(BankStatType.TIME)) * 20) {
            return;
        }
        progress = 0;
        final BankStatType[] chances = {BankStatType.T1_COIN_CHANCE, BankStatType.T2_COIN_CHANCE, BankStatType.T3_COIN_CHANCE};
        // Tiers are tried from highest down, and the method returns after the first success, so at
        // most one tier gains per cycle. A chance of 30 passes when nextInt(100) is below 30,
        // which is 30 percent.
        for (int tier = INVENTORY_SIZE - 1; tier >= 0; tier--) {
            if (field_145850_b.field_73012_v.nextInt(100) >= statHolder.getStatValue(chances[tier])) continue;
            final int amount = field_145850_b.field_73012_v.nextInt(100) < statHolder.getStatValue(BankStatType.MULTI_CHANCE) ? 2 : 1;
            // Room is SLOT_SIZE minus stored minus pending. For example, SLOT_SIZE 10, 8 stored, 1
            // pending and amount 2 add 1; negative room adds 0, but the cycle still ends here.
            final int room = statHolder.getStatValue(BankStatType.SLOT_SIZE) - inventory.getStackInSlot(tier).func_190916_E() - slots[tier];
            slots[tier] += Math.max(0, Math.min(amount, room));
            return;
        }
    }

    protected IItemHandlerModifiable[] collectInputAndOutputInventories() {
        return new IItemHandlerModifiable[0];
    }
    
    /**
     * Marks the chunk containing this tile as changed
     */
    private void notifyWorld() {
        // Passes this tile's position and the tile itself to func_175646_b.
        field_145850_b.func_175646_b(field_174879_c, this);
    }

    @Override
    public net.minecraft.nbt.NBTTagCompound writeToNBT(net.minecraft.nbt.NBTTagCompound tag, boolean forClient) {
        super.writeToNBT(tag, forClient);
        tag.func_74782_a("stats", statHolder.writeToNBT(new net.minecraft.nbt.NBTTagCompound()));
        return tag;
    }

    @Override
    public void readFromNBT(net.minecraft.nbt.NBTTagCompound tag, boolean forClient) {
        super.readFromNBT(tag, forClient);
        // If there is no "stats" tag, the holder keeps its current values.
        if (tag.func_74764_b("stats")) statHolder.readFromNBT(tag.func_74775_l("stats"));
    }
}
