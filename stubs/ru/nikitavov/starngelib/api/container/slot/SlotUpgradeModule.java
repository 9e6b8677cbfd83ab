// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: slot for upgrade items of the given types.
package ru.nikitavov.starngelib.api.container.slot;

import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

import ru.nikitavov.starngelib.api.common.upgradeModule.CommonUpgradeModule;
import ru.nikitavov.starngelib.api.common.upgradeModule.UpgradeType;
import ru.nikitavov.starngelib.api.tile.TileWithUpgrade;
import ru.nikitavov.starngelib.item.ItemUpgrade;

public class SlotUpgradeModule extends SlotItemHandler {
    private final String modId;
    private final Object tile;
    private final UpgradeType[] types;

    /** Takes upgrade items of modId whose type is one of types; tile (a TileWithUpgrade) bounds the count. */
    public SlotUpgradeModule(IItemHandler handler, int index, int x, int y, String modId, Object tile, UpgradeType[] types) {
        super(handler, index, x, y);
        this.modId = modId;
        this.tile = tile;
        this.types = types == null ? new UpgradeType[0] : types;
    }

    private CommonUpgradeModule moduleFor(ItemStack stack) {
        if (!(tile instanceof TileWithUpgrade t) || t.getUpgradeComponent() == null) return null;
        return t.getUpgradeComponent().getModule(ItemUpgrade.getUpgradeType(stack, modId));
    }

    @Override
    public int func_178170_b(ItemStack stack) {
        CommonUpgradeModule module = moduleFor(stack);
        return module != null ? Math.min(module.getStackSize(), stack.func_77976_d()) : super.func_178170_b(stack);
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        UpgradeType type = ItemUpgrade.getUpgradeType(stack, modId);
        if (type == null || !Arrays.asList(types).contains(type)) return false;
        return SlotRules.canInsert(getItemHandler(), getSlotIndex(), stack);
    }

    @Override
    public boolean func_82869_a(EntityPlayer player) {
        return SlotRules.canExtract(getItemHandler(), getSlotIndex());
    }

    @Override
    public ItemStack func_75209_a(int amount) {
        ItemStack out = SlotRules.extract(getItemHandler(), getSlotIndex(), amount);
        if (out == null) return super.func_75209_a(amount);
        func_75218_e();
        return out;
    }
}
