/*
 * Container for the energy filler tile: machine slots come first (index 0 fuel, 1 expansion, 2 to
 * 4 upgrade modules), followed by the player inventory. Shift-click handling moves stacks between
 * these ranges and refreshes the tile's upgrade component when an upgrade leaves the machine.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.api.common.upgradeModule.UpgradeType;
import ru.nikitavov.starngelib.api.container.ContainerForTile;
import ru.nikitavov.starngelib.api.container.slot.SlotExpansion;
import ru.nikitavov.starngelib.api.container.slot.SlotFuel;
import ru.nikitavov.starngelib.api.container.slot.SlotUpgradeModule;
import ru.nikitavov.starngelib.item.ItemUpgrade;
import ru.nikitavov.starngelib.util.itemutil.inventory.MultipleInventory;

public class EnergyContainer extends ContainerForTile<TileEnergyFiller> {

    private TileEnergyFiller tile;

    public EnergyContainer(EntityPlayer player, TileEnergyFiller tile) {
        super(player, tile);
        this.tile = tile;
        MultipleInventory inventory = tile.getInventoryComponent().getMultipleInventory();
        UpgradeType[] types = tile.getUpgradeComponent().getUpgradeTypes();

        // The order in which slots are added fixes the indexes that func_82846_b relies on; adding
        // or reordering slots here shifts every range used there.
        this.func_75146_a(new SlotFuel(inventory, index++, 11, 57, FuelTypes.darkFuel));
        this.func_75146_a(new SlotExpansion(inventory, index++, 95, 36));

        this.func_75146_a(new SlotUpgradeModule(inventory, index++, 179, 15, ExpansionMod.instance.getModId(), tile, types));
        this.func_75146_a(new SlotUpgradeModule(inventory, index++, 179, 36, ExpansionMod.instance.getModId(), tile, types));
        this.func_75146_a(new SlotUpgradeModule(inventory, index++, 179, 57, ExpansionMod.instance.getModId(), tile, types));

        this.addInventoryPlayer(player, 11, 21, 91, 21, 11, 21, 159);
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
        Slot slot = this.func_75139_a(index);

        if (!slot.func_75216_d()) {
            return ItemStack.field_190927_a;
        }

        ItemStack stack = slot.func_75211_c();

        // Machine slots 0 to 4 empty into the player range 5 to 41 (end exclusive, so 36 slots).
        // The merge is evaluated first, so the upgrade refresh runs only when the merge reports
        // success for an upgrade stack.
        if (index >= 0 && index < 5) {
            boolean upgrade = stack.func_77973_b() instanceof ItemUpgrade;

            if (this.func_75135_a(stack, 5, 41, true) && upgrade) { tile.getUpgradeComponent().update(); }

            return ItemStack.field_190927_a;
        }

        // From the player inventory, upgrades try slots 2 to 4. Any other stack, or an upgrade
        // that did not fit, then tries the expansion slot, and only stacks the energy component
        // accepts as fuel try slot 0.
        if (stack.func_77973_b() instanceof ItemUpgrade && this.func_75135_a(stack, 2, 5, true)) {
            return ItemStack.field_190927_a;
        }
        if (this.func_75135_a(stack, 1, 2, false)) { return ItemStack.field_190927_a; }

        if (tile.getEnergyComponent().isFuel(stack)) {
            this.func_75135_a(stack, 0, 1, false);
        }

        // Every path in this method returns the empty stack.
        return ItemStack.field_190927_a;
    }
}
