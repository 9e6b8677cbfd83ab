package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.api.common.upgradeModule.UpgradeType;
import ru.nikitavov.starngelib.api.container.ContainerForTile;
import ru.nikitavov.starngelib.api.container.slot.SlotExpansion;
import ru.nikitavov.starngelib.api.container.slot.SlotFuel;
import ru.nikitavov.starngelib.api.container.slot.SlotOutput;
import ru.nikitavov.starngelib.api.container.slot.SlotUpgradeModule;
import ru.nikitavov.starngelib.item.ItemUpgrade;
import ru.nikitavov.starngelib.util.itemutil.inventory.MultipleInventory;

public class GrindstoneContainer extends ContainerForTile<BorealisGrindstone> implements OwnedTileContainer {

    private final BorealisGrindstone tile;

    public GrindstoneContainer(EntityPlayer player, BorealisGrindstone tile) {
        super(player, tile);
        this.tile = tile;

        MultipleInventory inventory = tile.getInventoryComponent().getMultipleInventory();
        UpgradeType[] types = tile.getUpgradeComponent().getUpgradeTypes();

        func_75146_a(new SlotFuel(inventory, index++, 11, 57, FuelTypes.darkFuel));
        func_75146_a(new SlotExpansion(inventory, index++, 53, 15));
        func_75146_a(new SlotExpansion(inventory, index++, 74, 15));
        func_75146_a(new SlotExpansion(inventory, index++, 95, 15));
        func_75146_a(new SlotOutput(inventory, index++, 137, 15));

        func_75146_a(new SlotUpgradeModule(inventory, index++, 179, 15, ExpansionMod.instance.getModId(), tile, types));
        func_75146_a(new SlotUpgradeModule(inventory, index++, 179, 36, ExpansionMod.instance.getModId(), tile, types));
        func_75146_a(new SlotUpgradeModule(inventory, index++, 179, 57, ExpansionMod.instance.getModId(), tile, types));

        addInventoryPlayer(player, 11, 21, 91, 21, 11, 21, 159);
    }

    @Override
    public BorealisGrindstone getTile() {
        return tile;
    }

    /**
     * index 0 fuel, 1 tool, 2 catalyst, 3 luck stone, 4 output, 5-7 upgrades; 8-43 player inventory
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = this.func_75139_a(index);

        if (!slot.func_75216_d()) {
            return ItemStack.field_190927_a;
        }

        ItemStack stackInSlot = slot.func_75211_c();

        if (index >= 0 && index <= 7) {
            boolean uptype = stackInSlot.func_77973_b() instanceof ItemUpgrade;

            if (func_75135_a(stackInSlot, 8, 44, true) && uptype)
                tile.getUpgradeComponent().update();
        } else if (stackInSlot.func_77973_b() instanceof ItemUpgrade && func_75135_a(stackInSlot, 5, 8, true)) {
            tile.getUpgradeComponent().update();
        } else if (tile.getEnergyComponent().isFuel(stackInSlot) && func_75135_a(stackInSlot, 0, 1, false)) {
            return ItemStack.field_190927_a;
        } else if (!func_75135_a(stackInSlot, 1, 2, false) && !func_75135_a(stackInSlot, 2, 3, false)) {
            func_75135_a(stackInSlot, 3, 4, false);
        }

        return ItemStack.field_190927_a;
    }
}
