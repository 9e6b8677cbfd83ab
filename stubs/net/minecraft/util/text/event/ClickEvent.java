// Stand-in for Minecraft 1.12.2: chat click action.
package net.minecraft.util.text.event;

import java.util.Objects;

public class ClickEvent {
    private final Action action;
    private final String value;

    public ClickEvent(Action action, String value) {
        this.action = action;
        this.value = value;
    }

    public Action func_150669_a() { return action; }

    public String func_150668_b() { return value; }

    public boolean equals(Object o) {
        return o instanceof ClickEvent && action == ((ClickEvent) o).action && Objects.equals(value, ((ClickEvent) o).value);
    }

    public int hashCode() { return 31 * action.hashCode() + Objects.hashCode(value); }

    public String toString() { return "ClickEvent{action=" + action + ", value='" + value + "'}"; }

    public enum Action {
        OPEN_URL("open_url", true),
        OPEN_FILE("open_file", false),
        RUN_COMMAND("run_command", true),
        SUGGEST_COMMAND("suggest_command", true),
        CHANGE_PAGE("change_page", true);

        private final boolean allowedInChat;
        private final String canonicalName;

        Action(String name, boolean allowed) {
            this.canonicalName = name;
            this.allowedInChat = allowed;
        }

        public boolean func_150674_a() { return allowedInChat; }

        public String func_150673_b() { return canonicalName; }

        public static Action func_150672_a(String name) {
            for (Action a : values()) if (a.canonicalName.equals(name)) return a;
            return null;
        }
    }
}
