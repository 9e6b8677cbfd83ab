// Stand-in for JEI 4.x API (1.12): an ingredient looked up as a recipe input or output.
package mezz.jei.api.recipe;

public interface IFocus<V> {
    enum Mode {
        INPUT, OUTPUT
    }

    V getValue();

    Mode getMode();
}
