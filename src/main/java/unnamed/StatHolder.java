package unnamed;

public abstract class StatHolder<
    Stat extends StatKey,
    Upgrade extends StatUpgrade
>
{
    public abstract Stat[] getStats();

    public abstract Upgrade[] getUpgrades();
}
