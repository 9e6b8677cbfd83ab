package unnamed;

public class DropSlots {

    public static int getExtraSlot(int dropCount) {
        return dropCount + 1;
    }
}
