/*
 * Holds a one-slot item inventory filtered to a single IC2 item and turns each item placed there
 * into one unit of charge, up to eight. The constructor wires two inventories into the inherited
 * inventory component: the filtered slot first, then an upgrade inventory that starts with no
 * upgrade modules. The filtered slot is also exposed as an item handler on every side, so items
 * can be piped in, and the tile is marked changed after each conversion.
 */
package unnamed;

import java.util.UUID;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

import ru.nikitavov.starngelib.api.annotation.FieldProvide;
import ru.nikitavov.starngelib.api.common.upgradeModule.CommonUpgradeModule;
import ru.nikitavov.starngelib.api.tile.TileWithUpgrade;
import ru.nikitavov.starngelib.util.itemutil.inventory.CommonInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.UpgradeInventory;

public class BeaconTile extends TileWithUpgrade {

    public static final int UPGRADE_SLOTS = 8;
    public static final int BUFFER_SIZE = 64;
    public static final int FILTER_SLOTS = 8;
    public static final int ENERGY_CAPACITY = 160;
    public static final UUID MODIFIER_UUID = UUID.fromString("c7998f7f-8a35-3fe6-9013-53985b5e15c7");

    public static final String TAG_NAME = "Differson";

    /**
     * Filled on the first call of getMiscResourceStack and then shared by every tile; if the item
     * was absent, the empty stack is cached and the lookup is not tried again.
     */
    private static ItemStack cachedMiscStack;


    public static ItemStack getMiscResourceStack() {
        if (cachedMiscStack == null) {
            // Looks up the item registered as ic2:misc_resource; the stack built from it has count
            // 1 and metadata 1.
            Item item = Item.field_150901_e.func_82594_a(new ResourceLocation("ic2", "misc_resource"));
            cachedMiscStack = item == null ? ItemStack.field_190927_a : new ItemStack(item, 1, 1);
        }
        return cachedMiscStack;
    }


    private final CommonInventory miscInventory = new CommonInventory(1,true,false,true,true);

    @FieldProvide
    private int charge;

    public BeaconTile() {

        // Upgrades are initialised with an empty module array before the upgrade inventory is
        // created and bound to the component.
        upgradeComponent.initUpgrades(new CommonUpgradeModule[0]);
        final UpgradeInventory upgradeTile = new UpgradeInventory("borealisexpansion", 0, this);
        upgradeComponent.initInventory(upgradeTile);

        miscInventory.addItemInFullFilter(getMiscResourceStack(),true);

        inventoryComponent.initInventory(new CommonInventory[]{miscInventory, upgradeTile});

    }

    /**
     * The world and state arguments are ignored, so construction is the same as in the no-argument
     * form.
     */
    public BeaconTile(World worldIn, IBlockState state) {
        this();
    }

    public IBlockState getBlockState(){
        return this.func_145831_w().func_180495_p(this.func_174877_v());
    }

    public int getCharge() {
        return charge;
    }

    @Override
    public void func_73660_a() {
        // Converts only when field_72995_K is false, charge is below 8 and slot 0 holds something,
        // one item per call: a slot with 3 items at charge 6 reaches charge 8 after two calls and
        // keeps the last item.
        if (!field_145850_b.field_72995_K && charge < 8 && !miscInventory.getStackInSlot(0).func_190926_b()) {
            miscInventory.getStackInSlot(0).func_190918_g(1);
            charge++;
            changedTile.setChanged(true);
        }
        super.func_73660_a();
    }

    @Override
    protected void initCapability() {
        addCapabilityInAllFace(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, miscInventory);
    }

    @Override
    public void reloadUpgrade() {

    }

    @Override
    public String getInventoryName() {
        return "container.differson_beacon.name";
    }

    @Override
    public void initInventoriesFilter() {
    }

    @Override
    protected IItemHandlerModifiable[] collectInputAndOutputInventories() {
        return new IItemHandlerModifiable[0];
    }

    @Override
    public double func_145833_n() {
        return 4096.0;
    }

    @Override
    public AxisAlignedBB getRenderBoundingBox() {
        // The box runs from the tile position to the offset (1, 2, 1), so it is one block wide and
        // deep and two blocks tall.
        return new AxisAlignedBB(this.func_174877_v().func_177982_a(0, 0, 0), this.func_174877_v().func_177982_a( 1, 2, 1));
    }
}
