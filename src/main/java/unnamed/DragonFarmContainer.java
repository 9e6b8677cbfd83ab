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

public class DragonFarmContainer extends ContainerForTile<DragonFarmTile> {
    private final DragonFarmTile machine;

    public DragonFarmContainer(EntityPlayer player, DragonFarmTile te) {
        super(player, te);
        machine = te;
        MultipleInventory multipleInventory = te.getInventoryComponent().getMultipleInventory();
        UpgradeType[] upgradeTypes = te.getUpgradeComponent().getUpgradeTypes();

        this.func_75146_a(new SlotFuel(multipleInventory, index++, 11, 57, FuelTypes.darkFuel)); //fuel 0

        this.func_75146_a(new SlotInput(multipleInventory, index++, 41, 15, false));
        this.func_75146_a(new SlotInput(multipleInventory, index++, 83, 15, false));
        this.func_75146_a(new SlotInput(multipleInventory, index++, 41, 57, false));
        this.func_75146_a(new SlotInput(multipleInventory, index++, 83, 57, false));
        this.func_75146_a(new SlotInput(multipleInventory, index++, 62, 36, false));

        this.func_75146_a(new SlotOutput(multipleInventory, index++, 137, 36)); //out 6
        this.func_75146_a(new SlotOutput(multipleInventory, index++, 126, 15));
        this.func_75146_a(new SlotOutput(multipleInventory, index++, 126, 57));

        this.func_75146_a(new SlotUpgradeModule(multipleInventory, index++, 179, 15, ExpansionMod.instance.getModId(), te, upgradeTypes));//module 9
        this.func_75146_a(new SlotUpgradeModule(multipleInventory, index++, 179, 36, ExpansionMod.instance.getModId(), te, upgradeTypes));
        this.func_75146_a(new SlotUpgradeModule(multipleInventory, index++, 179, 57, ExpansionMod.instance.getModId(), te, upgradeTypes));

        this.addInventoryPlayer(player, 11, 21, 91, 21, 11, 21, 159);
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer p, int i) {
        Slot slot = func_75139_a(i);
        if (!slot.func_75216_d())
            return ItemStack.field_190927_a;
        ItemStack stack = slot.func_75211_c();

        if (i >= 0 && i < 12) {
            boolean up = i > 8;
            if (this.func_75135_a(stack, 12, 48, true)) {
                if (up)
                    machine.getUpgradeComponent().update();
            }
            return ItemStack.field_190927_a;

        } else {
            if (stack.func_77973_b() instanceof ItemUpgrade && this.func_75135_a(stack, 9, 12, true)) {
                return ItemStack.field_190927_a;
            }

            if (machine.getEnergyComponent().isFuel(stack)) {
                this.func_75135_a(stack, 0, 1, false);
                return ItemStack.field_190927_a;
            } else {

                if (DragonFarmTile.Recipes.contains(stack)) {
                    this.func_75135_a(stack, 1, 5, false);
                    return ItemStack.field_190927_a;
                }

                if (stack.func_77973_b() == ModContent.matrixCore) {
                    this.func_75135_a(stack, 5, 6, false);
                    return ItemStack.field_190927_a;
                }

                return ItemStack.field_190927_a;

            }
        }
    }
}
