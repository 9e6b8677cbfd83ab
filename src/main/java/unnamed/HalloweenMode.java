package unnamed;

public enum HalloweenMode {
    OFF,
    ARMED,
    ACTIVE,
    ENDED;

    public static HalloweenMode fromIndex(int index) {
        HalloweenMode[] values = values();
        return index >= 0 && index < values.length ? values[index] : OFF;
    }
}
