package unnamed;

public class SlotKey {
}
