/*
 * Abstract source of a stat array and an upgrade array that subclasses supply.
 */
package unnamed;

public abstract class StatHolder<
    Stat extends StatKey,
    Upgrade extends LevelHolder
>
{
    public abstract Stat[] getStats();

    public abstract Upgrade[] getUpgrades();
}
