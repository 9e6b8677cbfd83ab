package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

import org.jetbrains.annotations.NotNull;

public class StorageSlot extends SlotItemHandler {

  private final SortedItemStorage owner;
  private final int slotIndex;

  public StorageSlot(
          final SortedItemStorage owner,
          final IItemHandler inventoryIn,
          final int index,
          final int xPosition,
          final int yPosition) {
    super(inventoryIn, index, xPosition, yPosition);
    this.slotIndex = index;
    this.owner = owner;
  }

  @Override
  @NotNull
  public ItemStack func_75211_c() {
    return owner.getStackAt(slotIndex, true);
  }

  @Override
  public int func_178170_b(@NotNull final ItemStack stack) {
    return 0;
  }

  @Override
  public void func_75215_d(@NotNull final ItemStack stack) {

  }

  @Override
  public int func_75219_a() {
    return 0;
  }

  @NotNull
  @Override
  public ItemStack func_75209_a(final int amount) {
    return ItemStack.field_190927_a;
  }

  @Override
  public boolean func_82869_a(final EntityPlayer playerIn) {
    return false;
  }

  @Override
  public ItemStack func_190901_a(final EntityPlayer thePlayer, final ItemStack stack) {
    return ItemStack.field_190927_a;
  }
}
