package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.api.common.upgradeModule.UpgradeType;
import ru.nikitavov.starngelib.api.container.ContainerForTile;
import ru.nikitavov.starngelib.api.container.slot.SlotFuel;
import ru.nikitavov.starngelib.api.container.slot.SlotOutput;
import ru.nikitavov.starngelib.api.container.slot.SlotUpgradeModule;
import ru.nikitavov.starngelib.item.ItemUpgrade;
import ru.nikitavov.starngelib.util.itemutil.inventory.MultipleInventory;

public class ContainerParticleCollector extends ContainerForTile<ParticleCollectorTile>
{

    private final ParticleCollectorTile tileEntity;

    public ContainerParticleCollector(EntityPlayer player, ParticleCollectorTile tile)
    {
        super(player, tile);

        this.tileEntity = tile;

        MultipleInventory inv = tile.getInventoryComponent().getMultipleInventory();

        UpgradeType[] slots = tile.getUpgradeComponent().getUpgradeTypes();

        this.func_75146_a(new SlotFuel(inv, index++, 11, 57, FuelTypes.darkFuel));
        this.func_75146_a(new SlotOutput(inv, index++, 95, 57));
        this.func_75146_a(new SlotUpgradeModule(inv, index++, 179, 15, ExpansionMod.instance.getModId(), tile, slots));
        this.func_75146_a(new SlotUpgradeModule(inv, index++, 179, 36, ExpansionMod.instance.getModId(), tile, slots));
        this.func_75146_a(new SlotUpgradeModule(inv, index++, 179, 57, ExpansionMod.instance.getModId(), tile, slots));

        addInventoryPlayer(player, 11, 21, 91, 21, 11, 21, 159);

    }

    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index)
    {
        Slot slot = func_75139_a(index);
        if(!slot.func_75216_d())
            return ItemStack.field_190927_a;

        ItemStack stack = slot.func_75211_c();
        boolean slotMoved = false;
        if(index >= 0 && index <= 4)
        {
            boolean flag = stack.func_77973_b() instanceof ItemUpgrade;
            if(func_75135_a(stack, 5, 41, true) && flag)
                tileEntity.getUpgradeComponent().update();
            return ItemStack.field_190927_a;
        }

        if(stack.func_77973_b() instanceof ItemUpgrade)

            if(func_75135_a(stack, 2, 5, false))
                return ItemStack.field_190927_a;

        func_75135_a(stack, 0, 2, slotMoved);
        return ItemStack.field_190927_a;
    }
}
