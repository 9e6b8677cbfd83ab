/*
 * Builds the slot layout for a machine screen over the tile's combined inventory and controls how
 * clicks and shift-clicks move items. The machine slots come first: a water bucket slot, four
 * expansion slots, five display-only slots, one output slot and three upgrade-module slots. The
 * player inventory follows them. Clicks on display slots are swallowed, and shift-click routing
 * uses fixed index ranges tied to this exact order.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.api.common.upgradeModule.UpgradeType;
import ru.nikitavov.starngelib.api.container.ContainerForTile;
import ru.nikitavov.starngelib.api.container.slot.SlotBucket;
import ru.nikitavov.starngelib.api.container.slot.SlotDisabled;
import ru.nikitavov.starngelib.api.container.slot.SlotExpansion;
import ru.nikitavov.starngelib.api.container.slot.SlotOutput;
import ru.nikitavov.starngelib.api.container.slot.SlotUpgradeModule;
import ru.nikitavov.starngelib.item.ItemUpgrade;
import ru.nikitavov.starngelib.util.itemutil.inventory.MultipleInventory;

public class BankContainer extends ContainerForTile<WashingTile> {

    private final WashingTile tileEntity;

    public BankContainer(EntityPlayer player, WashingTile tile) {
        super(player, tile);

        this.tileEntity = tile;
        MultipleInventory multipleInventory = tile.getInventoryComponent().getMultipleInventory();
        UpgradeType[] types = tile.getUpgradeComponent().getUpgradeTypes();

        // func_82846_b treats indices 0–13 as these machine slots, so the order here and those
        // ranges must change together.
        func_75146_a(new SlotBucket(multipleInventory, index++, 11, 78, "water"));
        // Expansion
        func_75146_a(new SlotExpansion(multipleInventory, index++, 53, 15));
        func_75146_a(new SlotExpansion(multipleInventory, index++, 74, 15));
        func_75146_a(new SlotExpansion(multipleInventory, index++, 95, 15));
        func_75146_a(new SlotExpansion(multipleInventory, index++, 116, 15));
        // Center Display
        func_75146_a(new SlotDisabled(multipleInventory, index++, 74, 36));
        func_75146_a(new SlotDisabled(multipleInventory, index++, 95, 36));
        func_75146_a(new SlotDisabled(multipleInventory, index++, 116, 36));
        func_75146_a(new SlotDisabled(multipleInventory, index++, 95, 57));
        func_75146_a(new SlotDisabled(multipleInventory, index++, 116, 57));
        // Output
        func_75146_a(new SlotOutput(multipleInventory, index++, 116, 78));
        // Upgrade modules
        func_75146_a(new SlotUpgradeModule(multipleInventory, index++, 179, 15,
                ExpansionMod.instance.getModId(), tile, types));
        func_75146_a(new SlotUpgradeModule(multipleInventory, index++, 179, 36,
                ExpansionMod.instance.getModId(), tile, types));
        func_75146_a(new SlotUpgradeModule(multipleInventory, index, 179, 57,
                ExpansionMod.instance.getModId(), tile, types));

        addInventoryPlayer(player, 11, 21, 112, 21, 11, 21, 180);

    }

    @Override
    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickTypeIn, EntityPlayer player) {
        // Ids outside the slot list, such as negative ids for clicks outside the window, skip the
        // lookup and go straight to the base handling.
        if (slotId >= 0 && slotId < field_75151_b.size()) {
            // Display-only slots answer every click with an empty stack and never reach the base
            // handler, so nothing can be taken from or placed into them.
            if (func_75139_a(slotId) instanceof SlotDisabled) {
                return ItemStack.field_190927_a;
            }
        }
        return super.func_184996_a(slotId, dragType, clickTypeIn, player);
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int slotMoved) {
        Slot slot = this.func_75139_a(slotMoved);
        if (!slot.func_75216_d()) {
            return ItemStack.field_190927_a;
        }
        ItemStack slotStack = slot.func_75211_c();
        // Shift-clicking a machine slot tries to move its stack into slots 14–49 (the end index 50
        // is exclusive), filling from the end. If the moved item is an upgrade and the merge
        // succeeded, the upgrade component's update() is called.
        if (slotMoved >= 0 && slotMoved <= 13) {
            boolean isUpgrade = slotStack.func_77973_b() instanceof ItemUpgrade;
            if (func_75135_a(slotStack, 14, 50, true) && isUpgrade) {
                tileEntity.getUpgradeComponent().update();
            }
            return ItemStack.field_190927_a;
        }
        // From the player inventory, upgrades are tried on the module slots 11–13 first. After
        // that, any item is tried on the bucket slot 0 and then on the expansion slots 1–4.
        if (slotStack.func_77973_b() instanceof ItemUpgrade) {
            if (func_75135_a(slotStack, 11, 14, false)) {
                return ItemStack.field_190927_a;
            }
        }
        if (func_75135_a(slotStack, 0, 1, false)) {
            return ItemStack.field_190927_a;
        }
        if (func_75135_a(slotStack, 1, 5, false)) {
            return ItemStack.field_190927_a;
        }
        // Returning an empty stack on every path ends the quick-move after one merge attempt,
        // whatever was moved.
        return ItemStack.field_190927_a;
    }

}
