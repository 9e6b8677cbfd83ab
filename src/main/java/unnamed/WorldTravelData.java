/*
 * Immutable value class for a travel destination, where Lombok @Data builds a constructor over all
 * final fields, getters, equals, hashCode and toString.
 */
package unnamed;

import java.util.List;

import lombok.Data;

@Data
public final class WorldTravelData {

    private final List<TravelStep> steps;
    private final Position pos;
    private final String imgUrl;
    private final String stationName;
    private final String dimName;
    private final int color; // Цвет
    private final int id;

    private final boolean singleUse;

    public boolean hasDimName() {
        return this.dimName != null;
    }
}
