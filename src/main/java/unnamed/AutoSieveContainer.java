package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.api.container.ContainerForTile;
import ru.nikitavov.starngelib.api.container.slot.SlotDisabled;
import ru.nikitavov.starngelib.api.container.slot.SlotFuel;
import ru.nikitavov.starngelib.api.container.slot.SlotInput;
import ru.nikitavov.starngelib.api.container.slot.SlotOutput;
import ru.nikitavov.starngelib.util.itemutil.inventory.MultipleInventory;

public class AutoSieveContainer extends ContainerForTile<TileAutoSieve> {


    private final TileAutoSieve tile;

    public AutoSieveContainer(EntityPlayer player, TileAutoSieve tile) {
        super(player, tile);
        this.tile = tile;
        MultipleInventory inventory = tile.getInventoryComponent().getMultipleInventory();
        func_75146_a(new SlotFuel(inventory, index++, 11, 57, FuelTypes.darkFuel));
        func_75146_a(new SlotInput(inventory, index++, 53, 15, true));
        func_75146_a(new SlotInput(inventory, index++, 53, 57, true));
        func_75146_a(new SlotDisabled(inventory, index++, 0, 0) {
            @Override
            public boolean func_111238_b() {
                return false;
            }
        });
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 5; ++j) {
                func_75146_a(new SlotOutput(inventory, index++, 95 + j * 21, 15 + i * 21));
            }
        }
        addInventoryPlayer(player, 11, 21, 91, 21, 11, 21, 159);
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
        Slot slot = this.func_75139_a(index);
        if (!slot.func_75216_d()) return ItemStack.field_190927_a;
        ItemStack stack = slot.func_75211_c();
        if ((index >= 0) && (index < 19)) {
            func_75135_a(stack, 19, 55, true);
        } else if (tile.getEnergyComponent().isFuel(stack)) {
            func_75135_a(stack, 0,1,false);
        } else if (ExpansionMod.exNihiloProxy.isMesh(stack)) {
            func_75135_a(stack, 2,3,false);
        } else if (ExpansionMod.exNihiloProxy.isSiftable(stack)) {
            func_75135_a(stack, 1,2,false);
        } else {
            return ItemStack.field_190927_a;
        }
        return ItemStack.field_190927_a;
    }

}
