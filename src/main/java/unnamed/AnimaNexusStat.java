package unnamed;

import su.selleria.borealisexpansion.system.stat.nexus.NexusStatType;

public class AnimaNexusStat extends StatEntry<NexusStatType> {

    public AnimaNexusStat(StatManager parent) {
        super(parent, "anima_nexus", 135);
    }
}
