/*
 * Client screen for editing a holographic text tile: it copies the tile's text and font size, lets
 * keys edit a multi-line string at a line-based cursor, and offers a slider that snaps the font
 * size to whole values. insertText, getCursorIndex, the drawing code and wrappedLines all measure
 * with the same width 153, so their line splits agree. The edited text and size go to the server
 * in one StringMessage from func_146281_b.
 */
package unnamed;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatAllowedCharacters;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;

import org.jetbrains.annotations.NotNull;
import org.lwjgl.input.Keyboard;

import ru.nikitavov.starngelib.api.gui.CustomGui;

public class HolographicTextGui extends CustomGui<HolographicTextContainer> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("borealisexpansion", "textures/gui/container/holographic_text.png");
    private String text;
    private int fontSize;
    private int ticks;
    /**
     * Index into wrappedLines of the line holding the cursor; -1 means the cursor sits at the end
     * of the text on the last line.
     */
    private int selectedLine = -1;

    /**
     * Slider position in 0..1, always derived from fontSize so the thumb matches the shown size.
     */
    private float scroll;

    public HolographicTextGui(EntityPlayer player, HolographicTextTile n){
        super(TEXTURE, new HolographicTextContainer(player, n));
        field_146999_f = 214;
        field_147000_g = 221;

        text = n.getTextComponent().getText();
        fontSize = n.getTextComponent().getFontSize();
    }

    private void setScroll(float f) {
        // Maps 0..1 to sizes 3..27 and recomputes scroll from the truncated size, so the thumb
        // snaps; e.g. f = 0.51 gives 15.24, so fontSize 15 and scroll 0.5.
        fontSize = (int) (24 * f + 3);
        scroll = (fontSize-3) / 24.f;
    }

    @Override
    public void func_73866_w_() {
        // Cleared before super so a repeated init does not keep stale entries.
        field_146292_n.clear();
        super.func_73866_w_();

        Keyboard.enableRepeatEvents(true);

        this.func_189646_b(new GuiButton(0, field_147003_i + 39, field_147009_r + 176, 136, 22,
                I18n.func_135052_a("gui.done")) {

            public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks)
            {
                FontRenderer fontrenderer = mc.field_71466_p;
                mc.func_110434_K().func_110577_a(TEXTURE);
                GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
                // Hovered when the mouse lies inside the button rectangle; only then is the
                // highlight texture at (0, 234) drawn.
                this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;

                if (this.field_146123_n)
                {
                    GlStateManager.func_179147_l();
                    GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
                    GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
                    func_152125_a(this.field_146128_h, this.field_146129_i, 0.0F, 234.0F, 136, 22, this.field_146120_f, this.field_146121_g, 256.0F, 256.0F);
                }

                this.func_146119_b(mc, mouseX, mouseY);
                int j = 14737632;

                // A nonzero packedFGColour wins; otherwise the label color depends on the
                // disabled, then hovered, state.
                if (packedFGColour != 0)
                {
                    j = packedFGColour;
                }
                else if (!this.field_146124_l)
                {
                    j = 10526880;
                }
                else if (this.field_146123_n)
                {
                    j = 16777120;
                }

                this.func_73732_a(fontrenderer, this.field_146126_j, this.field_146128_h + this.field_146120_f / 2, this.field_146129_i + (this.field_146121_g - 8) / 2, j);
            }
        });

        // Set before the slider is built so its thumb starts at the size loaded from the tile.
        scroll = (fontSize-3) / 24.f;

        this.func_189646_b(new GuiButton(1, field_147003_i + 27, field_147009_r + 152, 160, 20,
                I18n.func_135052_a("gui.done")) {
            // True from a click on the slider until release; while set, every draw call moves the
            // size with the mouse.
            public boolean dragging;

            @Override
            protected void func_146119_b(Minecraft mcIn, int mouseX, int mouseY) {
                if (!this.field_146125_m) {
                    return;
                }

                if (dragging) {
                    // Maps the mouse across the inner track, 4 pixels in from each side; with
                    // width 160, mouseX = x + 80 gives 76 / 152 = 0.5, so size 15.
                    float scrollF = (float)(mouseX - (this.field_146128_h + 4)) / (float)(this.field_146120_f - 8);
                    scrollF = MathHelper.func_76131_a(scrollF, 0.0F, 1.0F);
                    setScroll(scrollF);
                }

                this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
                int i = 0;
                if (dragging) {
                    // Picks the thumb texture row: 0 idle, 1 hovered, 2 dragging, each 20 pixels
                    // tall.
                    i = 2;
                } else if (field_146123_n) {
                    i = 1;
                }
                mcIn.func_110434_K().func_110577_a(TEXTURE);
                GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
                GlStateManager.func_179147_l();
                GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
                GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
                // Offsets the 12-pixel thumb by scroll times 148, so at scroll 1 its right edge
                // meets the 160-pixel track end.
                func_152125_a((int)(this.field_146128_h + scroll * 148), this.field_146129_i, 244.0F, 20 * i, 12, 20, 12, 20, 256.0F, 256.0F);
            }

            @Override
            public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
                // A click outside the slider is left to the base logic; a hit jumps the size to
                // the click point and starts dragging.
                if (!super.func_146116_c(mc, mouseX, mouseY)) {
                    return false;
                }

                float scrollF = (float)(mouseX - (this.field_146128_h + 4)) / (float)(this.field_146120_f - 8);
                scrollF = MathHelper.func_76131_a(scrollF, 0.0F, 1.0F);
                setScroll(scrollF);
                dragging = true;
                return true;
            }

            @Override
            public void func_146118_a(int mouseX, int mouseY) {
                dragging = false;
            }

            @Override
            public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
                this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
                func_146119_b(mc, mouseX, mouseY);
            }
        });
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();
        // Counts calls to func_73876_c; the cursor blink in func_146979_b reads it.
        ticks++;
    }

    public void func_146281_b() {
        Keyboard.enableRepeatEvents(false);

        // The only place shown where the edits leave the client: the current text and font size go
        // to the server together.
        PacketHandler.network.sendToServer(new StringMessage(text, fontSize));
    }

    protected void func_146284_a(GuiButton button) {
        // Only the enabled button with id 0 closes the screen; the slider's clicks are handled
        // inside its own class.
        if (!button.field_146124_l) {
            return;
        }

        if (button.field_146127_k != 0) {
            return;
        }

        field_146297_k.func_147108_a(null);
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) {
        if (keyCode == 1) {
            this.field_146297_k.func_147108_a(null);
            return;
        } else if (GuiScreen.func_175279_e(keyCode)) {
            // When the pasted string does not fit, a second attempt strips leading and trailing
            // whitespace before giving up.
            if (!insertText(GuiScreen.func_146277_j()))
                // retry with leading and trailing whitespace trimmed
                insertText(GuiScreen.func_146277_j().replaceAll("^\\s+", "").replaceAll("\\s+$", ""));
            return;
        } else if (keyCode == 200) {
            moveCursor(-1);
            return;
        } else if (keyCode == 208) {
            moveCursor(1);
            return;
        } else if (keyCode == 28 || keyCode == 156) {
            insertText("\n");
            // After a newline is spliced in mid-text, the cursor follows onto the next line; with
            // no selection the cursor already stays on the last line.
            if (selectedLine != -1)
                moveCursor(1);
            return;
        } else if (keyCode == 14) {
            if (!text.isEmpty()) {
                int cursorIndex = getCursorIndex();
                // With no selection the last character goes; at index 0 nothing is deleted.
                if (cursorIndex == -1)
                    text = text.substring(0, text.length() - 1);
                else if (cursorIndex > 0) {
                    // Deleting a newline merges two lines, so the cursor first moves up to keep
                    // pointing at the merged line.
                    if (text.charAt(cursorIndex - 1) == '\n')
                        moveCursor(-1);
                    text = text.substring(0, cursorIndex - 1) + text.substring(cursorIndex);
                }
            }
            return;
        }

        if (ChatAllowedCharacters.func_71566_a(typedChar))
            insertText(Character.toString(typedChar));
    }

    private void moveCursor(int move) {
        int size = wrappedLines().size();
        // Starts from the last line when nothing is selected; landing back on the last line resets
        // to -1. With 3 lines: -1 becomes 2, up gives 1, down from 1 gives 2, so -1, and down from
        // -1 wraps to 0.
        if (selectedLine == -1) selectedLine = size - 1;
        selectedLine = (selectedLine + move + size) % size;
        if (selectedLine == size - 1) selectedLine = -1;
    }

    private boolean insertText(String str) {
        int cursorIndex = getCursorIndex();
        String textFit;
        if (cursorIndex == -1) textFit = text + str;
        else textFit = text.substring(0, cursorIndex) + str + text.substring(cursorIndex);
        // Rejects text over 900 characters or when the measured value for the text plus the space
        // wrappedLines adds, divided by field_78288_b, exceeds 11; text stays unchanged and false
        // lets callers retry.
        if (textFit.length() > 900) return false;
        if (field_146289_q.func_78267_b(textFit + " ", 153) / field_146289_q.field_78288_b > 11) return false;
        text = textFit;
        return true;
    }

    private int getCursorIndex() {
        if (selectedLine == -1) return -1;
        int index = 0;
        // Steps through selectedLine + 1 segments, each advancing by the measured count plus one;
        // running past the end returns -1, which callers treat as the end of the text.
        for (int i = 0; i <= selectedLine; i++) {
            String str = text.substring(index);
            index += field_146289_q.func_78259_e(str, 153) + 1;
            if (index >= text.length()) return -1;
        }
        return index - 1;
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        super.func_146979_b(mouseX, mouseY);
        field_146289_q.func_78276_b("Размер шрифта: " + fontSize, 29, 143, 0xFFFFFFFF);


        int color = 0xFFFFFFFF;
        if (!field_146289_q.func_78260_a()) {
            // The cursor alternates between two greys every 6 ticks, e.g. light for ticks 0 to 5,
            // dark for 6 to 11.
            color = ticks / 6 % 2 == 0 ? 0xFFCCCCCC : 0xFF888888;
        }
        List<String> lines = wrappedLines();
        for (int i = 0; i < lines.size(); i++) {
            int width = field_146289_q.func_175065_a(lines.get(i), 29, 29 + (field_146289_q.field_78288_b + 1) * i, 0xFFFFFFFF, true);
            // The cursor goes on the selected line, or on the last line when selectedLine is -1.
            if (selectedLine == i || selectedLine == -1 && i == lines.size() - 1) {
                // On the last line the width of ' ' is subtracted, offsetting the space that
                // wrappedLines appends.
                if (i == lines.size() - 1) width -= field_146289_q.func_78263_a(' ');
                field_146289_q.func_175065_a("|", width - 1, 29 + (field_146289_q.field_78288_b + 1) * i, color, true);
            }
        }
    }

    @NotNull
    private List<String> wrappedLines() {
        // Appends a space before splitting, matching the text plus space that insertText measures.
        return field_146289_q.func_78271_c(text + ' ', 153);
    }
}
