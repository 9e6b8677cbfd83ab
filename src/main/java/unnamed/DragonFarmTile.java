/*
 * Runs a machine that takes one recipe item from its input slots, spends stored energy over the
 * recipe's time, then rolls a percent chance for each extra drop and places the winners in the
 * extra inventory. On the server each tick first tops up energy from fuel, then starts, advances
 * or finishes a recipe, and all of this only while the output slot holds something. On the client
 * each tick only updates a dragon and a crystal entity that are kept for rendering. Recipes live
 * in a static registry keyed by item stack, which both the input filter and the tick loop consult.
 * The current recipe, progress, times and boss max hp are set together when a recipe starts and
 * cleared together by resetRecipe.
 */
package unnamed;

import gnu.trove.map.hash.TCustomHashMap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import lombok.Getter;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.item.EntityEnderCrystal;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ITickable;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

import ru.nikitavov.starngelib.api.annotation.FieldProvide;
import ru.nikitavov.starngelib.api.block.StrangeLibProperties;
import ru.nikitavov.starngelib.api.common.energy.EnergyContainer;
import ru.nikitavov.starngelib.api.common.upgradeModule.CommonUpgradeModule;
import ru.nikitavov.starngelib.api.tile.TileWithUpgrade;
import ru.nikitavov.starngelib.core.component.EnergyComponent;
import ru.nikitavov.starngelib.util.chat.BlockFacing;
import ru.nikitavov.starngelib.util.itemutil.hashingstrategy.ItemStackHashingStrategy;
import ru.nikitavov.starngelib.util.itemutil.inventory.CommonInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.CustomFunctionInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.FuelInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.UpgradeInventory;

public class DragonFarmTile extends TileWithUpgrade implements ITickable {

    private static final int MAX_LEVEL = 5;

    // Values ------------------------------------------------------------------------

    private final FuelInventory fuelInventory = new FuelInventory(1, EnergyTypes.darkType);
    /**
     * Four slots for recipe items; the constructor attaches a filter that checks the recipe
     * registry.
     */
    private final CustomFunctionInventory inputInventory = new CustomFunctionInventory(4, true, false, true, true);
    /**
     * One slot that must be non-empty, or recipeHandler does nothing after refuelling, even in the
     * middle of a recipe.
     */
    private final CustomFunctionInventory outputInventory = new CustomFunctionInventory(1, true, false, true, true);
    /**
     * Three slots that receive the rolled drops; hasRoomForDrops checks them before a recipe
     * completes.
     */
    private final CommonInventory extraInventory = new CommonInventory(3, false, true, false, true);
    private final UpgradeInventory upgradeInventory = new UpgradeInventory("borealisexpansion", 3, this);

    @FieldProvide(name = "energy") @Getter
    private final EnergyComponent energyComponent;
    /**
     * reloadUpgrade copies this module's capacity into the energy component.
     */
    private final CapacityUpgradeModule upgradeModule = new CapacityUpgradeModule(1000, 1000, 3);

    // RunTime ------------------------------------------------------------------------

    @Getter
    private Recipe currentRecipe;

    /**
     * Holds the running recipe's total energy cost, and -1 while idle; recipeHandler divides it by
     * the duration to get the cost per tick.
     */
    @FieldProvide @Getter
    private int bossMaxHp = -1;

    /**
     * Fraction from 0 to 1; a recipe finishes only once it reaches 1.
     */
    @FieldProvide @Getter
    protected double recipeProgress = 0;
    /**
     * World time at which the current recipe began, or -1 while idle.
     */
    @FieldProvide
    protected long recipeStartTime = -1;
    /**
     * World time of the last tick that processed a running recipe.
     */
    @FieldProvide
    protected long recipeLastTime = -1;
    /**
     * Recipe length in ticks (recipe.time * 20); -1 before the first recipe and 0 after a reset.
     */
    protected double recipeDuration = -1;

    // Others ------------------------------------------------------------------------

    private EntityDragon dragon;
    /**
     * Created only on the client; see getCrystal.
     */
    private EntityEnderCrystal crystal;

    // ---------------------------------------------------------------------------------

