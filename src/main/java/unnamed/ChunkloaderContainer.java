/*
 * Builds the chunkloader's screen container and routes shift-clicks. Container index 0 is fuel, 1
 * to 18 are the item grid, which only takes stacks tagged with the viewer's id, and 19 onward are
 * the player's inventory.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import org.jetbrains.annotations.NotNull;

import ru.nikitavov.starngelib.api.container.ContainerForTile;
import ru.nikitavov.starngelib.api.container.slot.SlotFuel;
import ru.nikitavov.starngelib.api.container.slot.SlotInput;

public class ChunkloaderContainer extends ContainerForTile<ChunkloaderTile> {

    public ChunkloaderContainer(EntityPlayer player, ChunkloaderTile tile) {
        super(player, tile);

        func_75146_a(new SlotFuel(tile.getFuelInventory(), 0, 19, 98, FuelTypes.chunkFuel));

        for (int i = 0; i < 2; ++i) {
            // Grid slot i*9+j sits at container index i*9+j+1; for example i=1, j=8 is inventory
            // slot 17, container index 18, drawn at x 192, y 71.
            for (int j = 0; j < 9; ++j) {
                // Only accepts items bound to this player's UUID
                func_75146_a(new SlotInput(tile.getItemInventory(), i * 9 + j, 48 + j * 18, 53 + i * 18, false, new ItemStack[0]) {
                    @Override
                    public boolean func_75214_a(@NotNull ItemStack stack) {
                        return stack.func_77942_o() && player.func_110124_au().equals(stack.func_77978_p().func_186857_a("uuid"));
                    }
                });
            }
        }

        addInventoryPlayer(player, 35, 18, 139, 18, 35, 18, 197);
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = func_75139_a(index);

        if (!slot.func_75216_d()) return ItemStack.field_190927_a;

        ItemStack stack = slot.func_75211_c();

        // Tile slots go to the player range; a player stack tries the fuel slot only if it is
        // fuel, then the grid, and an empty stack is returned in every case.
        if (index < 19) {
            func_75135_a(stack, 19, 55, true);
            return ItemStack.field_190927_a;
        }

        if (((ChunkloaderTile) tile).getEnergyComponent().isFuel(stack)) {
            if (func_75135_a(stack, 0, 1, false)) {
                return ItemStack.field_190927_a;
            }
        }

        func_75135_a(stack, 1, 19, false);
        return ItemStack.field_190927_a;
    }

}
