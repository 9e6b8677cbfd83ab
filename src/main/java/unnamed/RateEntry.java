package unnamed;

public class RateEntry {
}
