/*
 * Builds the drop tiers shown for the Wither Slayer by probing it with synthetic stacks at each
 * sharpening level. getTiers walks levels 0 through the tier count, asks the slayer for drops and
 * bonus chance at each, and merges runs of equal results into one DropTier spanning a level range.
 * Each tier also records the drop chance at zero and at the highest wither looting level, with all
 * chances scaled to percent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import lombok.Getter;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

@Getter
public class DropTier {
    private final int level;
    /**
     * Holds the last level of the merged range, with level as the first; levels 2 to 4 give level
     * 2 and looting 4.
     */
    private final int looting;
    private final ItemStack displayStack;
    private final List<ItemStack> drops;
    private final double minChance;
    private final double maxChance;
    private final double chance;
    private final int maxLooting;

    private DropTier(ItemWitherSlayer slayer, int level, int looting, List<ItemStack> drops, double chance, int maxLooting) {
        this.level = level;
        this.looting = looting;
        // The icon and minChance both use the range's first level with no wither looting.
        this.displayStack = createStack(level, 0);
        this.drops = drops;
        // Chances are kept as percentages, so 0.05 becomes 5.0.
        this.chance = chance * 100;
        this.maxLooting = maxLooting;
        this.minChance = slayer.getDropChance(createStack(level, 0)) * 100;
        // maxChance probes the same first level at the highest wither looting level found among
        // the upgrades.
        this.maxChance = slayer.getDropChance(createStack(level, maxLooting)) * 100;
    }

    public boolean hasChance() {
        return chance > 0;
    }

    public ItemStack createIcon() {
        return new ItemStack(ModContent.matrixCircuit);
    }

    public static Collection<DropTier> getTiers() {
        // Nothing is shown unless the registered item is an ItemWitherSlayer.
        if (!(ModContent.witherSlayer instanceof ItemWitherSlayer)) {
            return Collections.emptyList();
        }
        ItemWitherSlayer slayer = (ItemWitherSlayer) ModContent.witherSlayer;

        UpgradeManager upgradeTiers = UpgradeRegistry.getUpgradeTiers(ModContent.witherSlayer);
        if (upgradeTiers == null || upgradeTiers.getTierCount() <= 0) {
            ExpansionMod.logger.error("No sharpening levels registered for the Wither Slayer; its JEI drop tiers won't be shown");
            return Collections.emptyList();
        }

        int tierCount = upgradeTiers.getTierCount();
        int maxLooting = 0;
        // Takes maxLooting from the upgrade whose requirement is the wither looting tip; if
        // several match, the last wins, and if none match it stays 0, so minChance and maxChance
        // come out equal.
        for (ItemUpgrade upgrade : upgradeTiers.getItemUpgrades())
            if (upgrade.getRequirement() == GrindstoneTips.witherLootingTip) maxLooting = upgrade.getMaxLevel();
        List<DropTier> result = new ArrayList<>();

        // Consecutive levels with the same drops and chance are merged into one tier
        ItemStack stack;
        int start = 0;
        List<ItemStack> lastDrops = null;
        double lastChance = 0;
        // Runs up to and including tierCount, so tierCount + 1 levels are probed.
        for (int level = 0; level <= tierCount; ++level) {
            stack = createStack(level, 0);
            List<ItemStack> drops = Arrays.asList(slayer.getDrops(stack));
            double chance = slayer.getBonusChance(stack);

            // A change in drops or chance closes the previous run at level - 1; with tierCount 3
            // and chances 0, 0, 0.1, 0.1 the tiers become levels 0 to 1 and 2 to 3.
            if (lastDrops != null && (!sameStacks(lastDrops, drops) || chance != lastChance)) {
                result.add(new DropTier(slayer, start, level - 1, lastDrops, lastChance, maxLooting));
                start = level;
            }
            lastDrops = drops;
            lastChance = chance;
        }

        // The last open run always ends at tierCount; lastDrops is set here because the loop runs
        // at least once.
        result.add(new DropTier(slayer, start, tierCount, lastDrops, lastChance, maxLooting));

        return result;
    }

    private static ItemStack createStack(int level, int witherLooting) {
        ItemStack stack = new ItemStack(ModContent.witherSlayer);
        NBTTagCompound nbt = new NBTTagCompound();
        // A fresh tag replaces any other on the stack, with level and witherLooting placed inside
        // an accurate compound.
        nbt.func_74768_a("level", level);
        nbt.func_74768_a("witherLooting", witherLooting);
        NBTTagCompound wrapped = new NBTTagCompound();
        wrapped.func_74782_a("accurate", nbt);
        stack.func_77982_d(wrapped);
        return stack;
    }

    private static boolean sameStacks(List<ItemStack> stacks1, List<ItemStack> stacks2) {
        // Lists match only with equal size and every pair at the same position passing the stack
        // comparison, so order matters.
        if (stacks1.size() != stacks2.size()) {
            return false;
        }
        for (int i = 0; i < stacks1.size(); ++i) {
            ItemStack s1 = stacks1.get(i);
            ItemStack s2 = stacks2.get(i);
            if (!ItemStack.func_179545_c(s1, s2)) {
                return false;
            }
        }
        return true;
    }
}
