/*
 * Collects the item stacks of item entities that join the world on the current thread between
 * startCapture and stopCapture, and cancels their spawning. startCapture installs a fresh
 * per-thread list, the event handler appends to it, and stopCapture returns it and clears it.
 * Calls must alternate on a thread, since each method throws IllegalStateException when called out
 * of order, so captures cannot nest.
 */
package unnamed;

import java.util.ArrayList;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber
public class DropCapture
{
	/**
	 * A null value on a thread means no capture is active there, and the event handler checks this
	 * rather than the flag.
	 */
	static ThreadLocal<ArrayList<ItemStack>> capturedDrops = new ThreadLocal<>();
	
	private static boolean capturing = false;
	
	public static boolean isCapturing()
	{
		return capturing;
	}
	
	public static void startCapture()
	{
		if (capturedDrops.get() != null)
		{
			throw new IllegalStateException();
		}
		capturedDrops.set(new ArrayList<>());
		capturing = true;
	}
	
	public static ArrayList<ItemStack> stopCapture()
	{
		ArrayList<ItemStack> drops = capturedDrops.get();
		if (drops == null)
		{
			throw new IllegalStateException();
		}
		
		capturedDrops.set(null);
		capturing = false;
		
		return drops;
	}
	
	// While capturing, item entities are collected instead of being spawned
	@SubscribeEvent
	public static void onEntityJoin(EntityJoinWorldEvent event)
	{
		ArrayList<ItemStack> drops = capturedDrops.get();
		
		if (drops == null)
		{
			return;
		}
		
		Entity entity = event.getEntity();
		
		if (entity instanceof EntityItem)
		{
			drops.add(((EntityItem) entity).func_92059_d());
			
			// Cancelling keeps the entity out of the world, so the stack survives only in the list
			// that stopCapture returns.
			event.setCanceled(true);
		}
	}
}
