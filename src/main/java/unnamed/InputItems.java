package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.util.itemutil.RecipeHelper;

public final class InputItems {

    public static final Collection<ItemStack> inputs = new AbstractCollection<ItemStack>() {
        @Override
        public Iterator<ItemStack> iterator() {
            return collect().iterator();
        }

        @Override
        public int size() {
            return collect().size();
        }
    };

    private InputItems() {
    }

    public static boolean isInput(ItemStack stack) {
        for (ItemStack input : inputs) {
            if (RecipeHelper.itemEquals(input, stack)) return true;
        }
        return false;
    }

    private static List<ItemStack> collect() {
        List<ItemStack> stacks = new ArrayList<>();
        for (UpgradeManager set : UpgradeRegistry.getUpgrades()) {
            stacks.add(set.getItem().getStack());
            for (UpgradeStackHolder tier : set.getTiers()) stacks.add(tier.getDisplayStack());
            for (ItemUpgrade upgrade : set.getItemUpgrades()) stacks.add(upgrade.getItemStack());
        }
        return stacks;
    }
}
