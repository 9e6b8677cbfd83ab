package unnamed;

public class Variant {

    public static final Variant INSTANCE = new Variant();

    private boolean enabled;

    public void enable() {
        this.enabled = true;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
