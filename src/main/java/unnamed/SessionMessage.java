package unnamed;

public class SessionMessage {

    public enum Type {
    }
}
