/*
 * Reward entry wrapping one item stack: it reports the ITEM reward type, renders as a world-travel
 * item widget and shows the stack as an icon at count one.
 */
package unnamed;

import com.feed_the_beast.ftblib.lib.gui.Widget;
import com.feed_the_beast.ftblib.lib.icon.Icon;
import com.feed_the_beast.ftblib.lib.icon.ItemIcon;

import net.minecraft.item.ItemStack;

public class ItemStackEntry extends RewardDisplay {
    private ItemStack stack;

    public ItemStackEntry() {
        this(null);
    }

    public ItemStackEntry(ItemStack stack) {
        setStack(stack);
    }

    @Override
    public RewardType getType() {
        return RewardType.ITEM;
    }

    @Override
    public Icon getIcon() {
        // Copies the stack so that forcing count 1 for the icon leaves the stored stack unchanged;
        // needs a non-null stack.
        ItemStack stack1 = stack.func_77946_l();
        stack1.func_190920_e(1);
        return ItemIcon.getItemIcon(stack1);
    }

    @Override
    public Widget createWidget(WorldTravelStepPanel node) {
        return new WorldTravelItemWidget(node, this);
    }

    public void setStack(ItemStack stack) {
        this.stack = stack;
    }

    public ItemStack getStack() {
        return stack;
    }
}
