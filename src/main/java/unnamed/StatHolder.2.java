package unnamed;

import su.selleria.borealisexpansion.system.stat.base.implementation.StatImplementation;

public interface StatHolder {
    StatImplementation<?, ?> getStat();
}
