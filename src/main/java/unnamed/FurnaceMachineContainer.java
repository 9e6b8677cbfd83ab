/*
 * Builds the slot layout for a machine screen backed by a DuplicatorTile and handles shift-clicks
 * between those slots and the player inventory. The constructor adds one fuel slot, one expansion
 * slot, three output slots and three upgrade-module slots, then the player inventory. The transfer
 * method depends on that order to choose its target ranges. Moving an upgrade item out of the
 * machine refreshes the tile's upgrade component.
 */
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

public class FurnaceMachineContainer extends ContainerForTile<DuplicatorTile> {

    private final DuplicatorTile furnaceTile;

    public FurnaceMachineContainer(EntityPlayer entityPlayer, DuplicatorTile on) {
        super(entityPlayer, on);

        this.furnaceTile = on;

        final MultipleInventory multipleInventory = on.getInventoryComponent().getMultipleInventory();
        final UpgradeType[] upgradeTypes = on.getUpgradeComponent().getUpgradeTypes();

        // Slots are added in a fixed order, and the transfer method treats indices below 8 as
        // these eight machine slots: fuel, expansion, three outputs, three modules.
        this.func_75146_a(new SlotFuel(multipleInventory, index++, 11, 57, FuelTypes.diarkFuel));
        this.func_75146_a(new SlotExpansion(multipleInventory, index++, 95, 15));// Слот расширения
        this.func_75146_a(new SlotOutput(multipleInventory, index++, 74, 57));// Слот вывода 1
        this.func_75146_a(new SlotOutput(multipleInventory, index++, 95, 57));// Слот вывода 2
        this.func_75146_a(new SlotOutput(multipleInventory, index++, 116, 57));// Слот вывода 3
        this.func_75146_a(new SlotUpgradeModule(multipleInventory, index++, 179, 15, ExpansionMod.instance.getModId(), on, upgradeTypes));// модификатор 1
        this.func_75146_a(new SlotUpgradeModule(multipleInventory, index++, 179, 36, ExpansionMod.instance.getModId(), on, upgradeTypes));// модификатор 2
        this.func_75146_a(new SlotUpgradeModule(multipleInventory, index++, 179, 57, ExpansionMod.instance.getModId(), on, upgradeTypes));// модификатор 3
        this.addInventoryPlayer(entityPlayer, 11, 21, 91, 21, 11, 21, 159);

    }

    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
        Slot slot = this.func_75139_a(index);

        if (!slot.func_75216_d()) {
            return ItemStack.field_190927_a;
        }
        final ItemStack slotStack = slot.func_75211_c();
        // Machine slots merge into the end-exclusive range 8 to 44, filled from the end. The merge
        // runs before the upgrade check, so non-upgrade stacks still move; only a successful
        // upgrade move triggers update.
        if (index >= 0 && index < 8) {
            final boolean isUpgrade = slotStack.func_77973_b() instanceof ItemUpgrade;
            if (this.func_75135_a(slotStack, 8, 44, true) && isUpgrade) {
                furnaceTile.getUpgradeComponent().update();
            }
            return ItemStack.field_190927_a;
        }
        // From the player side, upgrade items try the module slots 5 to 7 first, and other rules
        // apply only if that fails.
        if (slotStack.func_77973_b() instanceof ItemUpgrade && func_75135_a(slotStack, 5, 8, true)) {
            return ItemStack.field_190927_a;
        }
        if (func_75135_a(slotStack, 1, 3, false)) {
            return ItemStack.field_190927_a;
        }
        if (furnaceTile.getEnergyComponent().isFuel(slotStack)) {
            func_75135_a(slotStack, 0, 1, false);
        }

        // Every path returns the empty stack, which stops the caller from repeating the
        // shift-click transfer.
        return ItemStack.field_190927_a;
    }
}
