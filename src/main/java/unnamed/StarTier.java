package unnamed;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@Getter
public enum StarTier implements Leveled  {

    STAR(5);

    private final int tiers;

}
