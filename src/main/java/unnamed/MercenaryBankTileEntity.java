/*
 * Runs a multiblock controller that, on the server, takes one template from the bank handler each
 * time it is idle, pays that template's coin cost from the input slot, and counts progress up to a
 * duration scaled by the active equipment preset. When progress reaches the duration, a failure
 * roll decides whether the template's extra loot is rolled and merged into the twelve output
 * slots. Anything that does not fit waits in an overflow list, which is saved and dropped on
 * ejection. The tile also places and removes the 26 part blocks around it. It answers their
 * collision, ray-trace and item-capability queries from one box set, rotated to the block's facing
 * and cached per position. Changes pass through notifyChanged and refreshRun, which mark the chunk
 * for saving and resend the block to clients.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.OptionalInt;
import java.util.Random;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemHandlerHelper;

import ru.nikitavov.starngelib.api.block.StrangeLibProperties;
import ru.nikitavov.starngelib.api.tile.TileWithInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.CommonInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.CustomFunctionInventory;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 * Controller tile of the bank multiblock.
 *
 * <p>Holds an input slot, twelve output slots and four presets of nine
 * equipment slots, keeps an overflow list for output that did not fit, and
 * supplies the collision and ray-trace boxes of the whole structure.</p>
 */
public class MercenaryBankTileEntity extends TileWithInventory
        implements CapabilityTileInterface, ITickable, IAnimatable {

    public static final int PRESET_COUNT = 4;
    public static final int PRESET_SLOTS = 9;
    public static final int BANK_SLOTS = 12;
    public static final int INPUT_SLOTS = 1;
    /** Running-slot value meaning that no run is in progress. */
    public static final int NO_PRESET = -1;
    public static final int MAX_SLOTS = 20;
    private static final int RUN_STEP = 20;

    /**
     * Maps each preset slot index to its equipment type. isPresetItem and getSlotType read it by
     * slot index, so this order decides what each preset slot accepts; slots 1 and 8 both take a
     * ring.
     */
    private static final MercenaryEquipment.EquipmentType[] SLOT_TYPES = {
            MercenaryEquipment.EquipmentType.WEAPON,
            MercenaryEquipment.EquipmentType.RING,
            MercenaryEquipment.EquipmentType.HELMET,
            MercenaryEquipment.EquipmentType.CHESTPLATE,
            MercenaryEquipment.EquipmentType.LEGGINGS,
            MercenaryEquipment.EquipmentType.BOOTS,
            MercenaryEquipment.EquipmentType.TALISMAN,
            MercenaryEquipment.EquipmentType.AMULET,
            MercenaryEquipment.EquipmentType.RING
    };

    private static final String BANK_KEY = "bank";
    private static final String BUFFER_KEY = "buffer";
    private static final String BUFFER_SIZE_KEY = "bufferSize";
    private static final String RUNNING_SLOT_KEY = "runningSlot";
    private static final String PROGRESS_KEY = "progress";
    private static final String MAX_PROGRESS_KEY = "maxProgress";
    private static final String ACTIVE_PRESET_KEY = "activePreset";
    private static final String RUN_COST_KEY = "runCost";
    private static final String RUN_FAILURE_KEY = "runFailure";
    private static final String RUN_LOOT_SHARE_KEY = "runLootShare";
    private static final String RUN_YIELD_KEY = "runYield";
    private static final String RUN_TREASURES_KEY = "runTreasures";
    private static final String RUN_QUALITY_KEY = "runQuality";
    private static final String MULTIBLOCK_FORMED_KEY = "multiblockFormed";

    /* Stacks that did not fit into the output slots wait here. */
    private final List<ItemStack> overflowStacks = new ArrayList<>();

    /**
     * refreshRun is handed to the bank handler as its change callback, and overflowStacks::add as
     * a second callback, so whatever the handler passes there lands in the same list that
     * insertStack fills.
     */
    private final TemplateSlots bankHandler = new TemplateSlots(this::refreshRun, overflowStacks::add);
    private final CustomFunctionInventory inputInventory =
            new CustomFunctionInventory(INPUT_SLOTS, true, true, true, true);
    private final CommonInventory outputInventory =
            new CommonInventory(BANK_SLOTS, false, true, false, true);
    /**
     * Filled in the constructor, one inventory per preset; activePreset picks the one whose stats
     * drive cost, duration, failure and loot.
     */
    private final CustomFunctionInventory[] presetInventories = new CustomFunctionInventory[PRESET_COUNT];

    private final PresetItemHandler outputHandler = new PresetItemHandler(this);
    private final MercenaryBankItemHandler slotMapping = new MercenaryBankItemHandler(this);

    /**
     * Index into presetInventories, kept within 0..PRESET_COUNT-1 by setActivePreset and
     * clampPreset.
     */
    private int activePreset;
    /**
     * Bank handler slot of the current run, or NO_PRESET when idle; isRunning, the tick logic and
     * the animation all key off this value.
     */
    private int runningSlot = NO_PRESET;
    /**
     * Ticks of the current run done so far; grows by RUN_STEP per server step, and the run ends
     * once it reaches maxProgress.
     */
    private int progress;
    private int maxProgress;
    /**
     * Fixed when a run starts, from the template settings and preset stats; finishRun reads these
     * stored values, so changing the preset mid-run does not change the running job.
     */
    private int runCost;
    private double runFailure;
    private double runLootShare;
    private double runYield;
    private double runTreasures;
    private double runQuality;
    private int runLevel = -1;
    private int runBonus;
    private double runChance;
    private double runRarity;
    private int runTier;
    private final Set<String> playerNames = new HashSet<>();
    private final Set<String> allowedNames = new HashSet<>();
    /**
     * Overflow count as last read from NBT; only getBufferSize on the client returns it.
     */
    private int bufferSize;
    /**
     * True only inside ejectContents, where it makes refreshRun return at once.
     */
    private boolean ejecting;
    private boolean multiblockFormed;
    /**
     * Re-entry guard, set while disassemble removes part blocks.
     */
    private boolean disassembling;

    private final AnimationFactory animationFactory = new AnimationFactory(this);

    /**
     * Seven boxes giving the structure's shape, in block units relative to the controller, for
     * facing index 0 (north). They span -1 to 2 in x and z and 0 to 3 in y, the same 3x3x3 cells
     * as getBoundingBox.
     */
    private static final BoxUtils.Box[] BOX_TEMPLATES = {
            new BoxUtils.Box(-1.0, 0.0, -1.0, 2.0, 0.25, -0.625),
            new BoxUtils.Box(-1.0, 0.0, -0.625, 2.0, 0.375, 2.0),
            new BoxUtils.Box(-1.0, 0.375, 1.3125, 2.0, 1.375, 2.0),
            new BoxUtils.Box(0.125, 0.375, 1.25, 0.875, 3.0, 2.0),
            new BoxUtils.Box(-0.125, 0.375, 0.8125, 1.125, 1.75, 1.375),
            new BoxUtils.Box(-1.0, 0.375, -0.9375, -0.3125, 1.625, 1.3125),
            new BoxUtils.Box(1.5, 0.375, 0.375, 2.0, 1.0625, 1.3125)
    };

    /**
     * Four rotated copies of BOX_TEMPLATES, indexed by facingToIndex and built once at class load.
     */
    private static final BoxUtils.Box[][] ROTATED_BOXES = rotatedBoxes();

    public static final BlockPos[] PART_OFFSETS = buildPartOffsets();

    /**
     * Caches filled lazily and dropped by clearCache, or when a query arrives for a different
     * position.
     */
    @Nullable private EnumFacing cachedFacing;
    @Nullable private BlockPos cachedPos;
    @Nullable private List<AxisAlignedBB> cachedBoxes;
    @Nullable private AxisAlignedBB[][] cachedSubBoxes;

    /**
     * No-arg constructor; sets up the input, output and preset inventories
     * and registers them with the inventory component.
     */
    public MercenaryBankTileEntity() {
        // Extraction passes the filter (insert false gives true); insertion only accepts the bank
        // item.
        this.inputInventory.setFilterFunction((insert, slot, stack) -> !insert || isBankItem(stack));
        this.inputInventory.setSaveItems(true);
        this.outputInventory.setSaveItems(true);
        // Each preset gets its own inventory, whose filter checks an inserted item against that
        // slot's equipment type.
        for (int i = 0; i < PRESET_COUNT; i++) {
            CustomFunctionInventory inv =
                    new CustomFunctionInventory(PRESET_SLOTS, false, false, true, true);
            inv.setFilterFunction((insert, slot, stack) -> !insert || isPresetItem(slot, stack));
            inv.setSaveItems(true);
            this.presetInventories[i] = inv;
        }
        // Fixes the order in which the inventory component holds the inventories: input, output,
        // then presets 0 to 3.
        inventoryComponent.initInventory(new CommonInventory[]{
                inputInventory,
                outputInventory,
                presetInventories[0],
                presetInventories[1],
                presetInventories[2],
                presetInventories[3]
        });
    }

    public MercenaryBankTileEntity(World world, IBlockState state) {
        // World and state are ignored; the result is the same tile the no-arg constructor builds.
        this();
    }

    /**
     * The input slot accepts only the symbol item in its Symbol of Elaria form.
     */
    public static boolean isBankItem(ItemStack stack) {
        // Rejects null, empty stacks, and any other item or metadata.
        return stack != null && !stack.func_190926_b()
                && stack.func_77973_b() == ModContent.destructionMatrix
                && stack.func_77960_j() == ExpansionItemType.SYMBOL_OF_ELARIA.getMeta();
    }

    public static boolean isPresetItem(int slot, ItemStack stack) {
        // Out-of-range slots reject every stack, so SLOT_TYPES is never indexed past its end.
        if (slot < 0 || slot >= PRESET_SLOTS) return false;
        return ArmorItem.matches(stack, SLOT_TYPES[slot]);
    }

    public static MercenaryEquipment.EquipmentType getSlotType(int slot) {
        return (slot >= 0 && slot < PRESET_SLOTS) ? SLOT_TYPES[slot] : null;
    }

    public TemplateSlots getBankHandler() { return bankHandler; }
    public IItemHandlerModifiable getInputInventory() { return inputInventory; }
    public IItemHandlerModifiable getOutputInventory() { return outputInventory; }

    public IItemHandlerModifiable getPresetInventory(int index) {
        // An out-of-range index falls back to preset 0 instead of throwing, so callers always get
        // a handler.
        return index >= 0 && index < PRESET_COUNT ? presetInventories[index] : presetInventories[0];
    }

    public IItemHandler getOutputHandler() { return outputHandler; }

    public int getActivePreset() { return activePreset; }

    public void setActivePreset(int index) {
        // Ignores invalid indexes and the preset already active; only a real change marks the
        // chunk.
        if (index < 0 || index >= PRESET_COUNT) return;
        if (index == activePreset) return;
        activePreset = index;
        notifyChanged();
    }

    public List<ItemStack> getOverflow() { return overflowStacks; }

    /* The overflow list is not synced, so on the client the stored size is returned instead. */
    public int getBufferSize() {
        // field_72995_K is set on the client world, where the overflow list itself is never filled
        // from NBT.
        if (field_145850_b != null && field_145850_b.field_72995_K) {
            return bufferSize;
        }
        return overflowStacks.size();
    }

    public int getRunningSlot() { return runningSlot; }

    public boolean isRunning() { return runningSlot != NO_PRESET; }

    public void setRunningSlot(int slot) {
        this.runningSlot = slot;
    }

    public int getProgress() { return progress; }
    public void setProgress(int progress) { this.progress = progress; }
    public int getMaxProgress() { return maxProgress; }

    /** Template name for the running slot, or {@code null} if nothing runs or the name is empty. */
    public String getRunningName() {
        // An idle bank has no name, and an empty template string is also reported as null.
        if (runningSlot == NO_PRESET) return null;
        String name = bankHandler.getTemplate(runningSlot);
        return name.isEmpty() ? null : name;
    }

    public int getRunCost() { return runCost; }

    public int getRunLevel() { return runLevel; }

    public int getRunBonus() { return runBonus; }

    public double getRunChance() { return runChance; }

    public double getRunRarity() { return runRarity; }

    public int getRunTier() { return runTier; }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public ModifierStats getActivePresetType() {
        // Stats come from the active preset's nine stacks, read in slot order by getActiveItems.
        return ArmorItem.statsFor(getActiveItems());
    }

    public int getActivePresetSlot() {
        return ArmorItem.getSetBonus(getActiveItems());
    }

    private List<ItemStack> getActiveItems() {
        IItemHandlerModifiable preset = getPresetInventory(activePreset);
        // Builds a fresh list on each call, holding the preset's stacks rather than copies.
        List<ItemStack> items = new ArrayList<>(PRESET_SLOTS);
        for (int i = 0; i < PRESET_SLOTS; i++) {
            items.add(preset.getStackInSlot(i));
        }
        return items;
    }

    public void refreshRun() {
        // Returns at once during ejectContents, so bank-handler callbacks fired while stacks are
        // extracted do not notify on every extraction.
        if (ejecting) return;
        notifyChanged();
        markBlockChanged();
    }

    private void markBlockChanged() {
        if (field_145850_b == null || field_145850_b.field_72995_K) return;
        // Passes the current state as both old and new with flag 3, which resends the block to
        // clients without changing it.
        IBlockState state = field_145850_b.func_180495_p(field_174879_c);
        field_145850_b.func_184138_a(field_174879_c, state, state, 3);
    }

    @Override
    public void func_73660_a() {
        super.func_73660_a();
        if (field_145850_b == null || field_145850_b.field_72995_K) return;
        // Runs only on the server, once every 20 world ticks. RUN_STEP matches this interval, so
        // progress counts real game ticks; a 1200-tick run finishes on the 60th step.
        if (field_145850_b.func_82737_E() % 20L != 0L) return;
        tickServer();
    }

    private void tickServer() {
        // A run in progress only advances. A new run is tried only on a step when none is running,
        // so at least one 20-tick step passes between runs.
        if (isRunning()) {
            progress += RUN_STEP;
            if (progress >= maxProgress) finishRun();
            notifyChanged();
            return;
        }
        startRun();
    }

    /* The first enabled slot holding a map of known duration whose set the active preset meets. */
    private int findNextSlot() {
        // Reads the set bonus once, for use against every slot's tier.
        int setBonus = getActivePresetSlot();
        for (int i = 0; i < TemplateSlots.SLOT_COUNT; i++) {
            // Scans in slot order, so the lowest qualifying slot wins. Skips disabled slots, empty
            // slots, templates with no known duration, and those whose tier the set does not meet.
            // A template with no tier is not gated.
            if (!bankHandler.isEnabled(i) || bankHandler.getCount(i) <= 0) continue;
            String name = bankHandler.getTemplate(i);
            if (!BossDurationTable.getDurationTicks(name).isPresent()) continue;
            OptionalInt tier = BossDurationTable.getTier(name);
            if (tier.isPresent() && !ArmorSetBonus.meetsRequirement(setBonus, tier.getAsInt())) continue;
            return i;
        }
        return NO_PRESET;
    }

    /** The slot whose settings the next or current run uses. */
    public int getYieldSelection() {
        // During a run this is the running slot; otherwise it is the slot startRun would pick
        // right now.
        return runningSlot != NO_PRESET ? runningSlot : findNextSlot();
    }

    private String getSelectionName() {
        int slot = getYieldSelection();
        // null when no slot qualifies; the name is passed on to the config lookup as is.
        return slot == NO_PRESET ? null : bankHandler.getTemplate(slot);
    }

    private MercenaryConfig.MercenarySettings getSelectionSettings() {
        return MercenaryConfig.INSTANCE.getTemplate(getSelectionName());
    }

    /** Base coin cost of the selection. */
    public int getYieldBonus() {
        return getSelectionSettings().getAmount();
    }

    /** Base failure chance of the selection, in percent. */
    public double getPendingValue() {
        // The setting is a fraction, so 0.15 is shown as 15.0.
        return getSelectionSettings().getChance() * 100.0;
    }

    /** Base map loot chance of the selection, in percent. */
    public double getEnduranceValue() {
        return getSelectionSettings().getRatio() * 100.0;
    }

    /** Base duration of the selection in ticks, 0 when unknown. */
    public int getSelectionDuration() {
        // With no selection or no known duration this gives 0 instead of throwing.
        return BossDurationTable.getDurationTicks(getSelectionName()).orElse(0);
    }

    private void startRun() {
        int slot = findNextSlot();
        if (slot == NO_PRESET) return;
        String name = bankHandler.getTemplate(slot);
        MercenaryConfig.MercenarySettings settings = MercenaryConfig.INSTANCE.getTemplate(name);
        ModifierStats stats = getActivePresetType();
        // Cost after the preset's offset; the input slot must hold at least this many bank items.
        int cost = stats.applyOffset(settings.getAmount());
        ItemStack coins = inputInventory.getStackInSlot(0);
        // Coins are checked before the template is taken, so a failed payment never consumes a
        // template.
        if (!isBankItem(coins) || coins.func_190916_E() < cost) return;
        // If the bank handler cannot take one from the slot, nothing is paid and no run starts.
        if (!bankHandler.decrementSlot(slot)) return;
        // Shrinks a copy and writes it back through setStackInSlot. Exact payment leaves the slot
        // empty; 10 coins at cost 4 leaves 6.
        ItemStack rest = coins.func_77946_l();
        rest.func_190918_g(cost);
        inputInventory.setStackInSlot(0, rest.func_190926_b() ? ItemStack.field_190927_a : rest);
        runningSlot = slot;
        progress = 0;
        // getAsInt has a value here because findNextSlot only returns slots whose duration is
        // present; the preset bonus then scales it.
        maxProgress = stats.applyBonus(BossDurationTable.getDurationTicks(name).getAsInt());
        runCost = cost;
        // runFailure is compared against nextDouble in finishRun, while runLootShare is kept in
        // percent.
        runFailure = stats.applyResistance(settings.getChance());
        runLootShare = settings.getRatio() * 100.0;
        runYield = stats.getSecondaryValue();
        // Applying the multiplier to 1.0 makes runTreasures a plain factor on each loot chance.
        runTreasures = stats.applyMultiplier(1.0);
        runQuality = stats.getBaseValue();
        refreshRun();
    }

    /* A run that does not fail brings back the template's extra loot, each entry doubled at the quality chance. */
    private void finishRun() {
        // Reads the template name before runningSlot is reset below.
        String name = bankHandler.getTemplate(runningSlot);
        Random rand = field_145850_b.field_73012_v;
        // The run succeeds when nextDouble is at least runFailure. With runFailure 0.2 about 80%
        // of runs succeed; with 0 every run does.
        if (rand.nextDouble() >= runFailure) {
            for (MercenaryConfig.ExtraLoot loot : MercenaryConfig.INSTANCE.getExtraLoot(name)) {
                // Loot chance is a percent scaled by runTreasures. Chance 25 with factor 1.2
                // passes when the roll times 100 is below 30.
                if (rand.nextDouble() * 100.0 >= loot.getChance() * runTreasures) continue;
                ItemStack stack = createLootStack(loot.getItem());
                // An unknown item id or an unparsable tag yields an empty stack, and that entry is
                // skipped.
                if (stack.func_190926_b()) continue;
                // Inclusive range; min 2 and max 5 gives 2 plus nextInt(4), so 2 to 5.
                int count = loot.getMin() + rand.nextInt(loot.getMax() - loot.getMin() + 1);
                // runQuality is a percent chance to double the rolled count.
                if (rand.nextDouble() * 100.0 < runQuality) count *= 2;
                stack.func_190920_e(count);
                // splitStack takes at most one max-size piece and shrinks the source until it is
                // empty. For example, 150 of a 64-stack item goes in as 64, 64 and 22.
                while (!stack.func_190926_b()) {
                    insertStack(stack.func_77979_a(stack.func_77976_d()));
                }
            }
        }
        // Cleared whether the run failed or not, so the next step can start a new run.
        runningSlot = NO_PRESET;
        progress = 0;
        maxProgress = 0;
        refreshRun();
    }

    private static ItemStack createLootStack(MercenaryConfig.LootItem item) {
        Item found = Item.func_111206_d(item.getId());
        // Unknown registry names give null, which becomes an empty stack.
        if (found == null) return ItemStack.field_190927_a;
        ItemStack stack = new ItemStack(found, 1, item.getDamage());
        // An empty tag string means no NBT; a tag that fails to parse drops the whole entry rather
        // than giving an untagged item.
        if (!item.getTag().isEmpty()) {
            try {
                stack.func_77982_d(JsonToNBT.func_180713_a(item.getTag()));
            } catch (NBTException e) {
                return ItemStack.field_190927_a;
            }
        }
        return stack;
    }

    /** Try to drop a stack into the 12 output-inventory slots. Returns leftover. */
    public ItemStack insertIntoOutput(ItemStack stack) {
        // Works on a copy so the caller's stack is not shrunk; the returned copy is what remains.
        ItemStack rest = stack.func_77946_l();
        // Makes one pass in slot order and stops once nothing is left. An empty slot met before a
        // matching partial stack is filled first.
        for (int i = 0; i < outputInventory.getSlots() && !rest.func_190926_b(); i++) {
            ItemStack slotStack = outputInventory.getStackInSlot(i);
            if (slotStack.func_190926_b()) {
                // An empty slot takes at most one max-size stack.
                int limit = Math.min(rest.func_77976_d(), rest.func_190916_E());
                ItemStack insert = rest.func_77946_l();
                insert.func_190920_e(limit);
                outputInventory.setStackInSlot(i, insert);
                rest.func_190918_g(limit);
            } else if (ItemHandlerHelper.canItemStacksStack(slotStack, rest)) {
                // Room left in a partial stack. A slot with 60 of 64 and 10 incoming gives min(64,
                // 70) - 60 = 4 moved, with 6 left over.
                int limit = Math.min(slotStack.func_77976_d(),
                        slotStack.func_190916_E() + rest.func_190916_E())
                        - slotStack.func_190916_E();
                if (limit > 0) {
                    // Grows the stored stack in place.
                    slotStack.func_190917_f(limit);
                    rest.func_190918_g(limit);
                }
            }
        }
        return rest;
    }

    /** Merge into the grid; whatever the 12 output slots cannot take parks in the overflow list instead of vanishing. */
    public void insertStack(ItemStack stack) {
        if (stack == null || stack.func_190926_b()) return;
        ItemStack leftover = insertIntoOutput(stack);
        // Output never discards items: any remainder joins the overflow list.
        if (!leftover.func_190926_b()) overflowStacks.add(leftover);
        notifyChanged();
    }

    /* Spills the bank handler's stored stacks and the overflow list into the world. */
    public void ejectContents() {
        // Server only, since drops must spawn in the server world.
        if (field_145850_b == null || field_145850_b.field_72995_K) return;
        List<ItemStack> drops = new ArrayList<>();
        ejecting = true;
        try {
            // Drains each of the first eight bank-handler slots until extractStack returns empty.
            for (int i = 0; i < 8; i++) {
                ItemStack stack = bankHandler.extractStack(i);
                while (!stack.func_190926_b()) {
                    drops.add(stack);
                    stack = bankHandler.extractStack(i);
                }
            }
        } finally {
            // The finally block clears the flag even if extraction throws, so refreshRun works
            // again afterwards.
            ejecting = false;
        }
        // Overflow stacks join the drops, and the list is cleared so they cannot be dropped twice.
        drops.addAll(overflowStacks);
        overflowStacks.clear();
        for (ItemStack stack : drops) {
            if (stack.func_190926_b()) continue;
            // Every drop spawns at the controller's own block coordinates.
            InventoryHelper.func_180173_a(field_145850_b, field_174879_c.func_177958_n(),
                    field_174879_c.func_177956_o(), field_174879_c.func_177952_p(), stack);
        }
        notifyChanged();
    }

    /* Places the part blocks around the controller and points each part at it. */
    public void formMultiblock() {
        // Does nothing when already formed, when there is no world, or on the client.
        if (multiblockFormed || field_145850_b == null || field_145850_b.field_72995_K) return;
        for (BlockPos rel : getPartOffsets()) {
            BlockPos at = field_174879_c.func_177971_a(rel);
            // Sets a frame block at each offset, replacing whatever is there, then links the tile
            // found there to this controller if it is a part tile.
            field_145850_b.func_175656_a(at, DarkMatterFrameBlock.INSTANCE.func_176223_P());
            TileEntity te = field_145850_b.func_175625_s(at);
            if (te instanceof MultiblockPartTile) {
                ((MultiblockPartTile) te).setMasterPos(field_174879_c);
            }
        }
        multiblockFormed = true;
        notifyChanged();
    }

    @Override
    public void disassemble() {
        // Clears formed and sets the guard before removing blocks, so calls triggered by the
        // removals find nothing to do.
        if (!multiblockFormed || disassembling || field_145850_b == null) return;
        disassembling = true;
        multiblockFormed = false;
        for (BlockPos rel : getPartOffsets()) {
            BlockPos at = field_174879_c.func_177971_a(rel);
            // Only frame blocks are removed; any other block at a part cell stays.
            if (field_145850_b.func_180495_p(at).func_177230_c() instanceof DarkMatterFrameBlock) {
                field_145850_b.func_175698_g(at);
            }
        }
        disassembling = false;
    }

    @Override
    public boolean isDisassembling() {
        return disassembling;
    }

    /**
     * Neutral values: cost returned unchanged, no extra chance, no treasure bonus, and sink tier
     * 1.
     */
    public double applyEfficiency(double neutralCost) { return neutralCost; }
    public double getExtraChance() { return 0.0; }
    public double getTreasureBonus() { return 0.0; }
    @Override public int getSinkTier() { return 1; }

    public BlockPos[] getPartOffsets() {
        return PART_OFFSETS;
    }

    private static BlockPos[] buildPartOffsets() {
        List<BlockPos> offsets = new ArrayList<>();
        // Covers a 3x3x3 grid, with x and z from -1 to 1 and y from 0 to 2, so the controller is
        // the bottom center; skipping the origin leaves 26 offsets.
        for (int x = -1; x <= 1; x++) {
            for (int y = 0; y <= 2; y++) {
                for (int z = -1; z <= 1; z++) {
                    if (x == 0 && y == 0 && z == 0) continue;
                    offsets.add(new BlockPos(x, y, z));
                }
            }
        }
        return offsets.toArray(new BlockPos[0]);
    }

    @Override
    public AxisAlignedBB getBoundingBox(BlockPos pos) {
        // Block corners sit at integer coordinates, so pos+(-1,0,-1) to pos+(2,3,2) spans exactly
        // the 27 cells.
        return new AxisAlignedBB(pos.func_177982_a(-1, 0, -1), pos.func_177982_a(2, 3, 2));
    }

    /* Covers the whole 3x3x3 structure around the controller. */
    @SideOnly(Side.CLIENT)
    public AxisAlignedBB getRenderBoundingBox() {
        // The same 3x3x3 span, taken around this tile's own position.
        return new AxisAlignedBB(field_174879_c.func_177982_a(-1, 0, -1), field_174879_c.func_177982_a(2, 3, 2));
    }

    private static BoxUtils.Box[][] rotatedBoxes() {
        BoxUtils.Box[][] out = new BoxUtils.Box[4][];
        for (int i = 0; i < 4; i++) {
            BoxUtils.Box[] set = new BoxUtils.Box[BOX_TEMPLATES.length];
            for (int j = 0; j < BOX_TEMPLATES.length; j++) {
                // Set i uses BoxUtils.rotateY with index i, matching the indexes facingToIndex
                // returns.
                set[j] = BoxUtils.rotateY(BOX_TEMPLATES[j], i);
            }
            out[i] = set;
        }
        return out;
    }

    private static int facingToIndex(EnumFacing facing) {
        // NORTH maps to 0, WEST to 1, SOUTH to 2 and EAST to 3; UP and DOWN fall through to 0.
        switch (facing) {
            case EAST:  return 3;
            case SOUTH: return 2;
            case WEST:  return 1;
            case NORTH:
            default:    return 0;
        }
    }

    public void clearCache() {
        // Called on load, on block info updates and on both client sync paths, since facing or
        // position may have changed.
        cachedFacing = null;
        cachedPos = null;
        cachedBoxes = null;
        cachedSubBoxes = null;
    }

    private EnumFacing getFacing() {
        EnumFacing cached = cachedFacing;
        if (cached != null) return cached;
        // With no world or no FACING property the facing is north, and that default is cached too.
        if (field_145850_b == null) return EnumFacing.NORTH;
        IBlockState state = field_145850_b.func_180495_p(field_174879_c);
        EnumFacing facing = state.func_177227_a().contains(StrangeLibProperties.FACING)
                ? state.func_177229_b(StrangeLibProperties.FACING)
                : EnumFacing.NORTH;
        cachedFacing = facing;
        return facing;
    }

    private BoxUtils.Box[] getCurrentBoxes() {
        return ROTATED_BOXES[facingToIndex(getFacing())];
    }

    private static AxisAlignedBB toAabb(BoxUtils.Box b, BlockPos at) {
        return new AxisAlignedBB(
                at.func_177958_n() + b.minX, at.func_177956_o() + b.minY, at.func_177952_p() + b.minZ,
                at.func_177958_n() + b.maxX, at.func_177956_o() + b.maxY, at.func_177952_p() + b.maxZ
        );
    }

    /* The box caches are only valid for one position; a new position drops them. */
    private void updateCacheFor(BlockPos at) {
        // Fails while cachedPos is null. The position is stored immutable so a mutable position
        // passed in cannot change the key later.
        if (at.equals(cachedPos)) return;
        cachedPos = at.func_185334_h();
        cachedBoxes = null;
        cachedSubBoxes = null;
    }

    public List<AxisAlignedBB> getBoxes(BlockPos at) {
        updateCacheFor(at);
        List<AxisAlignedBB> cached = cachedBoxes;
        if (cached != null) return cached;
        BoxUtils.Box[] set = getCurrentBoxes();
        List<AxisAlignedBB> out = new ArrayList<>(set.length);
        for (BoxUtils.Box b : set) out.add(toAabb(b, at));
        // Unmodifiable because the same list goes to every caller until the cache is dropped.
        List<AxisAlignedBB> result = Collections.unmodifiableList(out);
        cachedBoxes = result;
        return result;
    }

    private static int localToIndex(int x, int y, int z) {
        // Cells outside the grid give -1. Otherwise index = (x+1)*9 + y*3 + (z+1), so the
        // controller (0,0,0) is 10 and the corner (1,2,1) is 26.
        if (x < -1 || x > 1 || y < 0 || y > 2 || z < -1 || z > 1) return -1;
        return (x + 1) * 9 + y * 3 + (z + 1);
    }

    private AxisAlignedBB[] getBoxesAt(BlockPos at, int x, int y, int z) {
        int index = localToIndex(x, y, z);
        // An out-of-grid cell returns the shared empty array without touching the cache.
        if (index < 0) return EMPTY_BOXES;
        updateCacheFor(at);
        AxisAlignedBB[][] cache = cachedSubBoxes;
        if (cache == null) {
            // One entry for each of the 27 cells, each filled on first request.
            cache = new AxisAlignedBB[27][];
            cachedSubBoxes = cache;
        }
        AxisAlignedBB[] entry = cache[index];
        if (entry != null) return entry;
        List<AxisAlignedBB> list = new ArrayList<>(4);
        for (BoxUtils.Box b : getCurrentBoxes()) {
            // Clips each structure box to cell (x, y, z); a box with no overlap gives null.
            BoxUtils.Box hit = BoxUtils.intersect(b, x, y, z);
            if (hit != null) list.add(toAabb(hit, at));
        }
        AxisAlignedBB[] arr = list.isEmpty() ? EMPTY_BOXES : list.toArray(new AxisAlignedBB[0]);
        cache[index] = arr;
        return arr;
    }

    private static final AxisAlignedBB[] EMPTY_BOXES = new AxisAlignedBB[0];

    /* Boxes of the structure that fall into the cell of the neighbor, relative to the controller position. */
    private AxisAlignedBB[] getBoxesFor(BlockPos at, BlockPos neighbor) {
        // Turns the neighbor's absolute position into cell coordinates relative to at.
        return getBoxesAt(at,
                        neighbor.func_177958_n() - at.func_177958_n(),
                        neighbor.func_177956_o() - at.func_177956_o(),
                        neighbor.func_177952_p() - at.func_177952_p());
    }

    public void addCollisionBoxes(BlockPos at, BlockPos neighbor, AxisAlignedBB mask, List<AxisAlignedBB> list, @Nullable Entity entity) {
        for (AxisAlignedBB box : getBoxesFor(at, neighbor)) {
            // Keeps only the boxes that overlap the query mask.
            if (mask.func_72326_a(box)) list.add(box);
        }
    }

    @Nullable
    public RayTraceResult rayTrace(BlockPos at, BlockPos neighbor, Vec3d start, Vec3d end) {
        RayTraceResult best = null;
        double bestDist = Double.MAX_VALUE;
        for (AxisAlignedBB box : getBoxesFor(at, neighbor)) {
            // Skips boxes that already contain the start, so a ray beginning inside a box does not
            // hit it.
            if (box.func_72318_a(start)) continue;
            RayTraceResult hit = box.func_72327_a(start, end);
            if (hit == null) continue;
            // Compares squared distances; the nearest hit wins.
            double dist = start.func_72436_e(hit.field_72307_f);
            if (dist < bestDist) {
                bestDist = dist;
                best = hit;
            }
        }
        // Rebuilds the result at the neighbor's position, so the hit counts as a hit on that part
        // block.
        return best == null ? null : new RayTraceResult(best.field_72307_f, best.field_178784_b, neighbor);
    }

    private <E extends TileEntity & IAnimatable> PlayState animationPredicate(AnimationEvent<E> event) {
        event.getController().setAnimation(new AnimationBuilder()
                .addAnimation(isRunning() ? "working" : "idle", true));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController<>(this, "controller", 0, this::animationPredicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return animationFactory;
    }


    @Override
    public void func_145843_s() {
        // Invalidating the tile on the server also removes the part blocks.
        if (field_145850_b != null && !field_145850_b.field_72995_K) disassemble();
        super.func_145843_s();
    }

    @Override
    public void onLoad() {
        super.onLoad();
        clearCache();
    }

    @Override
    public void func_145836_u() {
        super.func_145836_u();
        clearCache();
    }

    @Override
    public void handleUpdateTag(NBTTagCompound tag) {
        super.handleUpdateTag(tag);
        clearCache();
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
        super.onDataPacket(net, pkt);
        clearCache();
    }


    @Override
    protected void initCapability() {
        // slotMapping is registered on every face; the overrides below narrow which faces expose
        // it.
        addCapabilityInAllFace(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, slotMapping);
    }

    /* Item access is allowed only from the faces the box layout permits for the current facing; no face means no access. */
    private boolean canAccessFrom(BlockPos at, @Nullable EnumFacing face) {
        // A query with no face gets no item access.
        if (face == null) return false;
        EnumFacing facing = getFacing();
        EnumFacing rear = facing.func_176734_d();
        EnumFacing right = facing.func_176735_f();
        // BoxUtils decides from the position, the face, and the rear and right directions of the
        // current facing.
        return BoxUtils.isOnCornerEdge(
                at.func_177958_n(), at.func_177956_o(), at.func_177952_p(),
                face.func_82601_c(), face.func_96559_d(), face.func_82599_e(),
                rear.func_82601_c(), rear.func_82599_e(),
                right.func_82601_c(), right.func_82599_e(),
                1, 3);
    }

    @Override
    public boolean hasCapabilityAt(BlockPos pos, Capability<?> cap, @Nullable EnumFacing face) {
        // Only the item handler is gated; other capabilities go to the interface's default.
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            return canAccessFrom(pos, face);
        }
        return CapabilityTileInterface.super.hasCapabilityAt(pos, cap, face);
    }

    @Override
    @Nullable
    public <T> T getCapabilityAt(BlockPos pos, Capability<T> cap, @Nullable EnumFacing face) {
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            return canAccessFrom(pos, face)
                    ? CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.cast(slotMapping)
                    : null;
        }
        return CapabilityTileInterface.super.getCapabilityAt(pos, cap, face);
    }

    @Override
    public boolean hasCapability(@Nonnull Capability<?> cap, @Nullable EnumFacing face) {
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            // The plain form has no part position, so the check uses BlockPos.ORIGIN.
            if (!canAccessFrom(BlockPos.field_177992_a, face)) return false;
        }
        return super.hasCapability(cap, face);
    }

    @Override
    @Nullable
    public <T> T getCapability(@Nonnull Capability<T> cap, @Nullable EnumFacing face) {
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            if (!canAccessFrom(BlockPos.field_177992_a, face)) return null;
        }
        return super.getCapability(cap, face);
    }

    @Override
    public String getInventoryName() {
        return "container.mercenaries.name";
    }

    @Override
    public void initInventoriesFilter() {
        // Filters are set in the constructor lambdas; nothing to wire here.
    }

    @Override
    protected IItemHandlerModifiable[] collectInputAndOutputInventories() {
        return new IItemHandlerModifiable[0];
    }

    @Override
    public NBTTagCompound writeToNBT(NBTTagCompound compound, boolean keepLinkers) {
        compound.func_74782_a(BANK_KEY, bankHandler.writeNbt());
        compound.func_74768_a(RUNNING_SLOT_KEY, runningSlot);
        compound.func_74768_a(PROGRESS_KEY, progress);
        compound.func_74768_a(MAX_PROGRESS_KEY, maxProgress);
        compound.func_74768_a(ACTIVE_PRESET_KEY, activePreset);
        // The server writes the live overflow size, which the client reads into bufferSize.
        compound.func_74768_a(BUFFER_SIZE_KEY, getBufferSize());
        // When keepLinkers is false, the write also includes the overflow contents, the run values
        // and the formed flag.
        if (!keepLinkers) {
            compound.func_74782_a(BUFFER_KEY, serializeOverflow());
            compound.func_74768_a(RUN_COST_KEY, runCost);
            compound.func_74780_a(RUN_FAILURE_KEY, runFailure);
            compound.func_74780_a(RUN_LOOT_SHARE_KEY, runLootShare);
            compound.func_74780_a(RUN_YIELD_KEY, runYield);
            compound.func_74780_a(RUN_TREASURES_KEY, runTreasures);
            compound.func_74780_a(RUN_QUALITY_KEY, runQuality);
            compound.func_74757_a(MULTIBLOCK_FORMED_KEY, multiblockFormed);
        }
        return super.writeToNBT(compound, keepLinkers);
    }

    private NBTTagList serializeOverflow() {
        NBTTagList tag = new NBTTagList();
        for (ItemStack stack : overflowStacks) tag.func_74742_a(stack.func_77955_b(new NBTTagCompound()));
        return tag;
    }

    @Override
    public void readFromNBT(NBTTagCompound compound, boolean keepLinkers) {
        super.readFromNBT(compound, keepLinkers);
        if (compound.func_74764_b(BANK_KEY)) bankHandler.readNbt(compound.func_74775_l(BANK_KEY));
        // The presence check matters because a missing int reads as 0, which is a valid slot.
        runningSlot = compound.func_74764_b(RUNNING_SLOT_KEY)
                ? compound.func_74762_e(RUNNING_SLOT_KEY) : NO_PRESET;
        progress = compound.func_74762_e(PROGRESS_KEY);
        maxProgress = compound.func_74762_e(MAX_PROGRESS_KEY);
        // Clamped so a stored value cannot index past the presets.
        activePreset = clampPreset(compound.func_74762_e(ACTIVE_PRESET_KEY));
        bufferSize = compound.func_74762_e(BUFFER_SIZE_KEY);
        if (!keepLinkers) {
            // Type 10 is the NBT compound type; a missing key gives an empty list, which clears
            // the overflow.
            deserializeOverflow(compound.func_150295_c(BUFFER_KEY, 10));
            runCost = compound.func_74762_e(RUN_COST_KEY);
            runFailure = compound.func_74769_h(RUN_FAILURE_KEY);
            runLootShare = compound.func_74769_h(RUN_LOOT_SHARE_KEY);
            runYield = compound.func_74769_h(RUN_YIELD_KEY);
            runTreasures = compound.func_74769_h(RUN_TREASURES_KEY);
            runQuality = compound.func_74769_h(RUN_QUALITY_KEY);
            multiblockFormed = compound.func_74767_n(MULTIBLOCK_FORMED_KEY);
        }
    }

    private void deserializeOverflow(NBTTagList list) {
        // Clears first so a repeated read does not append duplicates.
        overflowStacks.clear();
        for (int i = 0; i < list.func_74745_c(); i++) {
            ItemStack stack = new ItemStack(list.func_150305_b(i));
            if (!stack.func_190926_b()) overflowStacks.add(stack);
        }
    }

    private static int clampPreset(int index) {
        // Out-of-range values snap to the nearest preset, so 7 becomes 3 and -2 becomes 0.
        if (index < 0) return 0;
        if (index >= PRESET_COUNT) return PRESET_COUNT - 1;
        return index;
    }

    private void notifyChanged() {
        if (field_145850_b == null) return;
        // Marks the chunk as changed; before the tile has a world, nothing happens.
        field_145850_b.func_175646_b(field_174879_c, this);
    }
}
