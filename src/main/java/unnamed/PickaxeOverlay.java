/*
 * Shows a short-lived list of recently mined items near the right edge of the screen. Callers
 * queue entries with addEntry. On every post-overlay render event, entries older than
 * DISPLAY_DURATION milliseconds are purged. For the ALL element, the rest are sorted by timestamp
 * and reduced to one per item unless showNewCounts is set. Each row then draws its stack and a
 * localized count, up to MAX_ROWS rows. The static entries list is shared, and
 * ConcurrentModificationException is swallowed around purging and drawing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.profiler.Profiler;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber(value = Side.CLIENT, modid = "borealisexpansion")
public class PickaxeOverlay {
    public static final int MAX_ROWS = 5;
    public static final int X_OFFSET = 80;
    public static final int DISPLAY_DURATION = 3000;
    public static final List<Entry> entries = new ArrayList<>();
    public static boolean showNewCounts = false;

    public static void addEntry(Long time, ItemStack stack, Integer total) {
        // The stack's func_190916_E value becomes stackSize and total becomes minedCount, matching
        // the four-argument constructor order.
        entries.add(new Entry(stack, stack.func_190916_E(), total, time));
    }

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public static void onRenderOverlay(RenderGameOverlayEvent.Post source) {
        Minecraft minecraft = Minecraft.func_71410_x();
        Profiler profiler = minecraft.field_71424_I;

        try {
            // Purging runs for every overlay element type, not only ALL, so it happens several
            // times per frame.
            purgeExpired();
        } catch (ConcurrentModificationException ignored) {
        }

        if (source.getType() == RenderGameOverlayEvent.ElementType.ALL) {
            profiler.func_76320_a("pickaxe-display");

            if (!entries.isEmpty()) {
                ScaledResolution resolution = source.getResolution();
                // Stacks are drawn X_OFFSET pixels left of the scaled width, and their text 20
                // pixels further right.
                int x = resolution.func_78326_a() - X_OFFSET;
                int i = 0;

                GlStateManager.func_179094_E();
                GlStateManager.func_179147_l();
                GlStateManager.func_179112_b(770, 771);
                GlStateManager.func_179131_c(1F, 1F, 1F, 1F);

                // Sorting works on a copy, so later changes to entries during drawing do not
                // reorder what is shown this frame.
                List<Entry> toDisplay = sortedEntries();
                toDisplay = distinctEntries(toDisplay);

                try {
                    for (Entry entry : toDisplay) {
                        ItemStack stack = entry.getStack();
                        int minedCount = entry.getMinedCount();
                        int stackCount = entry.getStackSize();

                        RenderHelper.func_74520_c();
                        // Row i sits at height minus 30 minus 20 times i, so rows stack upward;
                        // with a scaled height of 240, rows 0, 1 and 2 sit at y 210, 190 and 170.
                        minecraft.func_175599_af().func_175042_a(stack, x, resolution.func_78328_b() - 30 - i * 20);
                        RenderHelper.func_74518_a();

                        // The new-count text is given stackSize and minedCount, while the plain
                        // text gets minedCount only.
                        if (showNewCounts) {
                            minecraft.field_71466_p.func_175063_a(I18n.func_135052_a("bexp.overlay.tool.minedNew", stackCount, minedCount), x + 20, resolution.func_78328_b() - 27 - i * 20, 0xFFFFFF);
                        } else {
                            minecraft.field_71466_p.func_175063_a(I18n.func_135052_a("bexp.overlay.tool.mined", minedCount), x + 20, resolution.func_78328_b() - 27 - i * 20, 0xFFFFFF);
                        }
                        i++;

                        // Entries past MAX_ROWS are not drawn but stay in the list until they
                        // expire.
                        if (i >= MAX_ROWS) {
                            break;
                        }
                    }
                } catch (ConcurrentModificationException ignored) {
                }

                GlStateManager.func_179084_k();
                GlStateManager.func_179121_F();
            }

            profiler.func_76319_b();
        }
    }

    public static void purgeExpired() {
        // With now at 10000 ms, minimum is 7000, so an entry stamped 6999 is removed and one
        // stamped 7000 stays; timestamps must therefore be wall-clock milliseconds.
        long minimum = System.currentTimeMillis() - DISPLAY_DURATION;

        // Expired entries are collected into a separate list first, so entries is not changed
        // while it is being streamed.
        entries.stream().filter(v -> v.timestamp < minimum).collect(Collectors.toList()).forEach(entries::remove);
    }

    public static List<Entry> sortedEntries() {
        List<Entry> list = new ArrayList<>(entries);

        // Oldest entries come first; when two timestamps are equal, the larger minedCount comes
        // first.
        list.sort((v1, v2) -> {
            if (v1.timestamp < v2.timestamp)
                return -1;

            if (v1.timestamp > v2.timestamp)
                return 1;

            return -Integer.compare(v1.minedCount, v2.minedCount);
        });

        return list;
    }

    /**
     * Walks the list from its end, so the latest entry of each item takes precedence
     */
    public static List<Entry> distinctEntries(List<Entry> list) {
        // With showNewCounts on, every entry is kept, including repeats of one item, in
        // oldest-first order.
        if (showNewCounts)
            return list;

        List<Entry> result = new ArrayList<>();

        // For a list A at t1, B at t2, A at t3, this yields A at t3 then B at t2, so the newest
        // entries take the lowest rows; contains relies on Entry.equals.
        for (int index = list.size() - 1; index >= 0; index--) {
            Entry entry = list.get(index);

            if (!result.contains(entry))
                result.add(entry);
        }

        return result;
    }

    public static class Entry {
        private ItemStack stack;
        private int stackSize;
        private int minedCount;
        /**
         * This field is public because purgeExpired and sortedEntries read it directly.
         */
        public long timestamp;

        public Entry(ItemStack stack, int minedCount, long timestamp) {
            this(stack, 1, minedCount, timestamp);
        }

        public Entry(ItemStack stack, int stackSize, int minedCount, long timestamp) {
            this.stack = stack;
            this.stackSize = stackSize;
            this.minedCount = minedCount;
            this.timestamp = timestamp;
        }

        public ItemStack getStack() {
            return stack;
        }

        public int getMinedCount() {
            return minedCount;
        }

        public void setMinedCount(int minedCount) {
            this.minedCount = minedCount;
        }

        public int getStackSize() {
            return stackSize;
        }

        public void setStackSize(int stackSize) {
            this.stackSize = stackSize;
        }

        @Override
        public boolean equals(Object other) {
            // Equality ignores counts and timestamp and compares only the stacks, through matches.
            if (!(other instanceof Entry))
                return false;

            return sameAs((Entry) other);
        }

        public boolean sameAs(Entry other) {
            return matches(other.stack);
        }

        public boolean matches(ItemStack otherStack) {
            // Two stacks match when both func_77973_b and func_77960_j agree; stack sizes play no
            // part.
            return stack.func_77973_b() == otherStack.func_77973_b() &&
                    stack.func_77960_j() == otherStack.func_77960_j();
        }
    }
}
