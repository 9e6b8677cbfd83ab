/*
 * Tile entity that, on the server, turns dark-type fuel into buffered energy and every 20 ticks
 * spends a cost to give a benefit to one specific player. The benefit kind is read from the
 * BENEFIT property of the block state. It is a SpecialPlayer value that supplies the receiving
 * player's id, the energy cost and the giveTo action. Fuel comes from slot 0 of a fuel inventory
 * exposed as an item handler on all faces. The energy store is a BeaconEnergyComponent holding 300
 * ticks' worth of ENERGY_PER_TICK.
 */
package unnamed;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

import ru.nikitavov.starngelib.api.annotation.FieldProvide;
import ru.nikitavov.starngelib.api.common.energy.EnergyContainer;
import ru.nikitavov.starngelib.core.component.EnergyComponent;
import ru.nikitavov.starngelib.util.itemutil.inventory.FuelInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.UpgradeInventory;

public class BenefitBeaconTile extends EnergyTile  {
    public static final int MAX_LEVEL = 64;
    public static final int RANGE_STEP = 20;
    /**
     * 20 * 20 = 400 blocks. The update compares squared distance, so it squares this as well: 400
     * * 400 = 160000.
     */
    public static final int BASE_RANGE = 20 * RANGE_STEP;
    public static final int ENERGY_PER_TICK = 500;

    private final FuelInventory fuelInventory = new FuelInventory(1,
                                                                  EnergyTypes.darkType);

    @FieldProvide
    public int meta = 0;

    public BenefitBeaconTile() {
        this.upgradeComponent.initUpgrades();

        // A single upgrade inventory is built here and handed to both the upgrade component and
        // the inventory component, the latter together with the fuel inventory.
        final UpgradeInventory upgradeInventory = new UpgradeInventory("borealisexpansion",
                                                                  0,
                                                                  this);
        this.upgradeComponent.initInventory(upgradeInventory);
        this.inventoryComponent.initInventory(this.fuelInventory,
                                              upgradeInventory);
    }

    public BenefitBeaconTile(final World world,
                             final IBlockState state) {
        this();
    }

    public IBlockState getBlockState() {
        return this.func_145831_w().func_180495_p(this.func_174877_v());
    }

    public SpecialPlayer getBenefitType() {
        // Reads the block state from the world on each call instead of using the cached meta
        // field.
        return this.getBlockState().func_177229_b(BenefitBeacon.BENEFIT);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        IBlockState state = this.field_145850_b.func_180495_p(this.field_174879_c);
        if (!(state.func_177230_c() instanceof BenefitBeacon)) return;
        this.meta = state.func_177229_b(BenefitBeacon.BENEFIT).ordinal();
    }

    @Override
    public void func_73660_a() {
        super.func_73660_a();
        // All fuel, energy and benefit logic runs only on the server side.
        if (field_145850_b.field_72995_K) return;
        // While the buffer still holds energy, an empty stack is passed, so the fuel slot is
        // offered only once the buffer is empty.
        energyComponent.fuelHandler(energyComponent.hasEnergyInBuffer() ? ItemStack.field_190927_a : fuelInventory.getStackInSlot(0));
        SpecialPlayer type = getBenefitType();
        // Null when no player with that id is in this world; the instanceof test below then stops
        // the update.
        EntityPlayer owner = field_145850_b.func_152378_a(type.playerId);
        // The benefit fires only on every 20th world tick, for an online server player within
        // BASE_RANGE, when the buffer covers the type's cost. For example, an owner 401 blocks
        // away gives 160801 > 160000, so nothing happens.
        if (field_145850_b.func_82737_E() % 20 != 0 || !(owner instanceof EntityPlayerMP) || owner.func_174818_b(field_174879_c) > BASE_RANGE * BASE_RANGE
                || !energyComponent.canDrainEnergy(type.cost)) return;
        energyComponent.drainEnergy(type.cost);
        // The 20 passed here equals the 20-tick interval of the check above.
        type.giveTo((EntityPlayerMP) owner, 20);
    }

    @Override
    protected EnergyComponent createEnergyComponent() {
        return new BeaconEnergyComponent();
    }

    @Override
    protected void initCapability() {
        this.addCapabilityInAllFace(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY,
                                    this.fuelInventory);
    }

    @Override
    public void reloadUpgrade() {

    }

    @Override
    public String getInventoryName() {
        // The NULL type uses the generic key; any other type embeds its nickname, as in
        // container.benefit_beacon.<nickname>.name.
        return this.getBenefitType() == SpecialPlayer.NULL
                ? "container.benefit_beacon.name"
                : "container.benefit_beacon." + this.getBenefitType().nickname + ".name";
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
        // Maximum render distance squared: 4096 is 64 blocks.
        return 4096.0;
    }

    @Override
    public AxisAlignedBB getRenderBoundingBox() {
        // Render box one block wide and deep and two blocks tall, starting at the tile position.
        return new AxisAlignedBB(func_174877_v().func_177982_a(0, 0, 0), func_174877_v().func_177982_a(1, 2, 1));
    }

    public static class BeaconEnergyComponent extends EnergyComponent {

        public BeaconEnergyComponent() {
            this(null);
        }

        public BeaconEnergyComponent(final BenefitBeaconTile tile) {
            super(tile,
                  new EnergyContainer(EnergyTypes.darkType,
                                      ENERGY_PER_TICK * 300));
        }

        // The consumption is fixed regardless of the requested value
        @Override
        public void setEnergyPerTick(final int energyPerTick) {
            super.setEnergyPerTick(BenefitBeaconTile.ENERGY_PER_TICK);
        }
    }
}
