package unnamed;

import lombok.Getter;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import ru.nikitavov.starngelib.util.itemutil.NBTTagCompoundHelper;

@Getter
public class ItemUpgrade {
    private final ItemStack itemStack;
    private final MenuEntry requirement;
    protected final int maxLevel;
    private final int bonus;
    private final int perLevel;

    public ItemUpgrade(ItemStack itemStack, int bonus, int perLevel, int maxLevel, MenuEntry requirement) {
        this.itemStack = itemStack;
        this.requirement = requirement;
        this.maxLevel = maxLevel;
        this.bonus = bonus;
        this.perLevel = perLevel;
    }

    public NBTTagCompound applyNbt(NBTTagCompound tag, int level) {
        NBTTagCompoundHelper.getOrCreateCompoundTag(tag, "accurate").func_74776_a(requirement.getId(), Math.min(level, maxLevel));
        return tag;
    }

    public int getLevel(ItemStack stack) {
        return (int) NBTTagCompoundHelper.ensureTagCompound(stack).func_74775_l("accurate").func_74760_g(requirement.getId());
    }

    public String getTooltip(ItemStack stack) {
        final int level = getLevel(stack);
        return level > 0 ? requirement.format(level) : null;
    }
}
