// Stand-in for CraftTweaker 4 (1.12): a deferred change made by a script.
package crafttweaker;

public interface IAction {
    void apply();

    String describe();

    default boolean validate() {
        return true;
    }

    default String describeInvalid() {
        return "Invalid action: " + describe();
    }
}
