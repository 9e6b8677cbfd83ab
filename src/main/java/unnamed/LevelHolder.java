/*
 * Exposes a single integer level through getLevel to implementing types.
 */
package unnamed;

public interface LevelHolder {

    int getLevel();

}
