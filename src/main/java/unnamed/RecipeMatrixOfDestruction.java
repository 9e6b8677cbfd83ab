/*
 * Recipe table for the destruction matrix. register validates its arguments and stores each recipe
 * in a static map keyed by input stack. findRecipe scans that map with InventoryUtil.stacksMatch.
 * Each instance hands out copies of its stacks, with the output set either to its maximum count or
 * to a random count between its bounds.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import lombok.Getter;

import net.minecraft.item.ItemStack;
import net.minecraft.util.math.MathHelper;

public class RecipeMatrixOfDestruction {

  /**
   * Lookups go through the linear scan in findRecipe rather than key equality; the get there
   * reuses the exact key instance taken from keySet.
   */
  public static final Map<ItemStack, RecipeMatrixOfDestruction> recipesByInput = new HashMap<>();


  /** The time for a normal operation */
  public static final int DEFAULT_TIME = 60;

  /** The default recipe energy */
  public static final int defaultEnergy = 200;

  private final ItemStack input, output;
  @Getter
  private final int minOutput, maxOutput, time, fuel;


  /**
   * Register a recipe to the static recipe map.
   * @param input Input item
   * @param fuel Processing time in ticks
   * @param output Output item
   * @param minOutputAmount Minimal output size
   * @param maxOutputAmount Maximal output size
   * @param generatedEnergy Energy unit(s) taken for this operation
   */

  public static void register(final ItemStack input, final int fuel, final ItemStack output, final int minOutputAmount, final int maxOutputAmount, final int generatedEnergy) {

    if(input == null || input.func_190926_b())
      throw new IllegalArgumentException("RecipeMatrixOfDestruction input stack might not be null or empty stack");

    // Duplicates are judged by stacksMatch rather than identity, so a new stack that matches an
    // existing key is rejected.
    if(findRecipe(input) != null)
      throw new IllegalArgumentException("RecipeMatrixOfDestruction recipe map already contains recipe for " + input);

    if(fuel <= 0)
      throw new IllegalArgumentException("RecipeMatrixOfDestruction time need to be at least 1 tick");

    if(output == null || output.func_190926_b())
      throw new IllegalArgumentException("RecipeMatrixOfDestruction output stack might not be null or empty stack");

    if(generatedEnergy < 0)
      throw new IllegalArgumentException("RecipeMatrixOfDestruction argument mistake: time need to be at least 0");

    // The bounds must satisfy 0 <= min <= max <= the output's max stack size; for example, min 2
    // with max 1 throws here.
    if(minOutputAmount > maxOutputAmount)
      throw new IllegalArgumentException("RecipeMatrixOfDestruction argument mistake: minOutputAmount > maxOutputAmount. Using max value as constant");

    if(minOutputAmount < 0)
      throw new IllegalArgumentException("RecipeMatrixOfDestruction argument mistake: output amount might not be < 0");

    if(maxOutputAmount > output.func_77976_d())
      throw new IllegalArgumentException(String.format("RecipeMatrixOfDestruction argument mistake: maximum output amount for %s is %d, given %d. Using %d instead",
              output, output.func_77976_d(), maxOutputAmount, output.func_77976_d()));

    // Arguments are passed as given, so the constructor's mapping stores register's fuel in time
    // and generatedEnergy in fuel.
    recipesByInput.put(input, new RecipeMatrixOfDestruction(input, fuel, output, minOutputAmount, maxOutputAmount, generatedEnergy));
  }



  @Nullable
  public static RecipeMatrixOfDestruction findRecipe(final ItemStack input) {
    for(final ItemStack stack : recipesByInput.keySet()) {
      // The first match in HashMap iteration order wins, and that order is unspecified; an empty
      // map or no match returns null.
      if(InventoryUtil.stacksMatch(stack, input, true, false, true, true)) {
        return recipesByInput.get(stack);
      }
    }
    return null;
  }


  // The second argument becomes the processing time, the last one the fuel.
  private RecipeMatrixOfDestruction(final ItemStack input, final int generatedEnergy, final ItemStack output, final int minOutputAmount, final int maxOutputAmount, final int time) {
    this.input = input;
    this.time = generatedEnergy;
    this.output = output;
    this.minOutput = minOutputAmount;
    this.maxOutput = maxOutputAmount;
    this.fuel = time;
  }


  public boolean matches(final ItemStack stack, final boolean partial) {
    // With partial false, the stack must also hold at least the input count: for an input of 4, a
    // stack of 3 matches only when partial is true.
    return stack != null && !stack.func_190926_b() && InventoryUtil.stacksMatch(stack, input, true, false, true, true) && (partial || stack.func_190916_E() >= input.func_190916_E());
  }


  public int getInputAmount() {
    return this.input.func_190916_E();
  }


  public ItemStack getInputStack() {
    // Returns a copy, so callers can change it without touching the stored input.
    final ItemStack result = this.input.func_77946_l();
    result.func_190920_e(getInputAmount());
    return result;
  }

  public ItemStack getOutputTemplate() {
    return this.output.func_77946_l();
  }


  // Output copy with a random count between minOutput and maxOutput, clamped to the max stack size.
  public ItemStack rollOutput() {
    final ItemStack result = getOutputTemplate();

    // With min 1 and max 3, rollModifier is 2 and nextInt(3) adds 0 to 2, giving 1 to 3; equal
    // bounds skip the random call.
    final int rollModifier = this.maxOutput - this.minOutput;
    int stackSize = this.minOutput;
    if(rollModifier > 0) {
      stackSize += MatrixOfConstructionRecipe.RANDOM.nextInt(rollModifier + 1);
    }
    // The clamp keeps the count between 0 and the output's max stack size.
    stackSize = MathHelper.func_76125_a(stackSize, 0, result.func_77976_d());

    result.func_190920_e(stackSize);
    return result;
  }


  public ItemStack getOutput() {
    final ItemStack result = getOutputTemplate();
    result.func_190920_e(getMaxOutput());
    return result;
  }

}
