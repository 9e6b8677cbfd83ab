/*
 * Backs a bank screen by laying out 66 slots: eight virtual bank slots, one input slot, a
 * read-only output grid, nine preset slots and the player's inventory and hotbar. On the server
 * every getter reads the bank tile entity; on the client it reads fields that are filled only by
 * window-property updates. func_75142_b compares each server value with a cached copy and sends
 * only changes, and func_75137_b writes them back on the client under the same ids. Clicks on the
 * virtual slots skip vanilla handling and move one unit at a time through addToSlot and
 * removeFromSlot.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SPacketSetSlot;
import net.minecraftforge.items.SlotItemHandler;

import ru.nikitavov.starngelib.api.container.CustomContainer;
import su.selleria.borealisexpansion.system.stat.base.implementation.LaneBits;

public class MercenaryBankContainer extends CustomContainer {

    /**
     * Container slot layout: 0-7 virtual bank slots, 8 input slot, 9-20 output slots, 21-29 preset
     * slots, 30-56 main inventory and 57-65 hotbar, so 66 ends the range.
     */
    public static final int FIRST_SLOT_INDEX = 0;
    public static final int BANK_SLOT_INDEX = 8;
    public static final int STAT_SLOT_END = 8;
    public static final int HANDLER_SLOT_START = 9;
    public static final int OUTPUT_SLOT_INDEX = 21;
    public static final int GRID_SLOT_START = 21;
    public static final int INVENTORY_SLOT_START = 30;
    public static final int PLAYER_INVENTORY_START = 30;
    public static final int CONTAINER_SLOT_END = 66;

    public static final double ENLARGED_SLOT_SCALE = 1.5;

    public static final int MAX_STACK_SIZE = 62;

    /**
     * Screen positions indexed by container slot number, 30 entries covering slots 0-29; player
     * inventory positions are computed from the grid constants below instead.
     */
    public static final int[] SLOT_X_POSITIONS = {28, 52, 76, 100, 28, 52, 76, 100, 159, 136, 154, 172, 190, 136, 154,
            172, 190, 136, 154, 172, 190, 13, 81, 47, 47, 47, 47, 13, 81, 81};
    public static final int[] SLOT_Y_POSITIONS = {31, 31, 31, 31, 62, 62, 62, 62, 42, 83, 83, 83, 83, 101, 101, 101,
            101, 119, 119, 119, 119, 83, 73, 26, 57, 88, 119, 42, 42, 104};

    /**
     * Inventory rows start at y 160 and step 18 pixels, so the three rows sit at 160, 178 and 196
     * and the hotbar sits apart at 218.
     */
    public static final int INVENTORY_X_START = 31;
    public static final int INVENTORY_Y_START = 160;
    public static final int SLOT_SPACING = 18;
    public static final int HOTBAR_Y = 218;

    public static final int BONUS_NONE = 0;
    public static final int BONUS_SLOT_INDEX = 8;

    /**
     * Several of these values double as window-property ids in func_75142_b and func_75137_b, so
     * changing one moves that synced value to a different id on both sides.
     */
    public static final int SELECTED_SLOT_ID = 16;
    public static final int QUALITY_BONUS_ID = 17;
    public static final int QUALITY_BONUS_ALT_ID = 18;
    public static final int ENDURANCE_BONUS_ID = 19;
    public static final int ENDURANCE_BONUS_ALT_ID = 20;
    public static final int TREASURE_INDEX = 21;
    public static final int FIRST_BONUS_INDEX = 22;
    public static final int LAST_BONUS_INDEX = 23;
    public static final int STAT_COUNT = 6;
    public static final String[] STAT_NAMES = {"quality", "endurance", "efficiency", "speed", "yield",
            "treasures"};

    public static final int FIELD_BASE = 10;
    public static final int PRESET_SLOT_END = 29;
    public static final int PRESET_FIELD_ID = 30;
    public static final int CRAFT_SLOT_END = 31;
    public static final int ROW_FIELD_ID = 32;
    public static final int RESULT_SLOT_START = 33;
    public static final int RESULT_FIELD_ID = 34;

    public static final int OFFSET_FIELD_ID = 10;
    public static final int NO_FIELD_ID = 0;
    public static final int MAX_FIELD_ID = 10;

    private final MercenaryBankTileEntity bankTile;

    /**
     * Last values sent to listeners: slotCache holds stack sizes (ids 0-7), slotValues holds
     * enabled flags (ids 8-15).
     */
    private final int[] slotCache = new int[8];
    private final int[] slotValues = new int[8];

    /**
     * Last sent stat values, each scaled by ten (ids 23-28).
     */
    private final int[] bonusLevels = new int[6];
    /**
     * Integer.MIN_VALUE as the start value makes the first comparison in func_75142_b differ, so
     * every property is sent on the first sync.
     */
    private int selectionCache = 0x80000000;
    private int bonusCache = 0x80000000;

    private int efficiencyCache = 0x80000000;
    private int speedCache = 0x80000000;
    private int yieldCache = 0x80000000;
    private int qualityCache = 0x80000000;
    private int enduranceCache = 0x80000000;
    private int rawEndurance = 0x80000000;
    private int treasureCache = 0x80000000;
    private int boostCache = 0x80000000;

    /**
     * Client-side mirrors filled by func_75137_b; they stay at their defaults on the server.
     */
    private final int[] stackSizes = new int[8];

    private final boolean[] slotEnabled = new boolean[8];

    private final int[] statValues = new int[STAT_COUNT];

    /**
     * Starts at -1, so getSelectedItemName returns "" until the server sends a selection.
     */
    private int selectedSlot = -1;

    private int qualityBonus;
    private int enduranceBonus;
    private int efficiencyBonus;
    private int speedBonus;
    private int yieldSelection = -1;
    private int yieldBonus;
    private int pendingValue;
    private int enduranceValue;
    private int treasureBonus;

    /**
     * Bumped on the client only when the selection, quality or endurance ids arrive, so a screen
     * can compare it with a stored count to see that those values changed.
     */
    private int changeCounter;

    /**
     * Slots must be added in exactly this order, because each slot's number in the container must
     * match the index ranges the constants and click handlers assume.
     */
    public MercenaryBankContainer(EntityPlayer player, MercenaryBankTileEntity bankTile) {
        super(player);
        this.bankTile = bankTile;

        // StatSlot gets the container and a bank index 0-7 rather than an inventory.
        for (int i = FIRST_SLOT_INDEX; i < STAT_SLOT_END; i++) {
            this.func_75146_a(new StatSlot(this, i - FIRST_SLOT_INDEX, SLOT_X_POSITIONS[i], SLOT_Y_POSITIONS[i]));
        }
        // Input slot at container index 8, drawn at 1.5 scale, that accepts only stacks isBankItem
        // approves.
        this.func_75146_a(new EnlargementSlot(bankTile.getInputInventory(), 0, SLOT_X_POSITIONS[BANK_SLOT_INDEX], SLOT_Y_POSITIONS[BANK_SLOT_INDEX], ENLARGED_SLOT_SCALE) {
            @Override
            public boolean func_75214_a(@Nonnull ItemStack stack) {
                return MercenaryBankTileEntity.isBankItem(stack);
            }
        });

        // Twelve output slots (9-20) mapped to handler indices 0-11; func_75214_a returning false
        // blocks placing items, so players can only take from them.
        for (int i = HANDLER_SLOT_START; i < OUTPUT_SLOT_INDEX; i++) {
            this.func_75146_a(new SlotItemHandler(bankTile.getOutputInventory(), i - HANDLER_SLOT_START, SLOT_X_POSITIONS[i], SLOT_Y_POSITIONS[i]) {
                @Override
                public boolean func_75214_a(@Nonnull ItemStack stack) {
                    return false;
                }
            });
        }

        // Nine preset slots (21-29) mapped to output handler indices 0-8, each limited to one item
        // by func_75219_a.
        for (int i = OUTPUT_SLOT_INDEX; i < INVENTORY_SLOT_START; i++) {
            final int idx = i - OUTPUT_SLOT_INDEX;
            this.func_75146_a(new EnlargementSlot(bankTile.getOutputHandler(), idx, SLOT_X_POSITIONS[i], SLOT_Y_POSITIONS[i], ENLARGED_SLOT_SCALE) {
                @Override
                public int func_75219_a() {
                    return 1;
                }
            });
        }

        // Main inventory uses player slots 9-35: row 1, column 4 gives 4 + 9 + 9 = 22.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                this.func_75146_a(new Slot(player.field_71071_by, col + row * 9 + 9, INVENTORY_X_START + col * SLOT_SPACING, INVENTORY_Y_START + row * SLOT_SPACING));
            }
        }

        // Hotbar uses player slots 0-8 and is added last, so it fills container slots 57-65.
        for (int col = 0; col < 9; col++) {
            this.func_75146_a(new Slot(player.field_71071_by, col, INVENTORY_X_START + col * SLOT_SPACING, HOTBAR_Y));
        }
    }

    public MercenaryBankTileEntity getStatProvider() {
        return bankTile;
    }

    /**
     * With no world attached the tile counts as server side, so the getters query it directly.
     */
    private boolean isClientSide() {
        return bankTile.func_145831_w() != null && bankTile.func_145831_w().field_72995_K;
    }

    /**
     * Out-of-range indices give 0 instead of reaching the array or the handler.
     */
    public int getSlotStackSize(int preset) {
        if (preset < 0 || preset >= 8) return 0;
        if (isClientSide()) {
            return stackSizes[preset];
        }
        return bankTile.getBankHandler().getCount(preset);
    }

    public boolean isSlotEnabled(int index) {
        if (index < 0 || index >= 8) return false;
        if (isClientSide()) {
            return slotEnabled[index];
        }
        return bankTile.getBankHandler().isEnabled(index);
    }

    /**
     * Unlike the other slot getters this one does no range check and always asks the tile's bank
     * handler, on both sides.
     */
    public String getSlotItemName(int preset) {
        return bankTile.getBankHandler().getTemplate(preset);
    }

    /**
     * Server side this is the tile's running slot; -1 on the client means nothing synced yet.
     */
    public int getSelectedSlot() {
        return isClientSide() ? selectedSlot : bankTile.getRunningSlot();
    }

    public String getSelectedItemName() {
        int sel = getSelectedSlot();
        return sel >= 0 && sel < 8 ? getSlotItemName(sel) : "";
    }

    /**
     * Server side this returns the tile's progress, and getEnduranceBonus below returns its
     * maximum progress; both travel as two 16-bit halves.
     */
    public int getQualityBonus() {
        return isClientSide() ? qualityBonus : bankTile.getProgress();
    }

    public int getEnduranceBonus() {
        return isClientSide() ? enduranceBonus : bankTile.getMaxProgress();
    }

    public int getEfficiencyBonus() {
        return isClientSide() ? efficiencyBonus : bankTile.getActivePreset();
    }

    public int getSpeedBonus() {
        return isClientSide() ? speedBonus : bankTile.getBufferSize();
    }

    /**
     * The client stores tenths: a server value of 2.35 is sent as Math.round(23.5) = 24 and read
     * back here as 2.4.
     */
    public double getStatValue(int i) {
        if (i < 0 || i >= STAT_COUNT) return 0.0;
        if (isClientSide()) {
            return (double) statValues[i] / 10.0;
        }
        return bonusValueOf(bankTile.getActivePresetType(), i);
    }

    /**
     * On the client the six synced values are rebuilt into a new ModifierStats in the order used
     * by bonusValueOf.
     */
    public ModifierStats getModifierStats() {
        if (isClientSide()) {
            return new ModifierStats(getStatValue(0), getStatValue(1), getStatValue(2), getStatValue(3), getStatValue(4), getStatValue(5));
        }
        return bankTile.getActivePresetType();
    }

    /**
     * Reads the current stacks in preset slots 21-29 from the container's slot list and passes all
     * nine to ArmorItem.getSetBonus.
     */
    public int getArmorBonus() {
        List<ItemStack> preset = new ArrayList<>(9);
        for (int j = OUTPUT_SLOT_INDEX; j < INVENTORY_SLOT_START; j++) {
            preset.add(((Slot) this.field_75151_b.get(j)).func_75211_c());
        }
        return ArmorItem.getSetBonus(preset);
    }

    /**
     * Names with no tier in BossDurationTable are always accepted; otherwise the set bonus of the
     * nine preset slots must meet that tier.
     */
    public boolean canAcceptInput(int slotIdx) {
        String currentName = getSlotItemName(slotIdx);
        OptionalInt required = BossDurationTable.getTier(currentName);
        if (!required.isPresent()) return true;
        return ArmorSetBonus.meetsRequirement(getArmorBonus(), required.getAsInt());
    }

    public int getYieldSelection() {
        return isClientSide() ? yieldSelection : bankTile.getYieldSelection();
    }

    public String getYieldItemName() {
        int sel = getYieldSelection();
        return sel >= 0 && sel < 8 ? getSlotItemName(sel) : "";
    }

    public int getYieldBonus() {
        return isClientSide() ? yieldBonus : bankTile.getYieldBonus();
    }

    /**
     * Synced in tenths like the stat values, so the client divides by ten.
     */
    public double getPendingValue() {
        if (isClientSide()) {
            return (double) pendingValue / 10.0;
        }
        return bankTile.getPendingValue();
    }

    /**
     * Sent rounded to a whole number, so the client copy loses any fraction the server value had.
     */
    public double getEnduranceValue() {
        return isClientSide() ? enduranceValue : bankTile.getEnduranceValue();
    }

    public int getTreasureBonus() {
        return isClientSide() ? treasureBonus : bankTile.getSelectionDuration();
    }

    public int getChangeCounter() {
        return changeCounter;
    }

    /**
     * Maps stat index 0-5 to a ModifierStats field in the same order as STAT_NAMES; any other
     * index gives 0.0.
     */
    private static double bonusValueOf(ModifierStats presetType, int index) {
        switch (index) {
            case 0:
                return presetType.getBaseValue();

            case 1:
                return presetType.getResistance();

            case 2:
                return presetType.getOffset();

            case 3:
                return presetType.getBonus();

            case 4:
                return presetType.getSecondaryValue();

            case 5:
                return presetType.getMultiplier();

            default:
                return 0.0;
        }
    }

    @Override
    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickType, EntityPlayer player) {
        // Clicks on the eight virtual slots never reach vanilla slot handling, since those slots
        // hold no real stack.
        if (slotId >= 0 && slotId < STAT_SLOT_END) {
            handleClick(slotId - FIRST_SLOT_INDEX, clickType, player);
            // Resend the cursor stack so the client stays in sync
            if (!player.field_70170_p.field_72995_K && player instanceof EntityPlayerMP) {
                ((EntityPlayerMP) player).field_71135_a.func_147359_a(new SPacketSetSlot(-1, -1, player.field_71071_by.func_70445_o()));
            }
            return ItemStack.field_190927_a;
        }
        return super.func_184996_a(slotId, dragType, clickType, player);
    }

    /**
     * Only quick-move, throw and plain pickup do anything; drags, swaps and other click types on
     * virtual slots are ignored.
     */
    private void handleClick(int preset, ClickType type, EntityPlayer player) {
        if (type == ClickType.QUICK_MOVE) {
            quickMoveSlot(preset);
            return;
        }
        if (type == ClickType.THROW) {
            throwItem(preset, player);
            return;
        }
        if (type != ClickType.PICKUP) return;

        InventoryPlayer inv = player.field_71071_by;
        ItemStack held = inv.func_70445_o();

        // Putting an item in requires the held stack to belong to this exact bank index, the count
        // to be under 64 and the add to succeed; only then is one item removed from the cursor.
        if (!held.func_190926_b()) {
            if (bankTile.getBankHandler().indexOfStack(held) != preset) return;
            if (getSlotStackSize(preset) >= 64) return;
            if (!addToSlot(preset)) return;
            held.func_190918_g(1);
            inv.func_70437_b(held.func_190926_b() ? ItemStack.field_190927_a : held);
        } else {
            // With an empty cursor one unit is taken out and rebuilt from the slot's template name
            // with MapKeycard.createStack.
            String itemName = getSlotItemName(preset);
            if (itemName.isEmpty()) return;
            if (!removeFromSlot(preset)) return;
            ItemStack extracted = MapKeycard.createStack(itemName);
            inv.func_70437_b(extracted);
        }
    }

    /**
     * The unit is taken out first and added back if the player's inventory can't fully absorb it,
     * so a full inventory leaves the count as it was.
     */
    private void quickMoveSlot(int preset) {
        String itemName = getSlotItemName(preset);
        if (itemName.isEmpty()) return;
        if (!removeFromSlot(preset)) return;
        ItemStack extracted = MapKeycard.createStack(itemName);
        // Merges into container slots 30-65 from the end, so the hotbar is tried before the main
        // inventory.
        this.func_75135_a(extracted, INVENTORY_SLOT_START, CONTAINER_SLOT_END, true);
        if (!extracted.func_190926_b()) {
            addToSlot(preset);
        }
    }

    /**
     * Throwing works only with an empty cursor and only on the server, so the client never
     * predicts a dropped item.
     */
    private void throwItem(int preset, EntityPlayer player) {
        InventoryPlayer inv = player.field_71071_by;
        ItemStack held = inv.func_70445_o();
        if (!held.func_190926_b()) return;
        if (isClientSide()) return;
        String itemName = getSlotItemName(preset);
        if (itemName.isEmpty()) return;
        if (!removeFromSlot(preset)) return;
        ItemStack thrown = MapKeycard.createStack(itemName);
        // Drops the rebuilt stack from the player into the world.
        player.func_71019_a(thrown, false);
    }

    /**
     * The client only predicts the count, capped at 64; the server asks the handler to increment,
     * refreshes the tile's run and clears that slot's cache so the new count is resent.
     */
    private boolean addToSlot(int preset) {
        if (isClientSide()) {
            if (stackSizes[preset] >= 64) return false;
            stackSizes[preset]++;
            return true;
        }
        if (!bankTile.getBankHandler().incrementSlot(preset)) return false;
        bankTile.refreshRun();
        invalidateSlot(preset);
        return true;
    }

    /**
     * The server counts a removal as done only when extractStack returns a non-empty stack.
     */
    private boolean removeFromSlot(int preset) {
        if (isClientSide()) {
            if (stackSizes[preset] <= 0) return false;
            stackSizes[preset]--;
            return true;
        }
        ItemStack currentStack = bankTile.getBankHandler().extractStack(preset);
        if (currentStack.func_190926_b()) return false;
        bankTile.refreshRun();
        invalidateSlot(preset);
        return true;
    }

    /**
     * Setting the cache to the sentinel makes the next func_75142_b send this slot's size even if
     * it ends up equal to the old value.
     */
    private void invalidateSlot(int slot) {
        if (slot >= 0 && slot < 8) {
            slotCache[slot] = 0x80000000;
        }
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        // Always returns the empty stack, so vanilla's shift-click loop stops after one call; a
        // shift-click into the bank moves a single unit.
        Slot slot = this.func_75139_a(index);
        if (!slot.func_75216_d()) return ItemStack.field_190927_a;

        // Virtual bank slots give out one unit to the player's inventory.
        if (index >= FIRST_SLOT_INDEX && index < STAT_SLOT_END) {
            quickMoveSlot(index - FIRST_SLOT_INDEX);
            return ItemStack.field_190927_a;
        }

        ItemStack stack = slot.func_75211_c();

        // From the player's inventory a stack first goes to its bank index (one unit), then to the
        // input slot if it is a bank item, and otherwise to an empty preset slot that accepts it.
        if (index >= INVENTORY_SLOT_START) {
            if (bankTile.getBankHandler().containsStack(stack)) {
                int preset = bankTile.getBankHandler().indexOfStack(stack);
                if (getSlotStackSize(preset) >= 64) return ItemStack.field_190927_a;
                if (!addToSlot(preset)) return ItemStack.field_190927_a;
                stack.func_190918_g(1);
            } else if (MercenaryBankTileEntity.isBankItem(stack)) {
                if (!this.func_75135_a(stack, BANK_SLOT_INDEX, BANK_SLOT_INDEX + 1, false)) return ItemStack.field_190927_a;
            } else {
                int targetSlot = findSlotForStack(stack);
                if (targetSlot < 0) return ItemStack.field_190927_a;
                if (!this.func_75135_a(stack, targetSlot, targetSlot + 1, false)) return ItemStack.field_190927_a;
            }
        } else {
            // Stacks from slots 8-29 go back to the player's inventory, hotbar first.
            if (!this.func_75135_a(stack, INVENTORY_SLOT_START, CONTAINER_SLOT_END, true)) return ItemStack.field_190927_a;
        }

        // An emptied stack is replaced by the empty stack so the slot drops it; otherwise the slot
        // is marked changed.
        if (stack.func_190926_b()) {
            slot.func_75215_d(ItemStack.field_190927_a);
        } else {
            slot.func_75218_e();
        }
        return ItemStack.field_190927_a;
    }

    /**
     * Returns the first empty slot among 21-29 whose preset position accepts the stack, or -1 when
     * none is free or suitable.
     */
    private int findSlotForStack(ItemStack stack) {
        for (int i = OUTPUT_SLOT_INDEX; i < INVENTORY_SLOT_START; i++) {
            Slot s = this.func_75139_a(i);
            if (s.func_75216_d()) continue;
            if (MercenaryBankTileEntity.isPresetItem(i - OUTPUT_SLOT_INDEX, stack)) {
                return i;
            }
        }
        return -1;
    }

    /* Preset buttons send their index, the markers below the map slots send 10 + slot index. */
    @Override
    public boolean func_75140_a(EntityPlayer player, int id) {
        if (id >= 0 && id < MercenaryBankTileEntity.PRESET_COUNT) {
            bankTile.setActivePreset(id);
            return true;
        }
        // Ids 10-17 flip the enabled flag of bank index 0-7: id 13 toggles index 3.
        if (id >= 10 && id < 18) {
            TemplateSlots slots = bankTile.getBankHandler();
            slots.setEnabled(id - 10, !slots.isEnabled(id - 10));
            return true;
        }
        return false;
    }

    @Override
    public void func_75142_b() {
        super.func_75142_b();
        for (int i = 0; i < 8; i++) {
            slotCache[i] = sendIfChanged(i, slotCache[i], getSlotStackSize(i));
            slotValues[i] = sendIfChanged(8 + i, slotValues[i], isSlotEnabled(i) ? 1 : 0);
        }
        selectionCache = sendIfChanged(SELECTED_SLOT_ID, selectionCache, getSelectedSlot());
        qualityCache = sendHalvesIfChanged(QUALITY_BONUS_ID, QUALITY_BONUS_ALT_ID, qualityCache, getQualityBonus());
        enduranceCache = sendHalvesIfChanged(ENDURANCE_BONUS_ID, ENDURANCE_BONUS_ALT_ID, enduranceCache, getEnduranceBonus());
        efficiencyCache = sendIfChanged(TREASURE_INDEX, efficiencyCache, getEfficiencyBonus());
        speedCache = sendIfChanged(FIRST_BONUS_INDEX, speedCache, getSpeedBonus());
        for (int i = 0; i < STAT_COUNT; i++) {
            // Stats are sent as rounded tenths because properties carry only ints.
            bonusLevels[i] = sendIfChanged(23 + i, bonusLevels[i], (int) Math.round(getStatValue(i) * 10.0));
        }
        yieldCache = sendIfChanged(29, yieldCache, getYieldSelection());
        bonusCache = sendIfChanged(PRESET_FIELD_ID, bonusCache, getYieldBonus());
        boostCache = sendIfChanged(CRAFT_SLOT_END, boostCache, (int) Math.round(getPendingValue() * 10.0));
        rawEndurance = sendIfChanged(ROW_FIELD_ID, rawEndurance, (int) Math.round(getEnduranceValue()));
        // Server side the treasure value is the tile's selection duration, split like quality and
        // endurance.
        treasureCache = sendHalvesIfChanged(RESULT_SLOT_START, RESULT_FIELD_ID, treasureCache, getTreasureBonus());
    }

    /**
     * Returns the new value so the caller can store it as the next cache in one assignment.
     */
    private int sendIfChanged(int id, int cached, int value) {
        if (cached != value) {
            for (IContainerListener listener : this.field_75149_d) listener.func_71112_a(this, id, value);
        }
        return value;
    }

    /**
     * Splits an int into two 16-bit parts: 70000 sends 4464 under lowId and 1 under highId.
     */
    private int sendHalvesIfChanged(int lowId, int highId, int cached, int value) {
        if (cached != value) {
            for (IContainerListener listener : this.field_75149_d) {
                listener.func_71112_a(this, lowId, value & 0xFFFF);
                listener.func_71112_a(this, highId, value >>> 16);
            }
        }
        return value;
    }

    // Client-side update of values synced from the server
    @Override
    public void func_75137_b(int id, int data) {
        // Ids 0-7 are stack sizes, 8-15 enabled flags (any non-zero is true), and 23-28 stat
        // tenths; the rest go through the switch.
        if (id >= 0 && id < 8) {
            stackSizes[id - 0] = data;
        } else if (id >= 8 && id < 16) {
            slotEnabled[id - 8] = data != 0;
        } else if (id >= 23 && id < 29) {
            statValues[id - 23] = data;
        } else {
            switch (id) {
                case SELECTED_SLOT_ID:
                    selectedSlot = data;
                    changeCounter++;
                    break;
                case QUALITY_BONUS_ID:
                    // Each half arrives in its own update and LaneBits merges it into the stored
                    // value, so the full value is correct only after both ids have arrived.
                    qualityBonus = LaneBits.setLowHalf(qualityBonus, data);
                    changeCounter++;
                    break;
                case QUALITY_BONUS_ALT_ID:
                    qualityBonus = LaneBits.setHighHalf(qualityBonus, data);
                    changeCounter++;
                    break;
                case ENDURANCE_BONUS_ID:
                    enduranceBonus = LaneBits.setLowHalf(enduranceBonus, data);
                    changeCounter++;
                    break;
                case ENDURANCE_BONUS_ALT_ID:
                    enduranceBonus = LaneBits.setHighHalf(enduranceBonus, data);
                    changeCounter++;
                    break;
                // Efficiency, speed, yield and treasure updates do not bump changeCounter.
                case TREASURE_INDEX:
                    efficiencyBonus = data;
                    break;
                case FIRST_BONUS_INDEX:
                    speedBonus = data;
                    break;
                case 29:
                    yieldSelection = data;
                    break;
                case PRESET_FIELD_ID:
                    yieldBonus = data;
                    break;
                case CRAFT_SLOT_END:
                    pendingValue = data;
                    break;
                case ROW_FIELD_ID:
                    enduranceValue = data;
                    break;
                // Treasure halves go through the same LaneBits helpers as quality and endurance.
                case RESULT_SLOT_START:
                    treasureBonus = LaneBits.setLowHalf(treasureBonus, data);
                    break;
                case RESULT_FIELD_ID:
                    treasureBonus = LaneBits.setHighHalf(treasureBonus, data);
                    break;
            }
        }
    }
}
