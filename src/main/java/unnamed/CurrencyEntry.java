package unnamed;

public class CurrencyEntry {
}
