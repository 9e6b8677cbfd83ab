/*
 * Holds one item's upgrade scheme: a ladder of tiers keyed by level starting at 1, plus item
 * upgrades indexed by the stack that applies them. Subclasses fill both through update, which
 * calls refreshItemUpgrades and then refreshUpgrades using addTiers and addItemUpgrade. An item's
 * current state lives in the NBT compound "accurate", with "level" for its tier and a float per
 * requirement id for item upgrades. The query methods compare that state with the stack being
 * used, and the constructor registers the manager with UpgradeRegistry.
 */
package unnamed;

import gnu.trove.map.hash.TCustomHashMap;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.UUID;

import lombok.Getter;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import ru.nikitavov.starngelib.util.itemutil.NBTTagCompoundHelper;
import ru.nikitavov.starngelib.util.itemutil.RecipeHelper;
import ru.nikitavov.starngelib.util.itemutil.hashingstrategy.ItemStackHashingStrategy;

import su.selleria.borealisexpansion.util.interfaces.IStackProvider;

public abstract class UpgradeManager {

    @Getter
    public final ArrayList<UpgradeStackHolder> tiers = new ArrayList<>();
    @Getter
    public final ArrayList<ItemUpgrade> itemUpgrades = new ArrayList<>();
    /**
     * Keys come from nextId (1, 2, 3… in order added). Level arithmetic here treats size() as the
     * top level, which holds only while keys stay contiguous from 1.
     */
    public final Int2ObjectOpenHashMap<UpgradeStackHolder> levels = new Int2ObjectOpenHashMap<>();
    /**
     * Keys are compared with ItemStackHashingStrategy. A later upgrade with an equal stack
     * replaces the earlier one here but both stay in itemUpgrades.
     */
    public final TCustomHashMap<ItemStack, ItemUpgrade> itemUpgradesByItem = new TCustomHashMap<>(new ItemStackHashingStrategy());
    @Getter
    protected final IStackProvider item;
    @Getter
    private final String name;
    /**
     * The last id issued, with 0 meaning none yet.
     */
    protected int idCounter = 0;

    public UpgradeManager(final Item item, final String name) {
        // The item must implement IStackProvider, or the cast throws.
        this.item = (IStackProvider) item;
        this.name = name;
        // Registration runs inside this constructor, before any subclass field initializers.
        UpgradeRegistry.addSet(this);
    }

    public void update() {
        refreshItemUpgrades();
        refreshUpgrades();
    }

    public UpgradeStackHolder getNextTier(final ItemStack item, final ItemStack used) {
        final NBTTagCompound tag = NBTTagCompoundHelper.ensureTagCompound(item);

        if (tag.func_74764_b("accurate")) {
            final int otherTag = tag.func_74775_l("accurate").func_74762_e("level");

            // At or above the top there is no next tier. For example, with 3 tiers a stored level
            // of 3 gives null, while level 2 gives tier 3 if used matches.
            if (otherTag >= levels.size()) {
                return null;
            }

            final UpgradeStackHolder nextTier = levels.get(otherTag + 1);

            if (RecipeHelper.itemEquals(nextTier.getDisplayStack(), used)) {
                return nextTier;
            }
        } else {
            // Without the compound the item counts as untiered, so only tier 1 is a candidate.
            final UpgradeStackHolder tagData = levels.get(1);

            if (RecipeHelper.itemEquals(tagData.getDisplayStack(), used)) {
                return tagData;
            }
        }
        return null;
    }

    public boolean nextTierMatches(final ItemStack item, final ItemStack used) {
        final NBTTagCompound tag = NBTTagCompoundHelper.ensureTagCompound(item);

        final int level = tag.func_74775_l("accurate").func_74762_e("level");
        final UpgradeStackHolder tier = levels.get(level + 1);
        // level + 1 past the top has no tier and gives false.
        return (tier != null) && RecipeHelper.itemEquals(tier.getDisplayStack(), used);
    }

    public ItemUpgrade getItemUpgrade(final ItemStack item, final ItemStack used) {
        // Looked up by the used stack, then the item must accept the upgrade's requirement.
        final ItemUpgrade upgrade = itemUpgradesByItem.get(used);

        if (upgrade == null) {
            return null;
        }
        if (UpgradeHelper.acceptsUpgrade(item, upgrade.getRequirement())) {
            return upgrade;
        }
        return null;
    }

    public boolean matchesTier(final UpgradeStackHolder tier, final ItemStack item, final ItemStack used) {
        final int level = NBTTagCompoundHelper.ensureTagCompound(item).func_74775_l("accurate").func_74762_e("level");

        // A tier applies only right after the current one. For example, tier 3 needs a stored
        // level of 2.
        return (level == tier.getLevel() - 1) && RecipeHelper.itemEquals(tier.getDisplayStack(), used);
    }

