package unnamed;

public @interface Coordinate {
}
