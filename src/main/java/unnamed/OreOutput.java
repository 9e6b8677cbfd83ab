/*
 * Holds one result that is either a plain amount or an item stack, and kind tells which. Only the
 * two factories create instances. An amount output keeps the empty stack. A stack output keeps
 * amount zero and turns a null stack into the empty stack, so getStack never returns null.
 */
package unnamed;

import net.minecraft.item.ItemStack;

/** Immutable output: either a flat amount or a concrete stack. */
public final class OreOutput {

	public static final byte KIND_AMOUNT = 0;
	public static final byte KIND_STACK = 1;

	private final byte kind;
	private final int amount;
	private final ItemStack stack;

	private OreOutput(byte kind, int amount, ItemStack stack) {
		this.kind = kind;
		this.amount = amount;
		this.stack = stack;
	}

	public static OreOutput ofAmount(int amount) {
		return new OreOutput(KIND_AMOUNT, amount, ItemStack.field_190927_a);
	}

	public static OreOutput ofStack(ItemStack stack) {
		return new OreOutput(KIND_STACK, 0, stack == null ? ItemStack.field_190927_a : stack);
	}

	public byte getKind() {
		return this.kind;
	}

	public boolean isAmount() {
		return this.kind == KIND_AMOUNT;
	}

	public int getAmount() {
		return this.amount;
	}

	/** The stored stack; empty for amount outputs. */
	public ItemStack getStack() {
		return this.stack;
	}
}
