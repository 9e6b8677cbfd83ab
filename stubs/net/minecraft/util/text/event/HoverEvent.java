// Stand-in for Minecraft 1.12.2: chat hover action.
package net.minecraft.util.text.event;

import java.util.Objects;
import net.minecraft.util.text.ITextComponent;

public class HoverEvent {
    private final Action action;
    private final ITextComponent value;

    public HoverEvent(Action action, ITextComponent value) {
        this.action = action;
        this.value = value;
    }

    public Action func_150701_a() { return action; }

    public ITextComponent func_150702_b() { return value; }

    public boolean equals(Object o) {
        return o instanceof HoverEvent && action == ((HoverEvent) o).action && Objects.equals(value, ((HoverEvent) o).value);
    }

    public int hashCode() { return 31 * action.hashCode() + Objects.hashCode(value); }

    public String toString() { return "HoverEvent{action=" + action + ", value='" + value + "'}"; }

    public enum Action {
        SHOW_TEXT("show_text", true),
        SHOW_ITEM("show_item", true),
        SHOW_ENTITY("show_entity", true);

        private final boolean allowedInChat;
        private final String canonicalName;

        Action(String name, boolean allowed) {
            this.canonicalName = name;
            this.allowedInChat = allowed;
        }

        public boolean func_150686_a() { return allowedInChat; }

        public String func_150685_b() { return canonicalName; }

        public static Action func_150684_a(String name) {
            for (Action a : values()) if (a.canonicalName.equals(name)) return a;
            return null;
        }
    }
}
