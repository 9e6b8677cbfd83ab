/*
 * Keeps eight slots, each holding a key, a count capped at MAX_AMOUNT and a flag. Reads from
 * out-of-range slot numbers return defaults, and writes to them are ignored. A slot with an empty
 * key counts as vacant. rebalance moves counts into a new key layout and returns whatever no
 * longer fits. matches tells whether the layout already equals a given list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class AmountSlots {

    public static final int SLOT_COUNT = 8;
    public static final int MAX_AMOUNT = 64;
    public static final String EMPTY = "";

    // Предполагается, что внутренние массивы всегда имеют длину SLOT_COUNT.
    private final int[] amounts = new int[SLOT_COUNT];
    private final boolean[] flags = new boolean[SLOT_COUNT];
    private final String[] keys = new String[SLOT_COUNT];

    /**
     * Keeps every key non-null, which increment and rebalance rely on when they call isEmpty on a
     * stored key.
     */
    public AmountSlots() {
        Arrays.fill(flags, false);
        Arrays.fill(keys, EMPTY);
    }

    private static boolean isValidSlot(int slot) {
        return slot >= 0 && slot < SLOT_COUNT;
    }

    public int getAmount(int slot) {
        return isValidSlot(slot) ? amounts[slot] : 0;
    }

    public boolean getFlag(int slot) {
        return isValidSlot(slot) && flags[slot];
    }

    // Возвращает true только если флаг поменялся
    public boolean setFlag(int slot, boolean value) {
        if (isValidSlot(slot) && flags[slot] != value) {
            flags[slot] = value;
            return true;
        }
        return false;
    }

    public String getKey(int slot) {
        return isValidSlot(slot) ? keys[slot] : EMPTY;
    }


    /**
     * Null or empty input returns -1, so vacant slots never match; if keys repeat, the lowest
     * index wins.
     */
    public int indexOfKey(String key) {
        if (key == null || key.isEmpty()) return -1;
        for (int i = 0; i < SLOT_COUNT; i++) {
            if (key.equals(keys[i])) return i;
        }
        return -1;
    }

    public boolean increment(int slot) {
        if (!isValidSlot(slot)) return false;
        if (keys[slot].isEmpty()) return false;
        if (amounts[slot] >= MAX_AMOUNT) return false;
        amounts[slot]++;
        return true;
    }

    /**
     * Does not check the key, so a slot can reach 0 and still keep its key.
     */
    public boolean decrement(int slot) {
        if (!isValidSlot(slot) || amounts[slot] <= 0) return false;
        amounts[slot]--;
        return true;
    }

    /**
     * A null key becomes EMPTY, and the amount is clamped, so 100 becomes 64 and -5 becomes 0.
     */
    public void setSlot(int slot, String key, int amount, boolean flag) {
        if (!isValidSlot(slot)) return;
        keys[slot] = (key == null) ? EMPTY : key;
        amounts[slot] = clampAmount(amount);
        flags[slot] = flag;
    }

    private static int clampAmount(int amount) {
        if (amount < 0) return 0;
        return Math.min(amount, MAX_AMOUNT);
    }

    /**
     * Null or missing list entries become EMPTY, and entries past SLOT_COUNT are ignored. Results
     * go into fresh arrays that are copied back only at the end, because the loop still reads the
     * old keys and amounts.
     */
    public List<String> rebalance(List<String> newKeys) {
        String[] nk = new String[SLOT_COUNT];
        for (int i = 0; i < SLOT_COUNT; i++) {
            String k = (newKeys != null && i < newKeys.size()) ? newKeys.get(i) : null;
            nk[i] = (k == null) ? EMPTY : k;
        }

        int[] newAmounts = new int[SLOT_COUNT];
        boolean[] newFlags = new boolean[SLOT_COUNT];
        boolean[] flagsFilled = new boolean[SLOT_COUNT];
        List<String> surplus = new ArrayList<>();

        for (int i = 0; i < SLOT_COUNT; i++) {
            String key = keys[i];
            if (key.isEmpty()) continue;
            int target = indexOfIn(nk, key);
            // A key absent from the new layout sends its whole count to surplus, one list entry
            // per unit.
            if (target < 0) {
                addCopies(surplus, key, amounts[i]);
                continue;
            }
            // Only the first old slot merged into a target sets its flag. Targets that receive
            // nothing end with count 0 and flag false.
            if (!flagsFilled[target]) {
                newFlags[target] = flags[i];
                flagsFilled[target] = true;
            }
            // Example: old slots 0 and 3 both hold "a" with 40 and 30, and the new layout has "a"
            // at 1. Slot 1 takes 40, then min(64 - 40, 30) = 24, and 6 copies of "a" go to
            // surplus.
            int take = Math.min(MAX_AMOUNT - newAmounts[target], amounts[i]);
            newAmounts[target] += take;
            addCopies(surplus, key, amounts[i] - take);
        }

        System.arraycopy(nk, 0, keys, 0, SLOT_COUNT);
        System.arraycopy(newAmounts, 0, amounts, 0, SLOT_COUNT);
        System.arraycopy(newFlags, 0, flags, 0, SLOT_COUNT);
        return surplus;
    }

    private static int indexOfIn(String[] keys, String key) {
        for (int i = 0; i < SLOT_COUNT; i++) {
            if (key.equals(keys[i])) return i;
        }
        return -1;
    }

    private static void addCopies(List<String> list, String key, int count) {
        for (int i = 0; i < count; i++) {
            list.add(key);
        }
    }

    /**
     * Pads the list exactly as rebalance does, so right after rebalance(list) this returns true
     * for that same list.
     */
    public boolean matches(List<String> keys) {
        for (int i = 0; i < SLOT_COUNT; i++) {
            String k = (keys != null && i < keys.size()) ? keys.get(i) : null;
            if (!Objects.equals(this.keys[i], k == null ? EMPTY : k)) return false;
        }
        return true;
    }
}
