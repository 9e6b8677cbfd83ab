/*
 * Defines an item tiered by metadata for a whole stat holder rather than one upgrade. Its tier
 * count is the highest level among the holder's upgrades, and each tier is named, listed and
 * modelled the same way as on the single-upgrade item. It adds no tooltip and does not set a stack
 * size itself.
 */
package su.selleria.borealisexpansion.system.stat.base.implementation;

import java.util.Arrays;
import java.util.Objects;

import lombok.Getter;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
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
public class ItemStatUpgradeBase<Stat extends StatKey, Upgrade extends LevelHolder> extends CustomItem {
    @Getter
    private final StatHolder<Stat, Upgrade> stat;

    public ItemStatUpgradeBase(final StatHolder<Stat, Upgrade> stat, final ResourceLocation location) {
        // The parent gets only the path of the location, while the translation key gets the full
        // namespaced form.
        super(ExpansionMod.instance, location.func_110623_a());
        this.stat = stat;
        func_77655_b(location.toString());
        func_77637_a(CreativeTabs.field_78026_f);
    }

    @Override
    public boolean func_77614_k() {
        return true;
    }

    @Override
    public String func_77667_c(final ItemStack stack) {
        // Metadata 0 becomes ".t1", so names run one above the metadata.
        final int tier = stack.func_77952_i() + 1;
        return super.func_77667_c(stack) + ".t" + tier;
    }

    @Override
    public void func_150895_a(final CreativeTabs tab, final NonNullList<ItemStack> items) {
        super.func_150895_a(tab, items);
        if (!this.func_194125_a(tab)) return;
        // With upgrades at levels 1 and 4, maxLevel is 4 and metadata 1 to 3 follow the parent's
        // entries; with no upgrades nothing is added.
        final int maxLevel = this.getMaxLevel();
        for (int level = 1; level < maxLevel; level++) {
            items.add(new ItemStack(this, 1, level));
        }
    }

    public boolean ignoreDefaultModels() {
        return true;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registryAdditionalModels() {
        this.registerModels();
    }

    public void registerModels() {
        // Maps metadata 0 to maxLevel-1 onto "/t1" upward under the registry name; requireNonNull
        // throws if no registry name is set yet.
        final int maxLevel = this.getMaxLevel();
        for (int level = 0; level < maxLevel; level++) {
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

    public int getMaxLevel() {
        // Takes the highest level, not the number of upgrades, so levels 1 and 4 still give four
        // tiers; an empty upgrades array gives 0.
        return Arrays.stream(this.getStat().getUpgrades()).mapToInt(LevelHolder::getLevel).max().orElse(0);
    }
}
