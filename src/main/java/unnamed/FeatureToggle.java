/*
 * Holds one boolean flag that stays off until enable() sets it; enable returns the same instance
 * for chaining.
 */
package unnamed;

public class FeatureToggle {

    public static final FeatureToggle INSTANCE = new FeatureToggle();
    private boolean enabled;

    public FeatureToggle() {

    }

    public FeatureToggle enable() {
        this.enabled = true;
        return this;
    }

    public boolean isEnabled(){
        return this.enabled;
    }
}
