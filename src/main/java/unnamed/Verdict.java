/*
 * Three outcomes. fromOrdinal returns AMBIGUOUS for any index outside 0 to 2.
 */
package unnamed;

public enum Verdict {

    ACCEPTED,
    DECLINED,
    AMBIGUOUS;

    private static final Verdict[] VALUES = values();

    public static Verdict fromOrdinal(int ord) {
        return ord >= 0 && ord < VALUES.length ? VALUES[ord] : AMBIGUOUS;
    }

}
