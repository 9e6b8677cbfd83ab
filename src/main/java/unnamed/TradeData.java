/*
 * Holds a trade: the list of price stacks and the stack sold, with Lombok-generated accessors and
 * constructor.
 */
package unnamed;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

import net.minecraft.item.ItemStack;

@Data
@AllArgsConstructor
public class TradeData {

    private final List<ItemStack> price;
    private final ItemStack selling;
}
