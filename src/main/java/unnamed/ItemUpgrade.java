package unnamed;

import lombok.Getter;

import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.util.itemutil.NBTTagCompoundHelper;

@Getter
public class ItemUpgrade {
    private final ItemStack itemStack;
    private final MenuEntry requirement;
    private final int maxLevel;
    private final int bonus;

    public ItemUpgrade(ItemStack itemStack, MenuEntry requirement, int maxLevel, int bonus) {
        this.itemStack = itemStack;
        this.requirement = requirement;
        this.maxLevel = maxLevel;
        this.bonus = bonus;
    }

    public String getTooltip(ItemStack stack) {
        final int level = (int) NBTTagCompoundHelper.ensureTagCompound(stack).func_74775_l("accurate").func_74760_g(requirement.getId());
        return level > 0 ? requirement.format(level) : null;
    }
}
