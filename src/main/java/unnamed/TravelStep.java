package unnamed;

import java.util.List;

import lombok.Data;

/** One step of a world-travel station: the requirements that must all be met. */
@Data
public final class TravelStep {
    private final List<RewardDisplay> requirements;
}
