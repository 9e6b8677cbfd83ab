package unnamed;

/**
 * What an accepted attack gave the player: the rank, the cooldown before the next attack, the player's
 * entry values after it, the attack's name, the player's damage before and after it and the event's
 * total damage.
 */
public class Event {

    public final int rank;
    public final Session session;
    public final SlotEntry.Quad key;
    public final long createdTime;
    public final long previousTime;
    public final String attack;
    public final Integer overrideLevel;
    public final long amount;

    public Event(int rank, int cooldownTicks, SlotEntry.Quad key, long createdTime, long previousTime,
                 String attack, Integer overrideLevel, long amount) {
        this.rank = rank;
        this.session = new Session(cooldownTicks);
        this.key = key == null ? new SlotEntry.Quad() : key;
        this.createdTime = createdTime;
        this.previousTime = previousTime;
        this.attack = attack;
        this.overrideLevel = overrideLevel;
        this.amount = amount;
    }

    public static class Session {
        public final int cooldownTicks;

        public Session(int cooldownTicks) {
            this.cooldownTicks = cooldownTicks;
        }
    }
}
