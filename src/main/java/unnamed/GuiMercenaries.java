/*
 * Client-side container screen for the mercenary bank, with two modes switched by side tabs. Mode
 * 0 shows the map slots with their markers, a run progress bar and a status tooltip. GEAR_MODE
 * shows the gear slots, four preset buttons and a tooltip of modifier stats. Changing mode swaps
 * the background texture and moves inactive slots to Layout.HIDDEN_POS, so slot positions and
 * button visibility have to be refreshed whenever mode changes. The update method keeps local
 * progress counters in step with the container's change counter and cycles the bank tab icon,
 * while preset and marker clicks go to the server as numbered button events.
 */
package unnamed;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.OptionalInt;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.nikitavov.starngelib.api.gui.CustomGui;

@SideOnly(Side.CLIENT)
public class GuiMercenaries extends CustomGui<MercenaryBankContainer> {

    /**
     * Background for mode 0, also passed to the superclass as the base texture.
     */
    private static final ResourceLocation MAPS_TEXTURE =
            new ResourceLocation("borealisexpansion", "textures/gui/container/mercenaries_maps.png");
    /**
     * Background for GEAR_MODE and the sheet PresetButton draws its highlight frames from.
     */
    private static final ResourceLocation MERCS_TEXTURE =
            new ResourceLocation("borealisexpansion", "textures/gui/container/mercenaries_mercs.png");

    /**
     * Preset buttons take ids 0 to PRESET_COUNT-1; the click handler recognises them by that range
     * and sends the id itself to the server.
     */
    private static final int PRESET_BUTTON_BASE_ID = 0;
    /**
     * Mode value for the gear tab; 0 is the bank tab, and every mode check compares against one of
     * these two values.
     */
    private static final int GEAR_MODE = 1;

    private static final int BANK_BUTTON_ID = 100;
    private static final int GEAR_BUTTON_ID = 101;
    /**
     * Id of infoButton; no branch of the click handler matches it, so it only drives the hover
     * tooltip.
     */
    private static final int HIRE_BUTTON_ID = 200;

    private static final String INFO_KEY_PREFIX = "gui.borealisexpansion.mercenaries.info.";
    /**
     * Joined with the set name from ArmorSetBonus.findSetName to build the localized set label.
     */
    private static final String SET_KEY_PREFIX = "borealisexpansion.mercenary.set.";
    private static final String TAB_KEY_PREFIX = "gui.borealisexpansion.mercenaries.tab.";
    private static final String COIN_SLOT_KEY = "gui.borealisexpansion.mercenaries.coin_slot";
    private static final String GEAR_SLOT_KEY_PREFIX = "gui.borealisexpansion.mercenaries.gear_slot.";

    private static final int SINGLE_PIXEL = 1;

    /**
     * Number of update calls between steps of the bank tab icon to the next non-empty preset slot.
     */
    private static final int TICKS_PER_CYCLE = 20;

    private static final int SECONDS_PER_MINUTE = 60;

    /**
     * Same container the superclass holds, kept under its real type so calls need no cast.
     */
    private final MercenaryBankContainer container;

    /**
     * 0 for the bank tab, GEAR_MODE for the gear tab; change it only through setMode so slots and
     * buttons follow.
     */
    private int mode = 0;

    /**
     * Keycard stacks built by getPresetStack, paired by index with cachedKeys so a stack is
     * rebuilt only when that slot's item name changes.
     */
    private final ItemStack[] cachedStacks = new ItemStack[8];
    private final String[] cachedKeys = new String[8];

    /**
     * Map slot whose stack is shown on the bank tab icon, or -1 when every slot name is empty.
     */
    private int cachedPreset = -1;
    private int tickCounter;

    /**
     * Lazily built gear tab icon; once set, even to the empty stack, it is not looked up again.
     */
    private ItemStack cachedCoin;

    /**
     * Progress read from the container when its change counter last moved; ticksSinceChange counts
     * calls since then, and their sum drives the bar and the time left.
     */
    private int runStartProgress;
    private int ticksSinceChange;
    /**
     * Starts at Integer.MIN_VALUE so the first update sees a change and seeds runStartProgress.
     */
    private int lastMercenaryState = Integer.MIN_VALUE;

    private HoverButton bankTabButton;
    private HoverButton gearTabButton;

    private HoverButton infoButton;
    /**
     * Filled by the setup method; the null checks elsewhere guard against use before it runs.
     */
    private final PresetButton[] presetButtons = new PresetButton[Layout.PRESET_COUNT];

    /**
     * Labels for preset tooltips, indexed by preset button; four entries to match PRESET_COUNT.
     */
    private static final String[] PRESET_NUMERALS = {"I", "II", "III", "IV"};

    /**
     * Builds its own container from the player and tile, sets the panel size, then keeps the
     * superclass's container under its real type.
     */
    public GuiMercenaries(EntityPlayer player, MercenaryBankTileEntity tile) {
        super(MAPS_TEXTURE, new MercenaryBankContainer(player, tile));
        this.field_146999_f = Layout.PANEL_WIDTH;
        this.field_147000_g = Layout.PANEL_HEIGHT;
        this.container = (MercenaryBankContainer) this.field_147002_h;
    }

