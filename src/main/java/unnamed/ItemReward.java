/*
 * Holds a list of item stacks as a reward, reports itself as RewardType.ROCKET and is shown
 * through a RocketStepWidget. The list is kept exactly as passed to the constructor or setItems.
 */
package unnamed;

import com.feed_the_beast.ftblib.lib.gui.Widget;
import com.feed_the_beast.ftblib.lib.icon.Icon;
import com.feed_the_beast.ftblib.lib.icon.ItemIcon;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class ItemReward extends RewardDisplay {

  private List<ItemStack> items;

  public ItemReward() {
    this(new ArrayList<>());
  }

  public ItemReward(List<ItemStack> itemStacks) {
    setItems(itemStacks);
  }

  @Override
  public RewardType getType() {
    return RewardType.ROCKET;
  }

  @Override
  public Icon getIcon() {
    if (this.items == null || this.items.isEmpty()) {
      return ItemIcon.EMPTY;
    } else {
      // The icon is built from the func_77946_l result of the first stack, passed 1 through
      // func_190920_e, so the stored stack itself is not touched.
      ItemStack stack = this.items.get(0).func_77946_l();
      stack.func_190920_e(1);
      return ItemIcon.getItemIcon(stack);
    }
  }

  @Override
  public Widget createWidget(WorldTravelStepPanel quest) {
    return new RocketStepWidget(quest, this);
  }

  public List<ItemStack> getItems() {
    return items;
  }

  public void setItems(List<ItemStack> itemStacks) {
    this.items = itemStacks;
  }
}
