/*
 * Defines nine shared MachineRecipe constants, each built from an item stack and three integers,
 * with a grindstone tip added for the enchanted kinds. PULVERIZE and AUGMENTED_FUEL use the same
 * crystal stack, meta 1, and SILK_CRYSTAL and LOOTING_CRYSTAL both use meta 3. Each pair differs
 * only in its numbers and tip.
 */
package unnamed;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public class Recipes {
    public static final MachineRecipe PULVERIZE = new PulverizeRecipe(new ItemStack(ModContent.crystalItem, 1, 1), 15, 5, 3);
    public static final MachineRecipe ADVANCED_PULVERIZE = new AdvancedPulverizeRecipe(new ItemStack(ModContent.crystalItem, 1, 2), 30, 1, 5);
    public static final MachineRecipe CRYSTALLIZE = new CrystallizeRecipe(new ItemStack(ModContent.destructionMatrix, 1, 15), 10, 1, 10);
    public static final MachineRecipe FUEL = new FuelRecipe(new ItemStack(Items.field_151166_bC, 1, 0), 8, 1, 5);
    public static final MachineRecipe CHARGE = new ChargeRecipe(new ItemStack(ModBlocks.darkMatterDust, 1, 1), 30, 1, 1);
    /**
     * Built from the item alone, with no explicit count or meta.
     */
    public static final MachineRecipe ENDER_CHARGE = new EnderChargeRecipe(new ItemStack(ModContent.matrixCircuit), 80, 1, 30);
    public static final MachineRecipe AUGMENTED_FUEL = new EnchantedRecipe(new ItemStack(ModContent.crystalItem, 1, 1), 10, 1, 10, GrindstoneTips.fortuneTip);
    public static final MachineRecipe SILK_CRYSTAL = new EnchantedRecipe(new ItemStack(ModContent.crystalItem, 1, 3), 20, 1, 1, GrindstoneTips.silkTouchTip);
    public static final MachineRecipe LOOTING_CRYSTAL = new EnchantedRecipe(new ItemStack(ModContent.crystalItem, 1, 3), 10, 1, 6, GrindstoneTips.lootingTip);
}
