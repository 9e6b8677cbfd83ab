/*
 * Item form of the dark crystal block with subtypes, placed in the mod's tab and named after the
 * block. It returns the damage unchanged as the metadata value and reports "all" as the subtype
 * name for every variant.
 */
package unnamed;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.jetbrains.annotations.Nullable;

import ru.nikitavov.starngelib.api.block.subBlock.CustomItemBlock;

public class DarkCrystalItemBlock extends CustomItemBlock {

    public DarkCrystalItemBlock(Block block) {
        super(block, 0, 16);

        func_77656_e(0);
        func_77627_a(true);
        func_77655_b(block.func_149739_a());
        func_77637_a(ModTabs.TAB);
    }

    @Override
    public int func_77647_b(int damage) {
        return damage;
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        // Both lines are added for every stack, whatever its damage or the tooltip flag.
        tooltip.add(I18n.func_135052_a("tile.borealisexpansion.oreDarkCrystal.tip1"));
        tooltip.add(I18n.func_135052_a("tile.borealisexpansion.oreDarkCrystal.tip2"));
    }

    @Override
    public String getRegistryNameSubtype(int variant) {
        return "all";
    }
}