    public DragonFarmTile(){
        // When the first argument is false every stack passes; when it is true only stacks that
        // have a registered recipe pass.
        inputInventory.setFilterFunction((extract, slot, stack) -> !extract || Recipes.contains(stack));
        outputInventory.setFilterFunction((extract, slot, stack) -> !extract
                || stack.func_77973_b() == ModContent.dragonFarmItem);
        // Energy uses the dark type with a starting capacity of 1000; reloadUpgrade later replaces
        // the capacity.
        energyComponent = (EnergyComponent) addComponent(new EnergyComponent(this,
                new EnergyContainer(EnergyTypes.darkType, 1000)));
        // The upgrade module and the upgrade inventory are registered before the full inventory
        // list, which also contains the upgrade inventory.
        upgradeComponent.initUpgrades(new CommonUpgradeModule[]{this.upgradeModule});
        upgradeComponent.initInventory(upgradeInventory);
        inventoryComponent.initInventory(new CommonInventory[]{
                fuelInventory, inputInventory, outputInventory, extraInventory, upgradeInventory});
    }

    /**
     * The world and state arguments are ignored; all setup happens in the no-argument constructor.
     */
    public DragonFarmTile(World the, IBlockState state){this();}

    @Override
    public String getInventoryName(){
        return "container.dragonfarm.name";
    }

    //------------------------------------------------------------------------------------

    @Override
    public void func_73660_a(){
        // The client returns before recipeHandler, so recipes, energy and inventories are changed
        // only on the server; the client only ticks the display entities.
        if(field_145850_b.field_72995_K){ // Client only
            if(getDragon() != null) getDragon().func_70071_h_();
            if(getCrystal() != null) getCrystal().func_70071_h_();
            return;
        }
        // The recipe logic runs before the parent tick each server tick.
        recipeHandler();
        super.func_73660_a();
    }

    // Utils ---------------------------------------------------------------

    public boolean hasOutput(){
        return !outputInventory.isEmpty();
    }

    // Recipe ----------------------------------------------------------------

    private void recipeHandler(){
        final IBlockState state = field_145850_b.func_180495_p(field_174879_c);
        final long now = field_145850_b.func_82737_E();
        // Fuel is only considered while the energy store is not full.
        if(!energyComponent.getEnergy().isEnergyFull()){
            // While energy remains in the buffer an empty stack is passed, so no new fuel item is
            // fed in until the buffer runs dry.
            energyComponent.fuelHandler(energyComponent.hasEnergyInBuffer() ? ItemStack.field_190927_a : fuelInventory.getStackInSlot(0));
        }
        // An empty output slot pauses everything below, including the progress of a recipe already
        // running.
        if(!hasOutput()) return;
        // Starts a recipe from the first input slot holding a registered item, uses up one item,
        // and returns, so progress begins on the next tick.
        if(currentRecipe == null){
            for(int slot = 0; slot < inputInventory.getSlots(); slot++){
                final Recipe recipe = Recipes.getRecipe(inputInventory.getStackInSlot(slot));
                if(recipe == null) continue;
                inputInventory.getStackInSlot(slot).func_190918_g(1);
                currentRecipe = recipe;
                bossMaxHp = recipe.energy;
                recipeStartTime = now;
                // Recipe time is in seconds at 20 ticks per second: time 25 gives 500 ticks.
                recipeDuration = recipe.time * 20.0;
                setActive(state, true);
                break;
            }
            return;
        }
        recipeLastTime = now;
        // Per-tick cost, rounded up: the default recipe's 10000 energy over 500 ticks gives
        // ceil(20.0) = 20 per tick.
        final int cost = (int) Math.ceil(bossMaxHp / recipeDuration);
        // Without enough energy for a full tick's cost, progress simply stalls and nothing already
        // gained is lost.
        if(recipeProgress < 1 && energyComponent.canDrainEnergy(cost)){
            energyComponent.drainEnergy(cost);
            // Each funded tick adds 1/duration, capped at 1, so 500 funded ticks finish a 500-tick
            // recipe.
            recipeProgress = Math.min(1, recipeProgress + 1 / recipeDuration);
        }
        // At full progress the recipe waits here until the extra inventory can hold every possible
        // drop.
        if(recipeProgress < 1 || !hasRoomForDrops()) return;
        for(int i = 0; i < currentRecipe.inputStacks.length; i++){
            final ItemStack drop = currentRecipe.inputStacks[i];
            // nextInt(100) gives 0 to 99, so a chance of 100 always drops, 0 never drops, and 30
            // drops on 30 of the 100 values; empty drop slots are skipped.
            if(drop.func_190926_b() || field_145850_b.field_73012_v.nextInt(100) >= currentRecipe.inputValues[i]) continue;
            // A copy is inserted so the recipe's template stack is never changed.
            extraInventory.insertItem(drop.func_77946_l(), false, true);
        }
        // Passing true also turns off the block's ACTIVE state that was set when the recipe
        // started.
        resetRecipe(true);
    }

