/*
 * Holds static shared state for the latest HalloweenState and the latest linked SlotEntry. update
 * and refresh both go through advance, but only update can first zero minTime, which happens when
 * hits fall, both counters are zero, or type, time or endTime change. link copies each event and
 * may move its timestamp forward by the time elapsed since the previous link, as checked by
 * clampTime. reset returns every field to its start value.
 */
package unnamed;

/**
 * Keeps the latest state and hit event; the state's total never drops below
 * the highest value seen since the last reset.
 */
public final class HalloweenTracker {
    static final long MAX_GAP = 1500L * 60L;

    private static HalloweenState current;
    private static SlotEntry last;
    private static long currentTime;
    /**
     * The value -1 marks that no event has been linked yet, so the first link keeps its own
     * timestamp.
     */
    private static long previousTime = -1L;
    private static long linkedAt;
    private static long minTime;
    private static int lastHits;

    private HalloweenTracker() {
    }

    public static void update(HalloweenState state) {
        boolean reset = current == null
                || state.hits < lastHits
                || (state.totalDamage == 0L && state.hits == 0)
                || state.type != current.type
                || state.time != current.time
                || state.endTime != current.endTime;

        if (reset) {
            minTime = 0L;
        }
        lastHits = state.hits;
        advance(state);
    }

    public static void refresh(HalloweenState state) {
        advance(state);
    }

    private static void advance(HalloweenState state) {
        // For example, with minTime 500 a state of 300 is stored as 500 with the same hits, while
        // a state of 700 is stored as is and raises minTime to 700.
        boolean shouldUpdateMonotonic = state.totalDamage < minTime;
        if (shouldUpdateMonotonic) {
            state = state.withTotalDamageAndHits(minTime, state.hits);
        } else {
            minTime = state.totalDamage;
        }
        current = state;
    }

    public static HalloweenState getCurrent() {
        return current;
    }

    public static boolean hasCurrent() {
        return current != null;
    }

    public static void link(SlotEntry event, long now) {
        SlotEntry linedEvent = event.copy();

        boolean invalidTimeLink = (last != null && event.quad.top < last.quad.top);
        if (previousTime >= 0L && !invalidTimeLink) {
            // The estimate is the previous raw timestamp plus the time elapsed since that link.
            // With previousTime 10000, 200 elapsed and an event at 10050, the result is 10200, a
            // gap of 150 that clampTime accepts.
            long raw = Math.max(0L, now - linkedAt);
            linedEvent.timestamp = clampTime(event.timestamp, previousTime + raw);
        }

        // The raw timestamp, not the adjusted one, becomes the base for the next estimate.
        previousTime = event.timestamp;
        linkedAt = now;
        last = linedEvent;
        currentTime = now;
    }

    /**
     * Accepts `to` only when gap is positive and <= MAX_GAP.
     */
    static long clampTime(long from, long to) {
        long delta = to - from;
        return delta > 0L && delta <= MAX_GAP ? to : from;
    }

    public static void setLast(SlotEntry event) {
        last = event;
    }

    public static long getCurrentTime() {
        return currentTime;
    }

    public static SlotEntry getLast() {
        return last;
    }

    public static void reset() {
        current = null;
        last = null;
        currentTime = 0L;
        previousTime = -1L;
        linkedAt = 0L;
        minTime = 0L;
        lastHits = 0;
    }
}
