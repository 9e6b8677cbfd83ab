/*
 * Immutable name and int time; Lombok @Data adds accessors.
 */
package unnamed;

import lombok.Data;

@Data
public class GroupReward {

    public final String name;
    public final int time;

}
