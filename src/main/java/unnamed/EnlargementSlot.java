/*
 * Adds a fixed enlargement factor, set at construction, to an item-handler slot so it can serve as
 * an EnlargedSlot.
 */
package unnamed;

import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

import ru.nikitavov.starngelib.api.container.slot.EnlargedSlot;

public class EnlargementSlot extends SlotItemHandler implements EnlargedSlot {
    /**
     * The factor is set once in the constructor and returned unchanged by getEnlargementFactor.
     */
    private final double enlargementFactor;

    public EnlargementSlot(IItemHandler itemHandler, int index, int xPosition, int yPosition, double enlargementFactor) {
        super(itemHandler, index, xPosition, yPosition);

        this.enlargementFactor = enlargementFactor;
    }

    @Override
    public double getEnlargementFactor() {
        return this.enlargementFactor;
    }
}
