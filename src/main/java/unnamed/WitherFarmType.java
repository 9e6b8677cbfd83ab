package unnamed;

public enum WitherFarmType implements StatKey {
    ;

    @Override
    public Object formatValue(int value) {
        return CountFormat.FLAT.format(value);
    }
}
