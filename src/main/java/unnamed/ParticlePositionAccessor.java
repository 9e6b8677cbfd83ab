package unnamed;

public interface ParticlePositionAccessor {

    double getX();

    double getY();

    double getZ();
}
