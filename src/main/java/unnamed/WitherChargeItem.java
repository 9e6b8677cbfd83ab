package unnamed;

public interface WitherChargeItem {
}
