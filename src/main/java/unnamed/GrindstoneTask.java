package unnamed;

import com.feed_the_beast.ftbquests.quest.Quest;
import com.feed_the_beast.ftbquests.quest.task.Task;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class GrindstoneTask extends Task {
    private ItemStack item = ItemStack.field_190927_a;
    private int level = 1;

    public GrindstoneTask(Quest quest) {
        super(quest);
    }

    @Override
    public void writeData(NBTTagCompound nbt) {
        super.writeData(nbt);
        if (!item.func_190926_b()) nbt.func_74782_a("item", item.func_77955_b(new NBTTagCompound()));
        nbt.func_74768_a("level", level);
    }

    @Override
    public void readData(NBTTagCompound nbt) {
        super.readData(nbt);
        item = new ItemStack(nbt.func_74775_l("item"));
        level = Math.max(1, nbt.func_74762_e("level"));
    }

    public boolean matches(ItemStack stack) {
        return (item.func_190926_b() || item.func_77973_b() == stack.func_77973_b())
                && UpgradeHelper.getCurrentLevel(stack) >= level;
    }
}
