/*
 * Container for MatrixOfDestructionTile that lays out six machine slots over the tile's combined
 * inventory, then the player's inventory, and routes shift-clicks between them. The order in which
 * slots are added fixes the indices the transfer code uses: fuel 0, input 1, output 2, upgrades
 * 3–5, and the player inventory from 6.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.api.common.upgradeModule.UpgradeType;
import ru.nikitavov.starngelib.api.container.ContainerForTile;
import ru.nikitavov.starngelib.api.container.slot.SlotFuel;
import ru.nikitavov.starngelib.api.container.slot.SlotInput;
import ru.nikitavov.starngelib.api.container.slot.SlotOutput;
import ru.nikitavov.starngelib.api.container.slot.SlotUpgradeModule;
import ru.nikitavov.starngelib.item.ItemUpgrade;
import ru.nikitavov.starngelib.util.itemutil.inventory.MultipleInventory;

public class MatrixOfDestructionContainer extends ContainerForTile<MatrixOfDestructionTile> {
    private final MatrixOfDestructionTile tile;

    public MatrixOfDestructionContainer(EntityPlayer player, MatrixOfDestructionTile tile) {
        super(player, tile);
        this.tile = tile;

        // index is the counter inherited from ContainerForTile and advances with each slot, so
        // reordering the func_75146_a calls below would shift every range used in func_82846_b.
        MultipleInventory multipleInventory = tile.getInventoryComponent().getMultipleInventory();
        UpgradeType[] upgradeTypes = tile.getUpgradeComponent().getUpgradeTypes();

        // Fuel - 0
        func_75146_a(new SlotFuel(multipleInventory, index++, 11, 57, FuelTypes.darkFuel));

        // Item to destroy - 1
        func_75146_a(new SlotInput(multipleInventory, index++, 53, 36, false));

        // Output - 2
        func_75146_a(new SlotOutput(multipleInventory, index++, 137, 36));

        // Upgrades - 3-5
        func_75146_a(new SlotUpgradeModule(
                multipleInventory, index++, 179, 15, ExpansionMod.instance.getModId(), tile, upgradeTypes
        ));
        func_75146_a(new SlotUpgradeModule(
                multipleInventory, index++, 179, 36, ExpansionMod.instance.getModId(), tile, upgradeTypes
        ));
        func_75146_a(new SlotUpgradeModule(
                multipleInventory, index++, 179, 57, ExpansionMod.instance.getModId(), tile, upgradeTypes
        ));

        // Player slots come after the six machine slots, which is why transfers use 6–42 as the
        // player range.
        addInventoryPlayer(player,
            11, 21,
            91, 21,
            11, 21,
            159
        );
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        ItemStack is = this.func_75139_a(index).func_75211_c();

        if (is.func_190926_b()) {
            return ItemStack.field_190927_a;
        }

        // From a machine slot, the stack goes to the player range. End bounds are exclusive, as
        // the 3–6 call for slots 3–5 shows.
        if (index >= 0 && index < 6) {
            boolean isUpgrade = is.func_77973_b() instanceof ItemUpgrade;
            if (func_75135_a(is, 6, 42, true)) {
                if (isUpgrade) {
                    // Moving an upgrade out changes the tile's upgrades, so the upgrade component
                    // is refreshed after a successful move.
                    tile.getUpgradeComponent().update();
                }
                return ItemStack.field_190927_a;
            }
        } else {
            // From the player inventory, upgrades try slots 3–5 first, then fuel tries slot 0, and
            // anything left tries the input slot 1. The output slot is never a target.
            if (is.func_77973_b() instanceof ItemUpgrade) {
                if (func_75135_a(is, 3, 6, true)) {
                    return ItemStack.field_190927_a;
                }
            }
            if (tile.getEnergyComponent().isFuel(is)) {
                if (func_75135_a(is, 0, 1, false)) {
                    return ItemStack.field_190927_a;
                }
            }
            func_75135_a(is, 1, 2, false);
        }

        // The empty stack is returned whether or not any merge succeeded.
        return ItemStack.field_190927_a;
    }
}
