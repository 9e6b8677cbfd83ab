/*
 * Item whose tooltip shows two translated lines whose keys come from the item name. The first line
 * is formatted with a maximum level picked by the stack's metadata. The stat holder and the values
 * 2 and 100 go to UpgradeLevelItem.
 */
package unnamed;

import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.jetbrains.annotations.Nullable;

public class LevelUpItem extends UpgradeLevelItem {
    /**
     * Indexed by metadata: 0 gives 100 and 1 gives 150.
     */
    private static final int[] LEVEL_THRESHOLDS = {100, 150};

    private final StatHolder<?, ?> statHolder;
    private final String tooltipLine1, tooltipLine2;

    public LevelUpItem(String name, StatHolder<?, ?> statHolder) {
        super(name, statHolder, 2, 100);
        this.statHolder = statHolder;
        // Keys are built once. For the name "x", the first key is
        // item.borealisexpansion.x_levelup.tooltip.1.
        tooltipLine1 = "item.borealisexpansion." + name + "_levelup.tooltip.1";
        tooltipLine2 = "item.borealisexpansion." + name + "_levelup.tooltip.2";
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        int meta = stack.func_77960_j();
        // Metadata of 2 or more falls back to 150.
        int maxLevel = meta < LEVEL_THRESHOLDS.length ? LEVEL_THRESHOLDS[meta] : 150;
        tooltip.add(I18n.func_135052_a(tooltipLine1, maxLevel));
        tooltip.add(I18n.func_135052_a(tooltipLine2));
    }
}