    /**
     * Tries the drops on a copy of the extra inventory, so the real slots are untouched, and
     * assumes the worst case in which every drop with a non-zero chance happens; any failed insert
     * means no room.
     */
    private boolean hasRoomForDrops(){
        final CommonInventory room = new CommonInventory(extraInventory.getSlots());
        for(int i = 0; i < extraInventory.getSlots(); i++) room.setStackInSlot(i, extraInventory.getStackInSlot(i).func_77946_l());
        for(int i = 0; i < currentRecipe.inputStacks.length; i++){
            if(currentRecipe.inputValues[i] > 0 && !room.insertItem(currentRecipe.inputStacks[i], false, true)) return false;
        }
        return true;
    }

    /**
     * Clears every runtime recipe field; only when force is true is the block's ACTIVE property
     * also switched off.
     */
    protected void resetRecipe(boolean force){
        this.currentRecipe = null;
        this.recipeStartTime = -1;
        this.recipeLastTime = -1;
        this.recipeProgress = 0;
        this.recipeDuration = 0;
        this.bossMaxHp = -1;
        if(force){
            final IBlockState state = field_145850_b.func_180495_p(field_174879_c);
            // The block state is written only when ACTIVE is currently true, which avoids a
            // needless block update.
            if(state.func_177229_b(StrangeLibProperties.ACTIVE)){
                field_145850_b.func_175656_a(field_174879_c, state.func_177226_a(StrangeLibProperties.ACTIVE, false));
            }
        }
    }

    // Models --------------------------------------------------------------

    public EntityDragon getDragon(){
        // Built once on first call and reused; unlike the crystal it is created on whichever side
        // calls this.
        if(dragon == null){
            dragon = new EntityDragon(field_145850_b);
            dragon.func_174810_b(true);
            dragon.func_70080_a(0, 0, 0, 0, 0);
        }
        return dragon;
    }

    public EntityEnderCrystal getCrystal(){
        // Stays null on the server, so server-side callers must handle a null crystal.
        if(crystal == null && field_145850_b.field_72995_K){
            crystal = new EntityEnderCrystal(field_145850_b);
            crystal.func_70080_a(0, 0, 0, 0, 0);
        }
        return crystal;
    }

    //----------------------------------------------------------------------------------

    private void setActive(IBlockState state, boolean value){
        // Writes the block state only when the requested value differs from the current ACTIVE
        // value.
        if(value == !state.func_177229_b(StrangeLibProperties.ACTIVE)) field_145850_b.func_175656_a(field_174879_c, state.func_177226_a(StrangeLibProperties.ACTIVE, value));
    }

    //----------------------------------------------------------------------------------

    public void initInventoriesFilter() {

    }

    public void reloadUpgrade() {
        // Needed after upgrades change, because the energy component does not read the module's
        // capacity by itself.
        energyComponent.setCapacity(upgradeModule.getCapacity());
    }

