/*
 * Immutable recipe pairing an input and an output OreOutput with a time and an amount; the
 * constructor clamps a negative amount to zero (-5 becomes 0) but keeps time as given.
 */
package unnamed;

public final class OreProcessRecipe {
    private final OreOutput input;
    private final OreOutput output;
    private final long time;
    private final int amount;

    public OreProcessRecipe(OreOutput input, OreOutput output, long time, int amount) {
        this.input = input;
        this.output = output;
        this.time = time;
        this.amount = Math.max(0, amount);
    }

    public OreOutput getInput() {
        return this.input;
    }

    public OreOutput getOutput() {
        return this.output;
    }

    public long getTime() {
        return this.time;
    }

    public int getAmount() {
        return this.amount;
    }
}