    /**
     * Rebuilds every button at positions relative to the panel offsets and registers it, then
     * applies the current mode so the new buttons' visibility matches it.
     */
    @Override
    public void func_73866_w_() {
        super.func_73866_w_();

        this.bankTabButton = new HoverButton(BANK_BUTTON_ID,
                this.field_147003_i + Layout.TAB_X, this.field_147009_r + Layout.TAB_Y_BANK,
                Layout.BUTTON_WIDTH, Layout.BUTTON_SIZE_BIG);
        this.gearTabButton = new HoverButton(GEAR_BUTTON_ID,
                this.field_147003_i + Layout.TAB_X, this.field_147009_r + Layout.TAB_Y_GEAR,
                Layout.BUTTON_WIDTH, Layout.BUTTON_SIZE_BIG);
        this.field_146292_n.add(bankTabButton);
        this.field_146292_n.add(gearTabButton);

        this.infoButton = new HoverButton(HIRE_BUTTON_ID,
                this.field_147003_i + Layout.INFO_X, this.field_147009_r + Layout.INFO_Y,
                Layout.INFO_WIDTH, Layout.HIRE_HEIGHT);
        this.field_146292_n.add(infoButton);

        // Preset buttons sit in a row PRESET_STEP apart: button 2 lands at PRESET_X + 42 = 159
        // past the left offset.
        for (int i = 0; i < presetButtons.length; i++) {
            PresetButton presetButton = new PresetButton(PRESET_BUTTON_BASE_ID + i,
                    this.field_147003_i + Layout.PRESET_X + i * Layout.PRESET_STEP,
                    this.field_147009_r + Layout.PRESET_Y, i);
            this.presetButtons[i] = presetButton;
            this.field_146292_n.add(presetButton);
        }

        refreshSlotPositions();
    }

    /**
     * Marks the preset button whose index equals getEfficiencyBonus as selected, advances the icon
     * cycle, then updates the run counters.
     */
    @Override
    public void func_73876_c() {
        super.func_73876_c();

        int selectedTab = container.getEfficiencyBonus();
        for (int i = 0; i < presetButtons.length; i++) {
            if (presetButtons[i] != null) {
                presetButtons[i].selected = (i == selectedTab);
            }
        }

        // On every TICKS_PER_CYCLE-th call, e.g. the 20th, the counter wraps to 0 and the bank
        // icon moves to the next named slot.
        if (++tickCounter >= TICKS_PER_CYCLE) {
            tickCounter = 0;
            cachedPreset = findNextPreset(cachedPreset);
        }

        updateRunState();
    }

    /**
     * Three cases: a new change counter reseeds progress from getQualityBonus and restarts
     * counting; no selected slot (-1) clears both counters; otherwise one more call is counted. A
     * reseed to 40 followed by 10 calls gives progress 50.
     */
    private void updateRunState() {
        int state = container.getChangeCounter();
        if (state != lastMercenaryState) {
            lastMercenaryState = state;
            runStartProgress = container.getQualityBonus();
            ticksSinceChange = 0;
            return;
        }
        if (container.getSelectedSlot() == -1) {
            runStartProgress = 0;
            ticksSinceChange = 0;
            return;
        }
        ticksSinceChange++;
    }

    /**
     * Tab buttons switch mode locally; preset ids are sent to the server with the container's
     * window id. Any other id, such as HIRE_BUTTON_ID, takes no branch.
     */
    @Override
    protected void func_146284_a(GuiButton button) {
        if (button.field_146127_k == BANK_BUTTON_ID) {
            setMode(0);
        } else if (button.field_146127_k == GEAR_BUTTON_ID) {
            setMode(GuiMercenaries.GEAR_MODE);
        } else if (button.field_146127_k >= 0 && button.field_146127_k < Layout.PRESET_COUNT) {
            this.field_146297_k.field_71442_b.func_78756_a(this.field_147002_h.field_75152_c,
                    button.field_146127_k);
        }
    }

    /**
     * Returns early on an unchanged mode so slots are not repositioned needlessly.
     */
    private void setMode(int mode) {
        if (this.mode == mode) {
            return;
        }
        this.mode = mode;
        refreshSlotPositions();
    }

    /**
     * Applies the current mode to the first 30 slots and to the gear-only buttons.
     */
    private void refreshSlotPositions() {
        // Slots from 21 on belong to the gear tab, the rest to the bank tab; hidden slots move off-screen.
        for (int i = 0; i < 30; i++) {
            // True when the slot's side matches the mode: in mode 0 slot 5 is shown and slot 25
            // hidden, in GEAR_MODE the reverse.
            boolean visible = (i >= 21) == (mode == GEAR_MODE);
            Slot slot = field_147002_h.func_75139_a(i);
            if (visible) {
                // Visible slots get their home position from the container's position tables,
                // indexed by slot number.
                slot.field_75223_e = MercenaryBankContainer.SLOT_X_POSITIONS[i];
                slot.field_75221_f = MercenaryBankContainer.SLOT_Y_POSITIONS[i];
            } else {
                // Draw and click code treats any x at or below HIDDEN_POS as hidden and skips the
                // slot.
                slot.field_75223_e = Layout.HIDDEN_POS;
                slot.field_75221_f = Layout.HIDDEN_POS;
            }
        }

        // The info and preset buttons appear only on the gear tab.
        if (infoButton != null) {
            infoButton.field_146125_m = (mode == GEAR_MODE);
        }
        for (PresetButton presetButton : presetButtons) {
            if (presetButton != null) {
                presetButton.field_146125_m = (mode == GEAR_MODE);
            }
        }
    }

