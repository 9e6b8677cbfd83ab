/*
 * Container for the benefit beacon tile with one dark-fuel slot at index 0 followed by the
 * player's inventory; shift-click moves stacks between the fuel slot and that inventory.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.api.container.ContainerForTile;
import ru.nikitavov.starngelib.api.container.slot.SlotFuel;
import ru.nikitavov.starngelib.util.itemutil.inventory.MultipleInventory;

public class BenefitBeaconContainer extends ContainerForTile<BenefitBeaconTile> {

    public BenefitBeaconContainer(EntityPlayer player, BenefitBeaconTile tile) {
        super(player, tile);
        MultipleInventory inv = tile.getInventoryComponent()
                .getMultipleInventory();

        this.func_75146_a(new SlotFuel(inv, index++, 11, 57, FuelTypes.darkFuel));

        // main inventory
        addInventoryPlayer(player,11,21,91,21,11,21,159);

    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int slot) {

        Slot s = func_75139_a(slot);

        if (!s.func_75216_d()) return ItemStack.field_190927_a;

        ItemStack stack = s.func_75211_c();

        if(slot == 0) {
            // A stack taken out of the fuel slot is merged into indexes 1 to 36 (the end index 37
            // is exclusive), filling from the high end because of the reverse flag.
            if(!func_75135_a(stack, 1, 37, true)) return ItemStack.field_190927_a;
        } else if(tile.getEnergyComponent().isFuel(stack)) {
            // Only stacks that the tile's energy component accepts as fuel are merged into slot 0;
            // any other stack stays where it is.
            if(!func_75135_a(stack, 0, 1, false)) return ItemStack.field_190927_a;
        } else return ItemStack.field_190927_a;

        return ItemStack.field_190927_a;
    }

}
