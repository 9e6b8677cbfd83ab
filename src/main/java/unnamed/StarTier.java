/*
 * Single constant STAR with level 5, read through the Lombok-generated getter.
 */
package unnamed;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@Getter
public enum StarTier implements LevelHolder  {

    STAR(5);

    private final int level;

}