    public boolean canApplyItemUpgrade(final ItemUpgrade upgrade, final ItemStack stack, final ItemStack used) {
        final NBTTagCompound tag = NBTTagCompoundHelper.ensureTagCompound(stack);
        final float level = tag.func_74775_l("accurate").func_74760_g(upgrade.getRequirement().getId());
        // For example, with max level 3 a stored value of 2 allows one more application.
        return (level < upgrade.getMaxLevel()) && RecipeHelper.itemEquals(upgrade.getItemStack(), used);
    }

    public UpgradeStackHolder getPreviousTier(final UpgradeStackHolder tier, final boolean param) {
        if (!param) {
            return null;
        }
        // With param set, levels 1–3 return the tier itself. Up to half the ladder the result is
        // two levels down, and above that three down. With 10 tiers, level 5 gives 3 and level 8
        // gives 5.
        if (tier.getLevel() <= 3) {
            return tier;
        }
        if (tier.getLevel() <= levels.size() / 2) {
            return levels.get(tier.getLevel() - 2);
        }
        return levels.get(tier.getLevel() - 3);
    }

    public UpgradeStackHolder findPreviousTier(final UpgradeStackHolder tier) {
        int next = tier.getLevel();
        final int prev = next - 1;

        // Same step rule, except levels 1–3 step back by one.
        if (tier.getLevel() <= 3) {
            next = prev;
        } else if (tier.getLevel() <= levels.size() / 2) {
            next = tier.getLevel() - 2;
        } else {
            next = tier.getLevel() - 3;
        }

        // Never goes below one under the first level whose tier shares this tier's display stack.
        // With 10 tiers, tier 8 gives 5, but if the stack first appears at level 7 the result is
        // 6.
        next = Math.max(next, findTierLevel(tier.getDisplayStack()) - 1);

        // Only a level strictly below the tier's own and at least 1 is returned, so tier 1 gives
        // null.
        if ((next < prev) && (next >= 1)) {
            return levels.get(next);
        }
        return null;
    }

    public boolean containsItem(final ItemStack item) {
        for (final UpgradeStackHolder tier : tiers) {
            if (RecipeHelper.itemEquals(tier.getDisplayStack(), item)) {
                return true;
            }
        }
        return false;
    }

    private int findTierLevel(final ItemStack item) {
        for (int i = 1; i <= levels.size(); ++i) {
            final UpgradeStackHolder tier = levels.get(i);

            if ((tier != null) && RecipeHelper.itemEquals(tier.getDisplayStack(), item)) {
                return i;
            }
        }
        // No match yields 1, making the floor above 0, which never raises the result.
        return 1;
    }

    public NBTTagCompound setOwner(final ItemStack item, final String playerName, final UUID uuid) {
        final NBTTagCompound tag = NBTTagCompoundHelper.ensureTagCompound(item);
        final NBTTagCompound otherTag = tag.func_74775_l("accurate");
        // With a null name nothing is written, but the ensured tag is still returned.
        if (null != playerName) {
            otherTag.func_74778_a("name", playerName);
            otherTag.func_186854_a("uuid", uuid);
            tag.func_74782_a("accurate", otherTag);
        }
        return tag;
    }

    public UpgradeStackHolder getTier(final int level) {
        if (level == 0) {
            return null;
        }
        // Levels above the top are clamped to the highest tier.
        if (level > levels.size()) {
            return levels.get(levels.size());
        }
        return levels.get(level);
    }

    /**
     * Each value gets the next id, so level keys follow call order. The int itself is passed only
     * to createTier.
     */
    protected void addTiers(final ItemStack item, final int... tiers) {
        int[] ints;
        final int length = (ints = tiers).length;

        for (int i = 0; i < length; ++i) {
            final int tier = ints[i];
            final int id = nextId();
            final UpgradeStackHolder holder = createTier(item, tier);

            levels.put(id, holder);
            this.tiers.add(holder);
        }
    }

    /**
     * Reads the given manager's upgrades, not this one's. A null manager adds nothing, and
     * upgrades returning a null tooltip are skipped.
     */
    public void addTooltip(final UpgradeManager manager, final ItemStack upgrade, final ArrayList<String> tooltip) {
        if (manager != null) {

            for (final ItemUpgrade itemUpgrade : manager.itemUpgrades) {
                final String toAdd = itemUpgrade.getTooltip(upgrade);

                if (toAdd != null) {
                    tooltip.add(toAdd);
                }
            }
        }
    }

    public void addItemUpgrade(final ItemUpgrade upgrade) {
        if (upgrade == null) {
            return;
        }
        itemUpgradesByItem.put(upgrade.getItemStack(), upgrade);
        itemUpgrades.add(upgrade);
    }

    public abstract void addNbtTooltip(final UpgradeManager manager, final NBTTagCompound tag, final ArrayList<String> tooltip);

    protected abstract void refreshItemUpgrades();

    protected abstract void refreshUpgrades();

    protected int getTierData() {
        // Equals the number of ids issued so far.
        return idCounter;
    }

    public int nextId() {
        return ++idCounter;
    }

    public int getTierCount() {
        return tiers.size();
    }

    protected abstract UpgradeStackHolder createTier(final ItemStack item, final int level);
}
