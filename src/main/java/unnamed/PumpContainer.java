/*
 * Container for StationaryDrillTile with fifteen machine slots over the tile's combined inventory,
 * then the player's inventory, with shift-click routing between them. The order in which slots are
 * added sets the indices: water bucket 0, lava bucket 1, energy 2, a 3×3 output grid 3–11,
 * upgrades 12–14, and the player inventory from 15.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.api.common.upgradeModule.UpgradeType;
import ru.nikitavov.starngelib.api.container.ContainerForTile;
import ru.nikitavov.starngelib.api.container.slot.SlotBucket;
import ru.nikitavov.starngelib.api.container.slot.SlotExpansion;
import ru.nikitavov.starngelib.api.container.slot.SlotOutput;
import ru.nikitavov.starngelib.api.container.slot.SlotUpgradeModule;
import ru.nikitavov.starngelib.item.ItemUpgrade;
import ru.nikitavov.starngelib.util.itemutil.inventory.MultipleInventory;

public class PumpContainer extends ContainerForTile<StationaryDrillTile> {
    private final StationaryDrillTile tile;

    public PumpContainer(EntityPlayer player, StationaryDrillTile tile) {
        super(player, tile);
        this.tile = tile;

        // index is inherited from ContainerForTile and advances with each slot, so the ranges in
        // func_82846_b depend on this exact order.
        MultipleInventory multipleInventory = tile.getInventoryComponent().getMultipleInventory();
        UpgradeType[] upgradeTypes = tile.getUpgradeComponent().getUpgradeTypes();

        // Water - 0
        func_75146_a(new SlotBucket(multipleInventory, index++, 11, 57, "water"));

        // Lava - 1
        func_75146_a(new SlotBucket(multipleInventory, index++, 32, 57, "lava"));

        // Energy Slot - 2
        func_75146_a(new SlotExpansion(multipleInventory, index++, 63, 36));

        // Output slots - 3-11
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 3; x++) {
                // Grid cells sit 21 pixels apart, filled row by row. For example, x = 2, y = 1
                // gives slot 3 + 3 + 2 = 8 at (137, 36).
                func_75146_a(new SlotOutput(multipleInventory, index++, 95 + (21 * x), 15 + (21 * y)));
            }
        }

        // Upgrade slots - 12-14
        for (int y = 0; y < 3; y++) {
            func_75146_a(new SlotUpgradeModule(
                    multipleInventory, index++, 179, 15 + 21 * y, ExpansionMod.instance.getModId(), tile, upgradeTypes
            ));
        }

        addInventoryPlayer(player,
                11, 21,
                91, 21,
                11, 21,
                159
        );
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = this.func_75139_a(index);
        // An empty slot yields the empty stack without trying any merge.
        if (!slot.func_75216_d()) {
            return ItemStack.field_190927_a;
        }

        ItemStack is = slot.func_75211_c();
        if (index >= 0 && index < 15) {
            boolean isUpgrade = is.func_77973_b() instanceof ItemUpgrade;
            // Machine slots, outputs included, send their stack into the player range 15–51. A
            // moved upgrade triggers a refresh of the upgrade component.
            if (func_75135_a(is, 15, 51, true)) {
                if (isUpgrade) {
                    tile.getUpgradeComponent().update();
                }
                return ItemStack.field_190927_a;
            }
        } else {
            // From the player inventory, upgrades try slots 12–14, and everything else tries slots
            // 0–2 (both bucket slots and the energy slot). The output slots never receive
            // shift-clicks.
            if (is.func_77973_b() instanceof ItemUpgrade) {
                if (func_75135_a(is, 12, 15, false)) {
                    return ItemStack.field_190927_a;
                }
            }
            func_75135_a(is, 0, 3, false);
        }

        return ItemStack.field_190927_a;
    }
}
