/*
 * Holds the default tier number, 2, as a shared constant.
 */
package unnamed;

public class TierConstants  {

    public static final int DEFAULT_TIER = 2;

}
