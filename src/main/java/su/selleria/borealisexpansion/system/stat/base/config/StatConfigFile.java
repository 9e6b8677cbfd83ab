package su.selleria.borealisexpansion.system.stat.base.config;

import java.util.List;

import unnamed.Marker;
import unnamed.StatKey;

public class StatConfigFile<Stat extends StatKey> {
    @Marker
    public List<StatLevel<Stat>> levels;

}
