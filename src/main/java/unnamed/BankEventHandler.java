/*
 * Runs one global collection session in which item entities spawning in the world go into the
 * storage of the item the player holds instead of appearing. open captures the held stack, checks
 * it is an ItemStorageLimits that can store, and loads a SortedItemStorage from its "inventory"
 * tag. While a session is active, the event handler inserts each spawning item and cancels its
 * spawn. close writes the storage back unless told to discard, then clears all state. Calls must
 * pair open with close.
 */
package unnamed;

import java.util.Arrays;

import javax.annotation.Nonnull;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import ru.nikitavov.starngelib.util.itemutil.NBTTagCompoundHelper;

import su.selleria.borealisexpansion.util.interfaces.ItemStorageLimits;

@Mod.EventBusSubscriber
public class BankEventHandler {
    /**
     * These statics are shared by open, close and the event handler, so only one session can exist
     * at a time.
     */
    private static boolean active = false;
    private static EntityPlayerMP player;
    private static SortedItemStorage inventory;
    private static ItemStorageLimits limits;
    private static ItemStack stack;
    
    public static void open(@Nonnull EntityPlayerMP player) {
        if (player == null) {
            ExpansionMod.logger.warn("Something passed null as entityPlayer, this should never happen!", new RuntimeException());
            return;
        }
        // The flag is set before the checks; close(true) clears it again if the held item fails
        // them.
        active = true;
        BankEventHandler.player = player;
        stack = BankEventHandler.player.func_184614_ca();
        Item itemThing = stack.func_77973_b();
        if (!(itemThing instanceof ItemStorageLimits)) {
            close(true);
        } else {
            limits = (ItemStorageLimits) itemThing;
            if (!limits.canStore(stack)) {
                close(true);
                return;
            }
            // The storage reads and writes the "inventory" sub-compound of the held stack's tag,
            // creating it if absent.
            NBTTagCompound compound = NBTTagCompoundHelper.ensureTagCompound(stack);
            NBTTagCompound inventoryNBT = NBTTagCompoundHelper.getOrCreateCompoundTag(compound, "inventory");
            inventory = new SortedItemStorage(inventoryNBT);
        }
        
    }
    
    /**
     * With discard true nothing is saved. Otherwise the storage is written under "inventory" on
     * the stack captured in open. State is cleared in both cases.
     */
    public static void close(boolean discard) {
        active = false;
        if (!discard && inventory != null) {
            NBTTagCompound compound = NBTTagCompoundHelper.ensureTagCompound(stack);
            compound.func_74782_a("inventory", inventory.saveToNBT());
        }
        player = null;
        inventory = null;
        limits = null;
        stack = null;
    }
    
    /**
    * Puts items spawning while a session is open
    * into the held item's inventory
    */
    @SubscribeEvent
    public static void onEntityJoin(EntityJoinWorldEvent event) {
        // No world or position check is made, so any item entity that joins while a session is
        // active is handled.
        if (!active) {
            return;
        }
        Entity entity = event.getEntity();
        if (entity instanceof EntityItem) {
            ItemStack stack = ((EntityItem) entity).func_92059_d();
            // Limits are queried with the item held now, not with the stack captured in open.
            ItemStack heldItem = player.func_184614_ca();
            // The count is read before insertion and clamped to at least 0.
            int count = Math.max(0, inventory.getCount(stack));
            // When insertion fails the method returns before cancelling, so the item entity spawns
            // normally.
            if (!inventory.insertItem(stack,
                    limits.getMaxStorage(heldItem),
                    limits.getInventorySize(heldItem))
            ) {
                // Not inserted
                return;
            }
            ResourceLocation regName = stack.func_77973_b().getRegistryName();
            // Notifications are skipped for the listed registry paths; a null registry name still
            // notifies. For example, 10 already stored plus 4 inserted sends a count of 14.
            if (regName == null
                || !Arrays.asList("stone", "cobblestone", "dirt", "gravel", "netherrack", "end_stone").contains(regName.func_110623_a())
            ) {
                count += stack.func_190916_E();
                PacketHandler.network.sendTo(new ItemNotificationMessage(stack, count), player);
            }
            // Cancelling stops the entity from spawning, so the inserted items exist only in the
            // storage.
            event.setCanceled(true);
        }
    }
}
