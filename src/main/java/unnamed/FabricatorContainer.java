/*
 * Container for the BorealisGrindstone screen: it adds eight machine slots and then the player
 * inventory, makes the viewing player the owner on the server, and routes shift-clicks by item
 * kind. Slot numbers follow the order in which slots are added, and the shift-click ranges rely on
 * that order: 0 fuel, 1 to 3 inputs, 4 output, 5 to 7 upgrade modules, and 8 onward the player
 * inventory.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.api.common.upgradeModule.UpgradeType;
import ru.nikitavov.starngelib.api.container.ContainerForTile;
import ru.nikitavov.starngelib.api.container.slot.SlotFuel;
import ru.nikitavov.starngelib.api.container.slot.SlotInput;
import ru.nikitavov.starngelib.api.container.slot.SlotOutput;
import ru.nikitavov.starngelib.api.container.slot.SlotUpgradeModule;
import ru.nikitavov.starngelib.item.ItemUpgrade;
import ru.nikitavov.starngelib.util.itemutil.inventory.MultipleInventory;

import su.selleria.borealisexpansion.util.interfaces.IStackProvider;

public class FabricatorContainer extends ContainerForTile<BorealisGrindstone> implements OwnedTileContainer
{
    private final BorealisGrindstone fabricator;
    private final EntityPlayer player;

    public FabricatorContainer(EntityPlayer player, BorealisGrindstone fabricator)
    {
        super(player, fabricator);
        this.fabricator = fabricator;
        this.player = player;

        MultipleInventory inventory = fabricator.getInventoryComponent().getMultipleInventory();
        UpgradeType[] upgradeTypes = fabricator.getUpgradeComponent().getUpgradeTypes();

        // index is post-incremented on each add, so each slot's inventory index is the same as its
        // container slot number.
        this.func_75146_a(new SlotFuel(inventory, this.index++, 11, 57, FuelTypes.darkFuel));

        // Only slot 1 gets the InputItems list; slots 2 and 3 are given empty arrays.
        this.func_75146_a(new SlotInput(inventory, this.index++, 74, 15, true, InputItems.inputs.toArray(new ItemStack[0])));
        this.func_75146_a(new SlotInput(inventory, this.index++, 116, 15, false, new ItemStack[0]));

        this.func_75146_a(new SlotInput(inventory, this.index++, 137, 15, false, new ItemStack[0]));

        this.func_75146_a(new SlotOutput(inventory, this.index++, 95, 57));

        // All three module slots take the same set of upgrade types from the tile.
        this.func_75146_a(new SlotUpgradeModule(inventory, this.index++, 179, 15, ExpansionMod.instance.getModId(), fabricator, upgradeTypes));
        this.func_75146_a(new SlotUpgradeModule(inventory, this.index++, 179, 36, ExpansionMod.instance.getModId(), fabricator, upgradeTypes));
        this.func_75146_a(new SlotUpgradeModule(inventory, this.index++, 179, 57, ExpansionMod.instance.getModId(), fabricator, upgradeTypes));


        this.addInventoryPlayer(player, 11, 21, 91, 21, 11, 21, 159);

    }

    @Override
    public void func_75142_b()
    {
        // The owner check runs only on the server side of the world, on every sync pass, until the
        // tile has a UUID.
        if (!this.fabricator.func_145831_w().field_72995_K)
        {
            // set the player as owner of the machine if it needs one and has none yet
            if (this.fabricator.isActiveEnabled() && this.fabricator.getUuid() == null)
            {
                this.fabricator.setOwner(player);
            }
        }
        super.func_75142_b();
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index)
    {
        // Every path returns an empty stack, so each shift-click makes at most one merge attempt.
        Slot slot = func_75139_a(index);

        if (!slot.func_75216_d())
        {
            return ItemStack.field_190927_a;
        }

        ItemStack stack = slot.func_75211_c();

        // Machine slots 0 to 7 move into the player inventory range 8 to 44, filled from the end;
        // the upgrade component is refreshed only when the moved stack is an upgrade.
        if (index >= 0 && index < 8)
        {
            boolean upgrade = stack.func_77973_b() instanceof ItemUpgrade;

            if (func_75135_a(stack, 8, 44, true) && upgrade)
            {
                this.fabricator.getUpgradeComponent().update();
                return ItemStack.field_190927_a;
            }

            return ItemStack.field_190927_a;

        } else
        {
            // Items from the player inventory are tried in this order: fuel, upgrade, stack
            // provider, input, dark matter; the first merge that succeeds returns, and fuel may go
            // only to slot 0.
            if (this.fabricator.getEnergyComponent().isFuel(stack))
            {
                if (func_75135_a(stack, 0, 1, false))
                {
                    return ItemStack.field_190927_a;
                }
            }

            if (stack.func_77973_b() instanceof ItemUpgrade)
            {
                // Upgrades fill module slots 5 to 7 starting from the last one, and the upgrade
                // component is refreshed after a move.
                if (func_75135_a(stack, 5, 8, true))
                {
                    this.fabricator.getUpgradeComponent().update();
                    return ItemStack.field_190927_a;
                }
            }

            // auto insert stack providers
            if (stack.func_77973_b() instanceof IStackProvider)
            {
                // Stack providers go to slot 1, items listed as inputs to slot 2, and dark matter
                // items to slot 3.
                if (func_75135_a(stack, 1, 2, true))
                {
                    return ItemStack.field_190927_a;
                }
            }

            if (InputItems.isInput(stack) && func_75135_a(stack, 2, 3, false))
                return ItemStack.field_190927_a;

            if (stack.func_77973_b() instanceof DarkMatterItem) func_75135_a(stack, 3, 4, false);
        }
        return ItemStack.field_190927_a;
    }
}
