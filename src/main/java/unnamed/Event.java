package unnamed;

/** What an accepted attack gave the player: the rank and the cooldown before the next attack. */
public class Event {

    public final int rank;
    public final Session session;

    public Event(int rank, int cooldownTicks) {
        this.rank = rank;
        this.session = new Session(cooldownTicks);
    }

    public static class Session {
        public final int cooldownTicks;

        public Session(int cooldownTicks) {
            this.cooldownTicks = cooldownTicks;
        }
    }
}
