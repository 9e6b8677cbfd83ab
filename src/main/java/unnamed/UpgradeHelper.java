/*
 * Reads and writes upgrade levels kept in a stack's "accurate" NBT compound, and builds the
 * matching tooltip. Each lookup starts from UpgradeRegistry.findSet; a stack with no set gets no
 * upgrade, level -1 and no tooltip. Level changes go through applyUpgradeLevel, which checks the
 * range before that level's UpgradeStackHolder writes its tags.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import org.jetbrains.annotations.Nullable;

import ru.nikitavov.starngelib.util.TooltipUtil;
import ru.nikitavov.starngelib.util.itemutil.NBTTagCompoundHelper;

public class UpgradeHelper {

    public static boolean applyUpgrade(ItemStack stack, UpgradeStackHolder recipe) {
        if (recipe == null) return false;
        recipe.createTag(stack);
        return true;
    }

    public static boolean applyUpgradeLevel(ItemStack stack, int level) {
        return applyUpgradeLevel(stack, UpgradeRegistry.findSet(stack), level);
    }

    public static boolean applyUpgradeLevel(ItemStack stack, UpgradeManager tiers, int level) {
        if (tiers == null) {
            return false;
        }
        // Levels run from 1 to the number of levels, and the level is passed to levels.get
        // unchanged.
        if (level < 1 || level > tiers.levels.size()) return false;

        UpgradeStackHolder recipe = tiers.levels.get(level);
        applyUpgrade(stack, recipe);
        return true;
    }

    public static boolean applyMaxUpgrade(ItemStack stack) {
        return applyMaxUpgradeLevel(stack, UpgradeRegistry.findSet(stack));
    }

    public static boolean applyMaxUpgradeLevel(ItemStack stack, UpgradeManager tiers) {
        if (tiers == null)
            return false;

        // This applies the level after the current one, not the top level: a stack at level 2 gets
        // level 3, and one at the last level is refused. A stack with no set reads -1 here, giving
        // 0, which applyUpgradeLevel rejects.
        int level = getCurrentLevel(stack) + 1;

        if (level > tiers.levels.size()) return false;

        return applyUpgradeLevel(stack, tiers, level);
    }

    public static boolean acceptsUpgrade(ItemStack stack, MenuEntry tip) {
        // A missing "accurate" compound or id reads as 0, so a stack with no values accepts; any
        // child id with a positive value blocks the upgrade.
        NBTTagCompound levelTag = NBTTagCompoundHelper.ensureTagCompound(stack).func_74775_l("accurate");
        for (MenuEntry opposite : tip.getChildren()) {
            if (levelTag.func_74760_g(opposite.getId()) > 0) return false;
        }
        return true;
    }

    public static int getCurrentLevel(ItemStack stack) {
        if (UpgradeRegistry.findSet(stack) == null)
            return -1;

        NBTTagCompound mainTag = NBTTagCompoundHelper.ensureTagCompound(stack);
        NBTTagCompound modTag = NBTTagCompoundHelper.getOrCreateCompoundTag(mainTag, "accurate");
        // An unset level reads as 0.
        return modTag.func_74762_e("level");
    }

    public static void addUpgradeTooltip(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        UpgradeManager tiers = UpgradeRegistry.findSet(stack);
        if (tiers == null) return;

        NBTTagCompound tag = NBTTagCompoundHelper.ensureTagCompound(stack);
        NBTTagCompound levelTag = tag.func_74775_l("accurate");
        tooltip.add(I18n.func_135052_a("item.all.tip.level", levelTag.func_74762_e("level")));

        if (tag.func_74764_b("mode")) {
            // The three radii become full sizes as 2r + 1, so a radius of 1 shows as 3.
            MiningArea size = MiningArea.fromNbt(tag);
            tooltip.add(I18n.func_135052_a(size.getLangKey(),
                    size.getHeight() * 2 + 1,
                    size.getWidth() * 2 + 1,
                    size.getDepth() * 2 + 1));
        }

        ArrayList<String> cfgTooltip = new ArrayList<>();
        tiers.addNbtTooltip(tiers, tag, cfgTooltip);
        tiers.addTooltip(tiers, stack, cfgTooltip);

        if (levelTag.func_74764_b("name")) {
            cfgTooltip.add(I18n.func_135052_a("item.all.tip.player", levelTag.func_74779_i("name")));
        }

        // More than three collected lines are handed to TooltipUtil.shiftTooltip instead of being
        // added directly.
        if (cfgTooltip.size() > 3) {
            TooltipUtil.shiftTooltip(tooltip, cfgTooltip);
        } else {
            tooltip.addAll(cfgTooltip);
        }
    }
}
