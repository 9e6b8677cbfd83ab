/*
 * Container for the mixer tile. It has seven machine slots (fuel 0, expansion slots 1-2, output 3,
 * upgrade modules 4-6), followed by the slots added by addInventoryPlayer, which the shift-click
 * code treats as indices 7 to 42. Shift-click routes items between these two groups by type.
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

public class ExpansionContainer extends ContainerForTile<TileMixer> {
    private final TileMixer tile;

    public ExpansionContainer(EntityPlayer player, TileMixer tile) {
        super(player, tile);
        this.tile = tile;
        MultipleInventory inventory = tile.getInventoryComponent().getMultipleInventory();
        UpgradeType[] upgradeTypeArray = tile.getUpgradeComponent().getUpgradeTypes();
        // index advances after each slot, so slot numbers follow the order of these calls; the
        // shift-click ranges depend on that order.
        this.func_75146_a(new SlotFuel(inventory, index++, 11, 57, FuelTypes.darkFuel));
        this.func_75146_a(new SlotExpansion(inventory, index++, 53, 36));
        this.func_75146_a(new SlotExpansion(inventory, index++, 137, 36));
        this.func_75146_a(new SlotOutput(inventory, index++, 95, 36));
        this.func_75146_a(new SlotUpgradeModule(inventory, index++,179, 15, ExpansionMod.instance.getModId(), tile ,upgradeTypeArray));
        this.func_75146_a(new SlotUpgradeModule(inventory, index++,179, 36, ExpansionMod.instance.getModId(), tile, upgradeTypeArray));
        this.func_75146_a(new SlotUpgradeModule(inventory, index++,179, 57, ExpansionMod.instance.getModId(), tile, upgradeTypeArray));
        this.addInventoryPlayer(player, 11, 21, 91, 21, 11, 21, 159);
    }

    /**
     * Every path returns an empty stack, so a shift-click moves items at most once and the game's
     * repeat loop stops.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int slotID) {
        Slot slot = this.func_75139_a(slotID);
        if (!slot.func_75216_d())
            return ItemStack.field_190927_a;
        ItemStack origStack = slot.func_75211_c();
        if(0<=slotID && slotID<7){
            boolean isUpgrade = origStack.func_77973_b() instanceof ItemUpgrade;
            // Machine slots empty into 7..42, the upper bound being exclusive, filling from the
            // end; moving an upgrade out makes the upgrade component recompute.
            if (this.func_75135_a(origStack, 7, 43, true)){
                if(isUpgrade){
                    tile.getUpgradeComponent().update();
                }
            }
            return ItemStack.field_190927_a;
        }
        // From the player side, an upgrade first tries slots 4-6. Anything else, or an upgrade
        // they cannot take, tries the expansion slots 1-2, and only fuel left after that goes to
        // slot 0. The output slot is never a target.
        if (!(origStack.func_77973_b() instanceof ItemUpgrade) || !this.func_75135_a(origStack, 4, 7, true)) {
            if (!this.func_75135_a(origStack, 1, 3, false)) {
                if (this.tile.getEnergyComponent().isFuel(origStack)) {
                    this.func_75135_a(origStack, 0, 1, false);
                }
            }
        }
        return ItemStack.field_190927_a;
    }
}
