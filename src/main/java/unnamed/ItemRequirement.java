/*
 * Travel requirement that a player carry a given item stack; canUse tallies matching inventory
 * stacks through countAvailable, and the stack is saved and loaded as JSON through
 * ItemStackJsonAdapter.
 */
package unnamed;

import com.feed_the_beast.ftblib.lib.icon.Icon;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class ItemRequirement extends TravelTypeHandler<ItemStackEntry> {

    public static ItemRequirement INSTANCE = new ItemRequirement();

    @Override
    public boolean canUse(EntityPlayer player, RocketTileEntity rocket, ItemStackEntry entry) {

        // Players for whom func_184812_l_ holds pass with no inventory scan.
        if (player.func_184812_l_()) return true;

        ItemStack stack = entry.getStack();

        int itemCount = stack.func_190916_E();
        int matchingItems = countAvailable(player, entry);

        // countAvailable caps its tally at the stack's own func_190916_E, so equality means the
        // player holds at least that much; e.g. needed 4, matching stacks of 3 and 3 sum to 6,
        // capped to 4, so true.
        return (itemCount == matchingItems);
    }

    @Override
    public Icon getIcon(ItemStackEntry requirement) {
        return requirement.getIcon();
    }

    @Override
    public void write(JsonWriter json, ItemStackEntry requirement) throws IOException {
        ItemStackJsonAdapter.writeItemStack(json, requirement.getStack());
    }

    @Override
    public void read(JsonReader reader, ItemStackEntry requirement) throws IOException {
        ItemStack stack = ItemStackJsonAdapter.readItemStack(reader);
        // When the read stack is func_190926_b, the entry keeps whatever stack it already had.
        if(!stack.func_190926_b()){
            requirement.setStack(stack);
        }
    }

    public static int countAvailable(EntityPlayer player,ItemStackEntry entry){
        int needed = entry.getStack().func_190916_E();
        int matchingItems = 0;
        for (ItemStack playerStack : player.field_71071_by.field_70462_a) {
            if (entry.getStack().func_77969_a(playerStack)) {
                matchingItems += playerStack.func_190916_E();
            }
            // Stops scanning once enough is found; a stack counts only when func_77969_a against
            // the entry stack holds.
            if (matchingItems >= needed) break;
        }
        return Math.min(needed, matchingItems);
    }
}
