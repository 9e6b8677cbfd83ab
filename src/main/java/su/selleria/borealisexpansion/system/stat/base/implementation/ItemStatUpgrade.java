/*
 * Defines an item that stands for one upgrade of one stat holder, with each metadata value acting
 * as a tier. Each tier gets its own name suffix, its own model and its own creative tab entry.
 * Static helpers let storage code check whether a stack upgrades a given holder and read its
 * upgrade value. Tooltip lines come from keys built on the untiered name and are filled with
 * per-tier arguments. A list of compatible modules, set after construction, can follow them.
 */
package su.selleria.borealisexpansion.system.stat.base.implementation;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.nikitavov.starngelib.api.item.CustomItem;

import unnamed.ExpansionMod;
import unnamed.RegisteredItem;
import unnamed.StatHolder;
import unnamed.StatKey;
import unnamed.LevelHolder;

@RegisteredItem
public class ItemStatUpgrade<Stat extends StatKey, Upgrade extends LevelHolder> extends CustomItem {
    /**
     * Every tier of this item shares one upgrade value; the tier itself lives only in the stack's
     * metadata, and getLevel() of this value bounds how many tiers are listed and modelled.
     */
    @Getter
    private final Upgrade upgrade;
    @Getter
    private final StatHolder<Stat, Upgrade> stat;
    private final int tooltipCount;
    /**
     * One row per metadata value, used as format arguments for every tooltip line of that tier; it
     * must hold a row for each metadata a stack can carry, or the lookup throws. While null, the
     * tooltip method returns early and adds nothing, not even the parent's lines.
     */
    @Setter
    private Object[][] tooltipArgs;
    @Setter
    private String[] compatibleModules;

    public ItemStatUpgrade(
        final StatHolder<Stat, Upgrade> holder,
        final Upgrade upgrade,
        final ResourceLocation location
    ) {
        this(holder, upgrade, location, 2);
    }

    public ItemStatUpgrade(
        final StatHolder<Stat, Upgrade> holder,
        final Upgrade upgrade,
        final ResourceLocation location,
        final int tooltipCount
    ) {
        // The parent gets only the path of the location, while the translation key gets the full
        // namespaced form; stack size is fixed at one.
        super(ExpansionMod.instance, location.func_110623_a());
        this.stat = holder;
        this.tooltipCount = tooltipCount;
        func_77655_b(location.toString());
        func_77625_d(1);
        func_77637_a(CreativeTabs.field_78026_f);
        this.upgrade = upgrade;
    }

    /**
     * The holder is compared by reference, so an upgrade item matches only the exact holder
     * instance it was built with.
     */
    public static <Upgrade extends LevelHolder, Stat extends StatKey> boolean isStatUpgrade(
        final ItemStack upgradeStack,
        final StatHolder<Stat, Upgrade> stat
    ) {
        return upgradeStack.func_77973_b() instanceof ItemStatUpgrade
            && ((ItemStatUpgrade<?, ?>) upgradeStack.func_77973_b()).getStat() == stat;
    }

    @Nullable
    public static <Upgrade extends LevelHolder, Stat extends StatKey> Upgrade getUpgrade(
        final ItemStack upgradeStack,
        final StatHolder<Stat, Upgrade> stat
    ) {
        // Other items and upgrades of another holder give null. The cast below is unchecked and
        // relies on that holder match. The tier is not in the result; callers read it from the
        // stack's metadata.
        if (!ItemStatUpgrade.isStatUpgrade(upgradeStack, stat)) return null;
        return (Upgrade) ((ItemStatUpgrade<?, ?>) upgradeStack.func_77973_b()).getUpgrade();
    }

    @Override
    public boolean func_77614_k() {
        // Reporting subtypes keeps stacks of different metadata, and so of different tiers, apart.
        return true;
    }

    @Override
    public void func_150895_a(final CreativeTabs tab, final NonNullList<ItemStack> items) {
        super.func_150895_a(tab, items);
        if (!this.func_194125_a(tab)) return;
        // After the parent's own entries, metadata 1 to getLevel()-1 are added: a level of 3 adds
        // metadata 1 and 2, and a level of 1 or less adds none.
        for (int level = 1; level < this.upgrade.getLevel(); level++) {
            items.add(new ItemStack(this, 1, level));
        }
    }

    @Override
    public String func_77667_c(final ItemStack stack) {
        // Metadata is zero-based while tier names start at 1: metadata 0 gives ".t1" and metadata
        // 2 gives ".t3".
        final int tier = stack.func_77952_i() + 1;
        return super.func_77667_c(stack) + ".t" + tier;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(
        final ItemStack stack, @Nullable final World world, final List<String> tooltip, final ITooltipFlag flag
    ) {
        if (this.tooltipArgs == null) return;
        // The parent's key has no tier suffix, so all tiers share tooltip keys and differ only in
        // their argument row.
        final String unlocalizedName = super.func_77667_c(stack);
        final Object[] args = this.tooltipArgs[stack.func_77952_i()];
        tooltip.add(I18n.func_135052_a(unlocalizedName + ".tooltip.1", args));
        tooltip.add(I18n.func_135052_a(unlocalizedName + ".tooltip.2", args));
        for (int i = 3; i <= this.tooltipCount; i++) {
            final String tooltipString = unlocalizedName + ".tooltip." + i;
            // Line numbers without a translation are skipped rather than shown as raw keys.
            if (!I18n.func_188566_a(tooltipString)) continue;
            tooltip.add(I18n.func_135052_a(tooltipString, args));
        }

        // Compatibility
        if (this.compatibleModules != null && this.compatibleModules.length > 0) {
            // Joins the translated module names with a formatting code before each name and before
            // each comma separator; a blank line then sets the result apart from the tier lines.
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < this.compatibleModules.length; i++) {
                if (i > 0) {
                    sb.append("§7, ");
                }
                sb.append("§e").append(I18n.func_135052_a(this.compatibleModules[i]));
            }
            tooltip.add("");
            tooltip.add(I18n.func_135052_a("item.borealisexpansion.one_module.compatible", sb.toString()));
        }

        // Parent tooltip lines come after this class's lines.
        super.func_77624_a(stack, world, tooltip, flag);
    }

    public boolean ignoreDefaultModels() {
        return true;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registryAdditionalModels() {
        this.registerModels();
    }

    @SideOnly(Side.CLIENT)
    public void registerModels() {
        // Binds metadata 0 to getLevel()-1 to models named after the registry name plus "/t1"
        // upward, matching the ".tN" names; requireNonNull throws if no registry name is set yet.
        for (int level = 0; level < this.upgrade.getLevel(); level++) {
            ModelLoader.setCustomModelResourceLocation(
                this,
                level,
                new ModelResourceLocation(
                    Objects.requireNonNull(this.getRegistryName()).toString() + "/t" + (level + 1),
                    "inventory"
                )
            );
        }
    }
}
