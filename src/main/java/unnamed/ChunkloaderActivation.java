/*
 * Process-wide static holder for an active flag and an integer value. activate stores the value
 * and raises the flag, and deactivate resets them to false and 0.
 */
package unnamed;

public final class ChunkloaderActivation {

    private static boolean active = false;
    private static int value = 0;

    private ChunkloaderActivation() {
    }

    public static void activate(final int value) {
        ChunkloaderActivation.value = value;
        active = true;
    }

    public static void deactivate() {
        active = false;
        value = 0;
    }

    public static boolean isActive() {
        return active;
    }

    public static int getValue() {
        return value;
    }
}
