/*
 * Bundles an upgrade's owner, level and maxLevel with two stacks and writes the level into an
 * item's NBT. createTag makes sure the given stack has a compound, fetches or creates its
 * "accurate" child, stores level there and passes both tags to modifyTag. The default modifyTag
 * returns the main tag unchanged, so subclasses can add more entries.
 */
package unnamed;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import ru.nikitavov.starngelib.util.itemutil.NBTTagCompoundHelper;

import su.selleria.borealisexpansion.util.interfaces.IStackProvider;

public class UpgradeStackHolder {
    protected final IStackProvider owner;
    protected final ItemStack stack;
    protected final ItemStack displayStack;
    protected final int level;
    protected final int maxLevel;

    public UpgradeStackHolder(IStackProvider owner, ItemStack stack, int level, int maxLevel) {
        this.owner = owner;
        // The stack field always comes from owner.getStack(), and the constructor's stack argument
        // is kept only as displayStack.
        this.stack = owner.getStack();
        this.displayStack = stack;
        this.level = level;
        this.maxLevel = maxLevel;
    }

    public NBTTagCompound modifyTag(NBTTagCompound mainTag, NBTTagCompound tag) {
        return mainTag;
    }

    public NBTTagCompound createTag(ItemStack stack) {
        NBTTagCompound mainTag = NBTTagCompoundHelper.ensureTagCompound(stack);
        NBTTagCompound tag = NBTTagCompoundHelper.getOrCreateCompoundTag(mainTag, "accurate");
        tag.func_74768_a("level", level);
        return modifyTag(mainTag, tag);
    }

    public IStackProvider getOwner() {
        return owner;
    }

    public ItemStack getStack() {
        return stack;
    }

    public ItemStack getDisplayStack() {
        return displayStack;
    }

    public int getLevel() {
        return level;
    }

    public int getMaxLevel() {
        return maxLevel;
    }
}
