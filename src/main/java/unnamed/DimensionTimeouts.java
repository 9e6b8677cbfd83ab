/*
 * Remembers, per dimension id, the world time at which a dimension was last marked, in two
 * independent tables with windows of 500 and 200 ticks. A dimension counts as marked while the
 * current world time is within that window of its last mark. Stale entries are dropped lazily when
 * queried, or explicitly through clearDimension.
 */
package unnamed;

import it.unimi.dsi.fastutil.ints.Int2LongOpenHashMap;

import net.minecraft.world.World;

public class DimensionTimeouts {
	
	public static final int LONG_TIMEOUT = 500;
	public static final int SHORT_TIMEOUT = 200;
	/**
	 * Returned by the map as its default when a dimension has no entry, which isMarked reads as
	 * not marked.
	 */
	private static final long NO_TIME = -1L;
	
	private static final Marker longCache = new Marker(LONG_TIMEOUT);
	private static final Marker shortCache = new Marker(SHORT_TIMEOUT);
	
	public static void markLong(World world) {
		longCache.mark(world);
	}
	
	public static boolean isLongMarked(World world) {
		return longCache.isMarked(world);
	}
	
	public static void markShort(World world) {
		shortCache.mark(world);
	}
	
	public static boolean isShortMarked(World world) {
		return shortCache.isMarked(world);
	}
	
	public static void clearDimension(int dimensionId) {
		longCache.remove(dimensionId);
		shortCache.remove(dimensionId);
	}
	
	private static final class Marker {
		private final int timeoutTicks;
		private final Int2LongOpenHashMap marks;
		
		private Marker(int timeoutTicks) {
			this.timeoutTicks = timeoutTicks;
			this.marks = new Int2LongOpenHashMap();
			marks.defaultReturnValue(NO_TIME);
		}
		
		void mark(World world) {
			marks.put(world.field_73011_w.getDimension(), world.func_82737_E());
		}
		
		boolean isMarked(World world) {
			long mark = marks.get(world.field_73011_w.getDimension());
			if (mark == NO_TIME) {
				return false;
			}
			
			// The bound is inclusive: with a mark at time 1000 and the 500-tick window, queries
			// return true through 1500; at 1501 the entry is removed and false is returned.
			if (world.func_82737_E() - mark <= timeoutTicks) {
				return true;
			}
			
			marks.remove(world.field_73011_w.getDimension());
			return false;
		}
		
		void remove(int dimensionId) {
			marks.remove(dimensionId);
		}
	}
}