    /**
     * Background call first, then the superclass draw, then func_191948_b so the slot tooltip
     * lands on top.
     */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        this.func_191948_b(mouseX, mouseY);
    }

    /**
     * Each of the 8 map slots has a marker MARGIN right and BUTTON_HEIGHT below it; a hit returns
     * before the superclass sees the click.
     */
    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        if (mode == 0
                && mouseButton == 0) {
            // A left click on the marker below a map slot is sent to the server as 10 + slot index.
            for (int index = 0; index < 8; index++) {
                // Map slots start at container slot 0, so slotIndex equals index.
                int slotIndex = index - 0;
                Slot slot = field_147002_h.func_75139_a(index);
                // Hit box is MARKER_WIDTH by MARKER_HEIGHT: for a slot at 8,20 it spans x 10 to 21
                // and y 40 to 45 past the panel offsets.
                int x = this.field_147003_i + slot.field_75223_e + Layout.MARGIN;
                int y = this.field_147009_r + slot.field_75221_f + Layout.BUTTON_HEIGHT;
                if (mouseX >= x && mouseX < x + Layout.MARKER_WIDTH
                        && mouseY >= y && mouseY < y + Layout.MARKER_HEIGHT) {
                    this.field_146297_k.field_71442_b.func_78756_a(this.field_147002_h.field_75152_c,
                            10 + slotIndex);
                    return;
                }
            }
        }
        super.func_73864_a(mouseX, mouseY, mouseButton);
    }

    private ResourceLocation getTexture() {
        return mode == GEAR_MODE ? MERCS_TEXTURE : MAPS_TEXTURE;
    }

    /**
     * Binds the mode's texture and resets the colour to opaque white so earlier tints do not carry
     * over.
     */
    private void bindCurrentTexture() {
        this.bindTexture(getTexture());
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Resets both z levels raised for item drawing to 0 and rebinds the mode texture, so later
     * panel draws use the right sheet.
     */
    private void resetGuiState() {
        GlStateManager.func_179140_f();
        GlStateManager.func_179141_d();
        this.field_146296_j.field_77023_b = 0.0F;
        this.field_73735_i = 0.0F;
        bindCurrentTexture();
    }

    /**
     * Draws the whole panel from the mode's sheet, then tabs; the marker, bar and highlight steps
     * each return at once in GEAR_MODE.
     */
    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        bindCurrentTexture();
        this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);

        drawTabIcons();
        drawPresetMarkers();
        drawProgressBar(partialTicks);
        drawSelectionHighlight();
    }

    /**
     * Copies each tab from the same coordinates on the sheet as on the panel, so the tab at TAB_X
     * 221 samples columns 221 to 240.
     */
    private void drawTabIcons() {
        bindCurrentTexture();

        this.func_73729_b(this.field_147003_i + Layout.TAB_X, this.field_147009_r + Layout.TAB_Y_BANK,
                Layout.TAB_X, Layout.TAB_Y_BANK, Layout.BUTTON_WIDTH, Layout.BUTTON_SIZE_BIG);
        this.func_73729_b(this.field_147003_i + Layout.TAB_X, this.field_147009_r + Layout.TAB_Y_GEAR,
                Layout.TAB_X, Layout.TAB_Y_GEAR, Layout.BUTTON_WIDTH, Layout.BUTTON_SIZE_BIG);
    }

    /**
     * Called from the foreground method, whose positions are panel-relative, so no offsets are
     * added.
     */
    private void drawTabStacks() {

        drawStackIcon(getBankIcon(), Layout.TAB_Y_BANK);

        drawStackIcon(getGearIcon(), Layout.TAB_Y_GEAR);
    }

    /**
     * Empty stacks are skipped; otherwise the z level is raised to 100 with depth testing so the
     * item sits over the tab, then state is restored through resetGuiState.
     */
    private void drawStackIcon(ItemStack stack, int y) {
        if (stack.func_190926_b()) {
            return;
        }
        int iconX = Layout.TAB_X + Layout.TAB_ICON_OFFSET_X;
        int iconY = y + Layout.TAB_ICON_OFFSET_Y;

        this.field_73735_i = 100.0F;
        this.field_146296_j.field_77023_b = 100.0F;
        GlStateManager.func_179126_j();
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        RenderHelper.func_74520_c();
        this.field_146296_j.func_184391_a(this.field_146297_k.field_71439_g, stack, iconX, iconY);
        RenderHelper.func_74518_a();

        resetGuiState();
    }

    /**
     * Searches again when the cached slot is unset or its name has become empty, so the icon never
     * shows a cleared slot; with no named slot it returns the empty stack.
     */
    private ItemStack getBankIcon() {
        if (cachedPreset < 0 || container.getSlotItemName(cachedPreset).isEmpty()) {
            cachedPreset = findNextPreset(cachedPreset);
        }
        if (cachedPreset < 0) {
            return ItemStack.field_190927_a;
        }
        return getPresetStack(cachedPreset);
    }

    /**
     * Looks up the chestplate item once and builds a count-1 stack with damage value 1; a missing
     * entry caches the empty stack.
     */
    private ItemStack getGearIcon() {
        if (cachedCoin == null) {
            net.minecraft.item.Item chestplate = ModContent.handlersByType.get(MercenaryEquipment.EquipmentType.CHESTPLATE);
            cachedCoin = chestplate == null ? ItemStack.field_190927_a : new ItemStack(chestplate, 1, 1);
        }
        return cachedCoin;
    }

    /**
     * Scans all 8 slots starting just after start and wrapping, ending at start itself; floorMod
     * makes -1 scan 0 through 7. With names only in slots 2 and 5, start 5 returns 2 and start 2
     * returns 5.
     */
    private int findNextPreset(int start) {
        for (int i = 1; i <= 8; i++) {
            int index = Math.floorMod(start + i, 8);
            if (!container.getSlotItemName(index).isEmpty()) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Outlines the running map slot with a one-pixel frame in HIGHLIGHT_COLOR; only bank mode and
     * indexes 0 to 7 qualify.
     */
    private void drawSelectionHighlight() {
        if (mode != 0) {
            return;
        }
        int runningSlot = container.getSelectedSlot();
        if (runningSlot < 0 || runningSlot >= 8) {
            return;
        }
        Slot slot = field_147002_h.func_75139_a(0 + runningSlot);
        if (slot.field_75223_e <= Layout.HIDDEN_POS) {
            return;
        }

        // The frame starts one pixel up and left of the slot and spans SLOT_STEP: a slot at 8,20
        // gets a frame over x 7 to 24 and y 19 to 36.
        int x = field_147003_i + slot.field_75223_e - 1;
        int y = field_147009_r + slot.field_75221_f - 1;
        int x2 = x + Layout.SLOT_STEP;
        int y2 = y + Layout.SLOT_STEP;

        int color = Layout.HIGHLIGHT_COLOR;
        // Top and bottom strips take the full width; the side strips fill only between them, so
        // corners are drawn once.
        func_73734_a(x, y, x2, y + 1, color);
        func_73734_a(x, y2 - 1, x2, y2, color);
        func_73734_a(x, y + 1, x + 1, y2 - 1, color);
        func_73734_a(x2 - 1, y + 1, x2, y2 - 1, color);

        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Screen-space bounds of both tabs, matching the buttons built in the setup method; they reach
     * past the panel's right edge.
     */
    public List<Rectangle> getTabBounds() {
        return Arrays.asList(
                new Rectangle(this.field_147003_i + Layout.TAB_X, this.field_147009_r + Layout.TAB_Y_BANK,
                        Layout.BUTTON_WIDTH, Layout.BUTTON_SIZE_BIG),
                new Rectangle(this.field_147003_i + Layout.TAB_X, this.field_147009_r + Layout.TAB_Y_GEAR,
                        Layout.BUTTON_WIDTH, Layout.BUTTON_SIZE_BIG));
    }

    /**
     * Draws the marker image under each enabled, visible map slot, at the spot the click handler
     * tests.
     */
    private void drawPresetMarkers() {
        if (mode != 0) {
            return;
        }
        bindCurrentTexture();

        for (int i = 0; i < 8; i++) {
            if (!container.isSlotEnabled(i - 0)) {
                continue;
            }
            Slot slot = field_147002_h.func_75139_a(i);
            if (slot.field_75223_e <= Layout.HIDDEN_POS) {
                continue;
            }
            int markerX = this.field_147003_i + slot.field_75223_e + Layout.MARGIN;
            int markerY = this.field_147009_r + slot.field_75221_f + Layout.BUTTON_HEIGHT;
            this.func_73729_b(markerX, markerY, Layout.MARKER_TEX_U,
                    Layout.MARKER_TEX_V, Layout.MARKER_WIDTH,
                    Layout.MARKER_HEIGHT);
        }
    }

    /**
     * Bank mode only, and skipped with no maximum or no selected slot. partialTicks is added for
     * smooth motion and progress is capped at the maximum; 106 pixels is full. Max 200, start 40,
     * 10 calls and partialTicks 0.5 give 50.5 and a width of about 26.8 pixels.
     */
    private void drawProgressBar(float partialTicks) {
        if (mode != 0) {
            return;
        }

        int maxProgress = container.getEnduranceBonus();
        if (maxProgress <= 0) {
            return;
        }
        if (container.getSelectedSlot() == -1) {
            return;
        }

        float progress = Math.min(runStartProgress + ticksSinceChange + partialTicks, maxProgress);
        if (progress <= 0.0F) {
            return;
        }

        float width = 106.0F * progress / maxProgress;
        if (width <= 0) {
            return;
        }

        bindCurrentTexture();
        drawTexturedRect(field_147003_i + Layout.BAR_X,
                field_147009_r + Layout.PROGRESS_Y,
                Layout.BAR_TEX_U,
                Layout.BAR_TEX_V, width,
                Layout.BAR_HEIGHT);
    }

    /**
     * Textured quad with a float width so the bar can grow by fractions of a pixel; texture
     * coordinates are divided by 256, and u + width widens the sampled region along with the quad.
     */
    private void drawTexturedRect(float x, float y, int u, int v, float width, int height) {
        float scale = 1.0F / 256.0F;
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        buffer.func_181668_a(7, DefaultVertexFormats.field_181707_g);
        buffer.func_181662_b(x, y + height, this.field_73735_i)
                .func_187315_a(u * scale, (v + height) * scale).func_181675_d();
        buffer.func_181662_b(x + width, y + height, this.field_73735_i)
                .func_187315_a((u + width) * scale, (v + height) * scale).func_181675_d();
        buffer.func_181662_b(x + width, y, this.field_73735_i)
                .func_187315_a((u + width) * scale, v * scale).func_181675_d();
        buffer.func_181662_b(x, y, this.field_73735_i)
                .func_187315_a(u * scale, v * scale).func_181675_d();
        tessellator.func_78381_a();
    }

    /**
     * Foreground pass: tab icons, then the current mode's tooltips, then the tab tooltip, which is
     * checked in both modes.
     */
    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        super.func_146979_b(mouseX, mouseY);

        drawTabStacks();

        if (mode == 0) {
            drawStatusTooltip(mouseX, mouseY);
        } else {
            drawInfoTooltip(mouseX, mouseY);
            drawPresetTooltip(mouseX, mouseY);
        }
        drawTabTooltip(mouseX, mouseY);
    }

    /**
     * Mouse coordinates are made panel-relative because this runs in the foreground pass.
     */
    private void drawTabTooltip(int mouseX, int mouseY) {
        String key;
        if (bankTabButton != null && bankTabButton.func_146115_a()) {
            key = TAB_KEY_PREFIX + "bank";
        } else if (gearTabButton != null && gearTabButton.func_146115_a()) {
            key = TAB_KEY_PREFIX + "gear";
        } else {
            return;
        }
        List<String> tooltip = new ArrayList<>();
        tooltip.add(I18n.func_135052_a(key));
        this.func_146283_a(tooltip, mouseX - this.field_147003_i, mouseY - this.field_147009_r);
    }

    /**
     * Adds the custom hint for field_147006_u after the superclass draw, only when the player's
     * inventory stack check is empty and that slot is set and fails its func_75216_d test.
     */
    @Override
    protected void func_191948_b(int mouseX, int mouseY) {
        super.func_191948_b(mouseX, mouseY);

        if (!this.field_146297_k.field_71439_g.field_71071_by.func_70445_o().func_190926_b()) {
            return;
        }
        if (this.field_147006_u == null || this.field_147006_u.func_75216_d()) {
            return;
        }

        List<String> tooltip = getSlotTooltip(this.field_147006_u);
        if (!tooltip.isEmpty()) {
            this.func_146283_a(tooltip, mouseX, mouseY);
        }
    }

    /**
     * Lines by slot kind: slot 8 gets the coin label and hint, a StatSlot its localized map name
     * when one is set, and slots 21 to 29 a label from their equipment type. Other slots give an
     * empty list, which the caller skips.
     */
    private List<String> getSlotTooltip(Slot slot) {
        List<String> tooltip = new ArrayList<>();
        int slotNumber = slot.field_75222_d;
        if (slotNumber == 8) {
            tooltip.add(I18n.func_135052_a(COIN_SLOT_KEY));
            tooltip.add(I18n.func_135052_a(COIN_SLOT_KEY + ".hint"));
        } else if (slot instanceof StatSlot) {
            String itemName = container.getSlotItemName(((StatSlot) slot).getSlotIndex());
            if (!itemName.isEmpty()) {
                tooltip.add(localizeMapName(itemName));
            }
        } else if (slotNumber >= 21
                && slotNumber < 30) {
            // The tile numbers gear slots from 0, so slot 23 asks for type 2.
            MercenaryEquipment.EquipmentType type =
                    MercenaryBankTileEntity.getSlotType(slotNumber - 21);
            if (type == null) {
                return tooltip;
            }
            // Locale.ROOT keeps the key identical under any default locale, e.g. CHESTPLATE gives
            // the suffix chestplate.
            String key = GEAR_SLOT_KEY_PREFIX + type.name().toLowerCase(Locale.ROOT);
            tooltip.add(I18n.func_135052_a(key));
            String hint = key + ".hint";
            // The hint line is added only when a translation exists for it.
            if (I18n.func_188566_a(hint)) {
                tooltip.add(I18n.func_135052_a(hint));
            }
        }
        return tooltip;
    }

    /**
     * Shows the tooltip for the first visible, hovered preset button and stops; its index picks
     * the numeral.
     */
    private void drawPresetTooltip(int mouseX, int mouseY) {

        for (int i = 0; i < presetButtons.length; i++) {
            PresetButton button = presetButtons[i];
            if (button == null || !button.field_146125_m || !button.func_146115_a()) {
                continue;
            }
            List<String> tooltip = new ArrayList<>();
            tooltip.add(I18n.func_135052_a("gui.borealisexpansion.mercenaries.preset", PRESET_NUMERALS[i]));
            this.func_146283_a(tooltip, mouseX - this.field_147003_i, mouseY - this.field_147009_r);
            return;
        }
    }

    /**
     * Only while the mouse is over the BAR_WIDTH by BAR_HEIGHT bar area. Idle adds a possible set
     * requirement; running adds the map name and, with a known maximum, the time left from the
     * bar's counters without partialTicks.
     */
    private void drawStatusTooltip(int mouseX, int mouseY) {
        int x = this.field_147003_i + Layout.BAR_X;
        int y = this.field_147009_r + Layout.PROGRESS_Y;
        if (mouseX < x || mouseX >= x + Layout.BAR_WIDTH
                || mouseY < y || mouseY >= y + Layout.BAR_HEIGHT) {
            return;
        }

        List<String> tooltip = new ArrayList<>();
        String name = container.getSelectedItemName();
        if (name.isEmpty()) {
            tooltip.add(I18n.func_135052_a("gui.borealisexpansion.mercenaries.idle"));
            addNeedsSetLine(tooltip);
        } else {
            tooltip.add(I18n.func_135052_a("gui.borealisexpansion.mercenaries.running", localizeMapName(name)));
            int maxProgress = container.getEnduranceBonus();
            if (maxProgress > 0) {
                // Max 1200, start 100 and 20 calls leave 1080 ticks, shown as 0:54.
                int left = Math.max(0, maxProgress - (runStartProgress + ticksSinceChange));
                tooltip.add(I18n.func_135052_a("gui.borealisexpansion.mercenaries.time_left", formatClock(left)));
            }
        }
        // A positive getSpeedBonus adds the buffer lines with its count.
        int buffered = container.getSpeedBonus();
        if (buffered > 0) {
            tooltip.add(I18n.func_135052_a("gui.borealisexpansion.mercenaries.buffer_full"));
            tooltip.add(I18n.func_135052_a("gui.borealisexpansion.mercenaries.buffer", buffered));
        }
        this.func_146283_a(tooltip, mouseX - this.field_147003_i, mouseY - this.field_147009_r);
    }

    /**
     * Walks slots 7 down to 0, skipping empty ones and those that can take input; the first slot
     * whose name has a tier with a known set adds one line and stops the walk.
     */
    private void addNeedsSetLine(List<String> lines) {
        for (int index = 7; index >= 0; index--) {
            if (container.getSlotStackSize(index) <= 0 || container.canAcceptInput(index)) {
                continue;
            }
            String itemName = container.getSlotItemName(index);
            OptionalInt tier = BossDurationTable.getTier(itemName);
            if (!tier.isPresent()) {
                continue;
            }
            Optional<String> suffix = ArmorSetBonus.findSetName(tier.getAsInt());
            if (suffix.isPresent()) {
                lines.add(I18n.func_135052_a("gui.borealisexpansion.mercenaries.needs_set",
                        localizeMapName(itemName), I18n.func_135052_a(SET_KEY_PREFIX + suffix.get())));
                return;
            }
        }
    }

    /**
     * Gear-tab tooltip over infoButton: cost, duration, failure chance and loot figures, mostly
     * the adjusted value from ModifierStats first and the base after.
     */
    private void drawInfoTooltip(int mouseX, int mouseY) {
        if (infoButton == null || !infoButton.field_146125_m || !infoButton.func_146115_a()) {
            return;
        }
        ModifierStats stats = container.getModifierStats();
        List<String> tooltip = new ArrayList<>();

        String loaded = container.getYieldItemName();
        // An empty loaded name shows the defaults line instead of a specific map.
        tooltip.add(loaded.isEmpty()
                ? I18n.func_135052_a(INFO_KEY_PREFIX + "defaults")
                : I18n.func_135052_a(INFO_KEY_PREFIX + "for", localizeMapName(loaded)));

        int coins = container.getYieldBonus();
        tooltip.add(I18n.func_135052_a(INFO_KEY_PREFIX + "cost", stats.applyOffset(coins), coins));

        int duration = container.getTreasureBonus();
        String mapName = localizeMapName(loaded);
        // A duration of zero or less gets a not-available line instead of formatted times.
        if (duration <= 0) {
            tooltip.add(I18n.func_135052_a(INFO_KEY_PREFIX + "duration_na", mapName));
        } else {
            tooltip.add(I18n.func_135052_a(INFO_KEY_PREFIX + "duration",
                    formatDuration(stats.applyBonus(duration)), formatDuration(duration), mapName));
        }

        // The base failure value is a percent, turned into a fraction for applyResistance and
        // back: base 20 is passed as 0.2, and a result of 0.15 shows as 15%.
        double failureBasePercent = container.getPendingValue();
        tooltip.add(I18n.func_135052_a(INFO_KEY_PREFIX + "failure",
                formatPercent(stats.applyResistance(failureBasePercent / 100.0) * 100.0),
                formatPercent(failureBasePercent),
                formatPercent(stats.getResistance())));

        // The loot bonus is added straight to the base percent.
        double lootBasePercent = container.getEnduranceValue();
        tooltip.add(I18n.func_135052_a(INFO_KEY_PREFIX + "map_loot",
                formatPercent(lootBasePercent + stats.getSecondaryValue()),
                formatPercent(lootBasePercent),
                formatPercent(stats.getSecondaryValue())));
        // Extra loot shows the multiplier applied to 1.0 with two decimals, beside its percent.
        tooltip.add(I18n.func_135052_a(INFO_KEY_PREFIX + "extra_loot",
                formatDecimal(stats.applyMultiplier(1.0)), formatPercent(stats.getMultiplier())));

        tooltip.add(I18n.func_135052_a(INFO_KEY_PREFIX + "doubling", formatPercent(stats.getBaseValue())));

        this.func_146283_a(tooltip, mouseX - this.field_147003_i, mouseY - this.field_147009_r);
    }

    /**
     * Uses the map's translation when one exists and otherwise the raw item name.
     */
    private static String localizeMapName(String itemName) {
        String key = "borealisexpansion.maps." + itemName;
        return I18n.func_188566_a(key) ? I18n.func_135052_a(key) : itemName;
    }

    private static String formatPercent(double value) {
        return NumberFormatter.format(value) + "%";
    }

    private static String formatDecimal(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    /**
     * Whole minutes print through the minutes key; anything else falls back to m:ss. 2400 ticks is
     * 120 s, shown as 2 minutes; 2500 ticks is 125 s, shown as 2:05.
     */
    private static String formatDuration(int ticks) {
        int seconds = Math.max(0, ticks) / 20;
        int minutes = seconds / 60;
        if (seconds % 60 == 0 && minutes > 0) {
            return I18n.func_135052_a(INFO_KEY_PREFIX + "minutes", minutes);
        }
        return formatClock(ticks);
    }

    /**
     * Negative ticks count as zero, 20 ticks make a second, and seconds are zero-padded: 1250
     * ticks is 62 s, giving 1:02.
     */
    private static String formatClock(int ticks) {
        int seconds = Math.max(0, ticks) / 20;
        return seconds / 60 + ":" + String.format(Locale.ROOT, "%02d", seconds % 60);
    }

    /**
     * After the normal slot draw, a visible StatSlot shows its container count as centred text, or
     * with a count of zero a dimmed icon of its preset map.
     */
    @Override
    public void func_146977_a(Slot slot) {
        super.func_146977_a(slot);
        if (!(slot instanceof StatSlot)) {
            return;
        }
        if (slot.field_75223_e <= Layout.HIDDEN_POS) {
            return;
        }
        int slotIndex = ((StatSlot) slot).getSlotIndex();
        int count = container.getSlotStackSize(slotIndex);
        if (count > 0) {
            NexusGui.drawCenteredText(this.field_146289_q, slot.field_75223_e, slot.field_75221_f,
                    String.valueOf(count));
            resetGuiState();
            return;
        }

        ItemStack presetStack = getPresetStack(slotIndex);
        if (!presetStack.func_190926_b()) {
            drawDimmedStack(presetStack, slot.field_75223_e, slot.field_75221_f);
        }
    }

    /**
     * Out-of-range indexes and unnamed slots give the empty stack; otherwise the cached keycard is
     * reused while the slot's name is unchanged, so callers share that instance.
     */
    private ItemStack getPresetStack(int index) {
        if (index < 0 || index >= cachedStacks.length) {
            return ItemStack.field_190927_a;
        }
        String itemName = container.getSlotItemName(index);
        if (itemName.isEmpty()) {
            return ItemStack.field_190927_a;
        }

        if (cachedStacks[index] == null || !itemName.equals(cachedKeys[index])) {
            cachedStacks[index] = MapKeycard.createStack(itemName);
            cachedKeys[index] = itemName;
        }
        return cachedStacks[index];
    }

    /**
     * Renders the item at z 50, then covers its ICON_SIZE square with a translucent grey quad,
     * switching the depth test for the quad and disabling texturing for the flat colour, both
     * restored before resetGuiState.
     */
    private void drawDimmedStack(ItemStack stack, int x, int y) {
        this.field_73735_i = 50.0F;
        this.field_146296_j.field_77023_b = 50.0F;

        this.field_146296_j.func_184391_a(this.field_146297_k.field_71439_g, stack, x, y);

        // Grey translucent quad over the item, drawn only where the item is in front.
        GlStateManager.func_179143_c(516);
        GlStateManager.func_179147_l();
        GlStateManager.func_179112_b(770, 771);
        GlStateManager.func_179090_x();
        GlStateManager.func_179131_c(0.3F, 0.3F, 0.3F, 0.5F);

        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        buffer.func_181668_a(7, DefaultVertexFormats.field_181705_e);
        buffer.func_181662_b(x, y + Layout.ICON_SIZE, 50.0).func_181675_d();
        buffer.func_181662_b(x + Layout.ICON_SIZE, y + Layout.ICON_SIZE, 50.0).func_181675_d();
        buffer.func_181662_b(x + Layout.ICON_SIZE, y, 50.0).func_181675_d();
        buffer.func_181662_b(x, y, 50.0).func_181675_d();
        tessellator.func_78381_a();

        GlStateManager.func_179098_w();
        GlStateManager.func_179143_c(515);

        resetGuiState();
    }

    /**
     * Pixel positions, sizes and texture coordinates relative to the panel and its sheets.
     */
    static final class Layout {

        static final int PANEL_WIDTH = 222;

        static final int PANEL_HEIGHT = 242;

        static final int OUTLINE_WIDTH = 1;

        static final int ICON_SIZE = 16;

        static final int SLOT_STEP = 18;

        static final int PRESET_COUNT = 4;

        static final int TAB_SPACING = 24;

        static final int SLOT_SIZE = 32;

        static final int BAR_X = 19;

        static final int PROGRESS_Y = 111;

        /**
         * Same 106-pixel full width the bar drawing uses.
         */
        static final int BAR_WIDTH = 106;

        static final int BAR_HEIGHT = 5;

        static final int BAR_TEX_U = 0;

        static final int BAR_TEX_V = 251;

        static final int MARGIN = 2;

        static final int BUTTON_HEIGHT = 20;

        static final int MARKER_WIDTH = 12;

        static final int MARKER_HEIGHT = 6;

        /**
         * The marker image starts at column 244, row 0 of the maps sheet.
         */
        static final int MARKER_TEX_U = 244;

        static final int MARKER_TEX_V = 0;

        /**
         * Tabs start one pixel inside the 222-wide panel, so they extend past its right edge.
         */
        static final int TAB_X = 221;

        static final int TAB_Y_BANK = 58;

        static final int TAB_Y_GEAR = 79;

        static final int BUTTON_WIDTH = 20;

        static final int BUTTON_SIZE_BIG = 20;

        static final int TAB_ICON_OFFSET_X = 2;

        static final int TAB_ICON_OFFSET_Y = 2;

        static final int ICON_CYCLE_TICKS = 20;

        static final int BANK_ID = 100;

        static final int INFO_X = 135;

        static final int INFO_Y = 66;

        static final int INFO_WIDTH = 42;

        static final int HIRE_HEIGHT = 13;

        static final int PRESET_X = 117;

        static final int PRESET_Y = 115;

        static final int PRESET_WIDTH = 19;

        static final int PRESET_HEIGHT = 13;

        static final int PRESET_STEP = 21;

        /**
         * Column of the preset frames in the gear sheet; frame n starts at row TEX_ORIGIN + n *
         * PRESET_HEIGHT.
         */
        static final int ICON_TEX_U = 237;

        static final int TEX_ORIGIN = 0;

        static final int HIGHLIGHT_COLOR = -1255424;

        /**
         * Any slot x at or below this counts as hidden.
         */
        static final int HIDDEN_POS = -9999;

        static final float HALF = 0.5F;

        private Layout() {
        }
    }

    /**
     * Button with no visuals of its own: when visible it updates its hover flag from its bounds
     * and calls renderExtra, which subclasses override.
     */
    private static class HoverButton extends GuiButton {

        HoverButton(int id, int x, int y, int width, int height) {
            super(id, x, y, width, height, "");
        }

        @Override
        public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
            if (!this.field_146125_m) {
                return;
            }
            // Bounds are half-open, so a 20-wide button at x 100 covers 100 to 119.
            this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i
                    && mouseX < this.field_146128_h + this.field_146120_f
                    && mouseY < this.field_146129_i + this.field_146121_g;
            renderExtra(mc, partialTicks);
        }

        void renderExtra(Minecraft mc, float partialTicks) {
        }
    }

    /**
     * Preset button that paints its frame from the gear sheet only while hovered or marked
     * selected by the update method.
     */
    private static class PresetButton extends HoverButton {

        boolean selected;
        private final int presetIndex;

        PresetButton(int id, int x, int y, int presetIndex) {
            super(id, x, y, Layout.PRESET_WIDTH, Layout.PRESET_HEIGHT);
            this.presetIndex = presetIndex;
        }

        @Override
        void renderExtra(Minecraft mc, float partialTicks) {
            if (!this.field_146123_n && !this.selected) {
                return;
            }
            mc.func_110434_K().func_110577_a(GuiMercenaries.MERCS_TEXTURE);
            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
            // Preset 2 takes the frame at row 0 + 2 * 13 = 26, sized like the button at 19 by 13.
            this.func_73729_b(this.field_146128_h, this.field_146129_i, Layout.ICON_TEX_U,
                    Layout.TEX_ORIGIN + this.presetIndex * Layout.PRESET_HEIGHT,
                    this.field_146120_f, this.field_146121_g);
        }
    }
}
