/*
 * Base class for items worn in a Baubles slot: the slot type is fixed when the item is built and
 * registered with ExpansionMod.instance, and the per-stack getBaubleType query ignores the stack
 * and returns that fixed type.
 */
package unnamed;

import baubles.api.BaubleType;
import baubles.api.IBauble;

import lombok.Getter;

import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.api.item.CustomItem;

import su.selleria.borealisexpansion.util.interfaces.IBaubleItem;

public abstract class BaubleItem<T extends BaubleItem<T> & IBauble> extends CustomItem implements IBaubleItem<T> {
    @Getter
    public final BaubleType baubleType;

    public BaubleItem(String name, BaubleType baubleType) {
        super(ExpansionMod.instance, name);
        this.baubleType = baubleType;
        this.func_77625_d(1);
    }


    @Override
    public BaubleType getBaubleType(ItemStack itemStack) {
        return getBaubleType();
    }
}
