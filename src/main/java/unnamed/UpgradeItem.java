/*
 * Upgrade manager for one item: four fixed upgrades plus any given at construction, and tier
 * tables for four matrixGem metadata values. The tooltip lists efficiency, inventory size and
 * mining area from the stack's "accurate" sub-tag. Each tier is built as an AccurateUpgrade.
 */
package unnamed;

import java.util.ArrayList;

import net.minecraft.client.resources.I18n;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import ru.nikitavov.starngelib.util.itemutil.NBTTagCompoundHelper;

/**
 * Item holding a set of additional upgrades
 */
public class UpgradeItem extends UpgradeManager {
    
    /**
     * Extra upgrades, added after the four fixed ones in refreshUpgrades.
     */
    public final ItemUpgrade[] upgrades;
    
    public UpgradeItem(Item item, String name, ItemUpgrade... upgrades) {
        super(item, name);
        this.upgrades = upgrades;
    }
    
    public UpgradeItem(Item item, String name) {
        this(item, name, new ItemUpgrade[]{});
    }
    
    @Override
    public void addNbtTooltip(UpgradeManager info, NBTTagCompound nbt, ArrayList<String> lore) {
        // A missing "accurate" tag reads as an empty compound, so every check below just fails.
        NBTTagCompound accurate = nbt.func_74775_l("accurate");
        // create an empty mode tag if missing
        if (!nbt.func_74764_b("mode")) {
            // Showing the tooltip adds an empty "mode" tag to the NBT when it is missing.
            NBTTagCompoundHelper.getOrCreateCompoundTag(nbt, "mode");
        }
        
        if (accurate.func_74764_b("efficiency")) {
            // The value is divided by 6 as a float and shown as a percent; for example, 3 shows
            // 50.
            float efficiency = accurate.func_74762_e("efficiency");
            lore.add(I18n.func_135052_a("item.tool.tip.efficiency", (int) (efficiency / 6 * 100)));
        }
        if (accurate.func_74764_b("inventorySize")) {
            int inventorySize = accurate.func_74762_e("inventorySize");
            lore.add(I18n.func_135052_a("item.tool.tip.inventorySize", inventorySize));
        }
        if (accurate.func_74764_b("maxSize")) {
            // Each area size n is shown as 2n + 1; for example, a height of 2 shows 5. With no
            // "maxSize" key, area index 0 is shown.
            MiningArea size = MiningArea.fromIndex(accurate.func_74762_e("maxSize"));
            lore.add(I18n.func_135052_a("item.tool.tip.maxSize",
                    size.getHeight() * 2 + 1, size.getWidth() * 2 + 1,
                    size.getDepth() * 2 + 1));
        } else {
            MiningArea size = MiningArea.fromIndex(0);
            lore.add(I18n.func_135052_a("item.tool.tip.maxSize",
                    size.getHeight() * 2 + 1, size.getWidth() * 2 + 1,
                    size.getDepth() * 2 + 1));
        }
    }
    
    @Override
    protected UpgradeStackHolder createTier(ItemStack stack, int energyCost) {
        return new AccurateUpgrade(item, stack, getTierData(), energyCost);
    }
    
    @Override
    protected void refreshItemUpgrades() {
        // Each row pairs a gem metadata value 0 to 3 with 16 values, and the values never rise
        // along a row.
        addTiers(new ItemStack(ModContent.matrixGem, 1, 0), 98, 98, 98, 98, 95, 95, 95, 95, 92, 92,
                92, 92, 87, 87, 87, 87);
        addTiers(new ItemStack(ModContent.matrixGem, 1, 1), 85, 85, 85, 85, 80, 80, 80, 80, 75, 75,
                75, 75, 70, 70, 70, 70);
        addTiers(new ItemStack(ModContent.matrixGem, 1, 2), 80, 65, 65, 65, 60, 60, 60, 60, 55, 55,
                55, 55, 50, 50, 50, 50);
        addTiers(new ItemStack(ModContent.matrixGem, 1, 3), 70, 35, 35, 35, 35, 35, 30, 30, 30, 30, 25,
                25, 25, 20, 10, 5);
    }
    
    @Override
    protected void refreshUpgrades() {
        // The four fixed upgrades are always added first, in this order, before the extras.
        addItemUpgrade(Upgrades.UPGRADE_ONE);
        addItemUpgrade(Upgrades.AUGMENTED_FUEL);
        addItemUpgrade(Upgrades.UPGRADE_THREE);
        addItemUpgrade(Upgrades.CRYSTALLIZE);
        for (ItemUpgrade upgrade : upgrades) {
            addItemUpgrade(upgrade);
        }
    }
}
