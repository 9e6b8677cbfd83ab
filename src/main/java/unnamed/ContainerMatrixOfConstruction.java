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

public class ContainerMatrixOfConstruction extends ContainerForTile<MatrixOfConstructionTile>{

    private final MatrixOfConstructionTile tile;

    public ContainerMatrixOfConstruction(EntityPlayer player, MatrixOfConstructionTile te) {
        super(player, te);
        this.tile = te;
        MultipleInventory multipleInventory = te.getInventoryComponent().getMultipleInventory();
        UpgradeType[] types = te.getUpgradeComponent().getUpgradeTypes();
        
        this.func_75146_a(new SlotFuel(multipleInventory, index++, 11, 57, FuelTypes.darkFuel));
        
        this.func_75146_a(new SlotInput(multipleInventory, index++, 53, 36, false, new ItemStack[]{new ItemStack(ModContent.matrixInput)}));
        
        this.func_75146_a(new SlotOutput(multipleInventory, index++, 137, 36));

        this.func_75146_a(new SlotUpgradeModule(multipleInventory, index++, 179, 15, ExpansionMod.instance.getModId(), tile, types));
        this.func_75146_a(new SlotUpgradeModule(multipleInventory, index++, 179, 36, ExpansionMod.instance.getModId(), tile, types));
        this.func_75146_a(new SlotUpgradeModule(multipleInventory, index++, 179, 57, ExpansionMod.instance.getModId(), tile, types));

        this.addInventoryPlayer(player,     11, 21,      91, 21,  11, 21,  159);
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = this.func_75139_a(index);

        if (!slot.func_75216_d()) return ItemStack.field_190927_a;

        ItemStack stackSlot = slot.func_75211_c();

        if(index >= 0 && index < 6){
            boolean flag = stackSlot.func_77973_b() instanceof ItemUpgrade;

            if(this.func_75135_a(stackSlot, 6, 42, true) && flag){
                this.tile.getUpgradeComponent().update();
            }

            return ItemStack.field_190927_a;
        } else {
            if(stackSlot.func_77973_b() instanceof ItemUpgrade && this.func_75135_a(stackSlot, 3, 6, true)){
                return ItemStack.field_190927_a;
            } 
            if(this.func_75135_a(stackSlot, 1, 2, false)){
                return ItemStack.field_190927_a;
            } 
            if (this.tile.getEnergyComponent().isFuel(stackSlot)) {
                this.func_75135_a(stackSlot, 0, 1, false);
            }
        }

        return ItemStack.field_190927_a;
    }
	
}