    protected void initCapability(){
        // Every face exposes the combined input/output handler, and the left face additionally
        // exposes the fuel inventory.
        addCapabilityInAllFace(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, inventoryInputAndOutput);
        addCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, BlockFacing.LEFT, fuelInventory);

    }

    protected IItemHandlerModifiable[] collectInputAndOutputInventories(){
        // Only the input and extra inventories form the combined handler; fuel and output are not
        // in it.
        return new IItemHandlerModifiable[]{inputInventory, extraInventory};
    }


    /**
     * A recipe has an output stack, up to three optional drops each with a percent chance, a total
     * energy cost and a time in seconds.
     */
    public static class Recipe {

        public final ItemStack output;
        /**
         * Slots not filled by the constructor stay empty with chance 0, so the tick loop and
         * hasRoomForDrops ignore them.
         */
        public final ItemStack[] inputStacks = new ItemStack[]{ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a};
        public final int[] inputValues = new int[]{0, 0, 0};
        public final int energy;
        public final int time;

        public Recipe(ItemStack output, int energy, int time, Object... input_data){
            // The variadic data must be whole stack/chance pairs, at most three: 5 or 8 arguments
            // are rejected here.
            if(input_data.length > 6 || input_data.length % 2 != 0){
                throw new RuntimeException("Wrong recipe for Dragon Farm");
            }

            // Copied so later changes to the caller's stack do not change the recipe.
            this.output = output.func_77946_l();
            this.energy = energy;
            this.time = time;

            for(int i = 0; i < input_data.length; i++){
                // Even positions must be ItemStacks and odd positions Integers; pair n fills drop
                // slot n, so arguments 2 and 3 fill slot 1. Anything else throws.
                if(i % 2 == 0 && input_data[i] instanceof ItemStack){
                    inputStacks[i / 2] = ((ItemStack)input_data[i]).func_77946_l();
                } else if(i % 2 == 1 && input_data[i] instanceof Integer){
                    inputValues[i / 2] = (Integer) input_data[i];
                } else {
                    throw new RuntimeException("Wrong recipe for Dragon Farm");
                }
            }
        }

    }

    /**
     * Global registry kept both as a map, keyed by stack equality under ItemStackHashingStrategy,
     * and as a list in registration order; register and unregister keep the two in step.
     */
    public static class Recipes {

        public static final TCustomHashMap<ItemStack, Recipe> recipesByStack = new TCustomHashMap<>(new ItemStackHashingStrategy());
        public static final ArrayList<Recipe> recipes = new ArrayList<>();

        /**
         * Clears both collections first, so calling it again replaces the registry instead of
         * stacking duplicates.
         */
        public static void registerDefaults() {
            recipesByStack.clear();
            recipes.clear();
            ItemStack stack = ExpansionMod.draconicProxy.getKeyStack();
            // One recipe: 10000 energy over 25 seconds, the first drop always given, and the
            // proxy's key stack as the second drop, whose chance drops to 0 when that stack is
            // empty so hasRoomForDrops skips it.
            register(new ItemStack(Items.field_185158_cP), 10000, 25, new ItemStack(Blocks.field_150380_bt),
                    100, stack, stack.func_190926_b() ? 0 : 100);
        }

        public static boolean contains(ItemStack stack){
            return recipesByStack.containsKey(stack);
        }

        public static Recipe getRecipe(ItemStack stack){
            return recipesByStack.get(stack);
        }

        public static void register(ItemStack stack, int energy, int time, Object... input_data){
            // Registering the same key stack twice throws; the duplicate check runs before the
            // empty check.
            if(contains(stack)){
                throw new RuntimeException("Wrong recipe for Dragon Farm");
            }
            if(stack.func_190926_b()) throw new IllegalArgumentException("Incoming item is empty");
            // The key stack is also stored as the recipe's output.
            final Recipe recipe = new Recipe(stack, energy, time, input_data);
            recipesByStack.put(stack, recipe);
            recipes.add(recipe);
        }

        public static void unregister(ItemStack stack){
            if(stack.func_190926_b()) throw new IllegalArgumentException("Incoming item is empty");
            // For a key that is not registered the map returns null and the list is left
            // unchanged.
            final Recipe recipe = recipesByStack.remove(stack);
            recipes.remove(recipe);
        }

        /**
         * Gives a count-1 copy of each recipe's output stack, so callers cannot change the
         * registry's stacks; the array order is not fixed.
         */
        public static ItemStack[] getAllOutputs(){
            Set<ItemStack> set = new HashSet<>();
            for(Recipe recipe : recipesByStack.values()){
                ItemStack out = recipe.output.func_77946_l();
                out.func_190920_e(1);
                set.add(out);
            }
            return set.toArray(new ItemStack[0]);
        }

    }

}
