/*
 * Component holding a text string and a font size, persisted to NBT under the keys text and
 * fontSize. cachedLines holds lines that callers store through setCachedLines. setText and
 * readFromNbt reset it to null, so lines built for older text are dropped. setFontSize leaves the
 * cache untouched.
 */
package unnamed;

import java.util.ArrayList;

import net.minecraft.nbt.NBTTagCompound;

import ru.nikitavov.starngelib.api.common.component.BaseComponent;
import ru.nikitavov.starngelib.api.tile.TileWithComponent;

public class TextComponent extends BaseComponent {

    private String text = "";
    private int fontSize = 9;

    /**
     * Null after any text change; getCachedLines returns it as is, so callers see null until they
     * store new lines.
     */
    private String[] cachedLines;

    public TextComponent() {
        super(null);
    }

    public TextComponent(final TileWithComponent changedTile) {
        super(changedTile);
    }

    @SuppressWarnings("unused")
    public ArrayList<String> getTooltip(NBTTagCompound tagCompound) {
        return new ArrayList<>();
    }

    public NBTTagCompound writeToNbt() {
        NBTTagCompound tagCompound = new NBTTagCompound();
        tagCompound.func_74778_a("text", this.text);
        tagCompound.func_74768_a("fontSize", this.fontSize);
        return tagCompound;
    }

    @Override
    public void readFromNbt(NBTTagCompound nbtTagCompound) {
        super.readFromNbt(nbtTagCompound);
        this.text = nbtTagCompound.func_74779_i("text");
        this.cachedLines = null;
        // NBT getters return an empty string and 0 for missing keys, so a tag without fontSize
        // sets it to 0, not the default 9.
        this.fontSize = nbtTagCompound.func_74762_e("fontSize");
    }

    public void readNbtFromItem(NBTTagCompound nbtTagCompound) {
        // Item data goes through the same path as tile data, including the cache reset.
        readFromNbt(nbtTagCompound);
    }

    public void setText(String text) {
        this.text = text;
        this.cachedLines = null;
    }

    public void markChanged() {
        // Raises the owning tile's change flag; setText and setFontSize do not call this
        // themselves.
        changedTile.setChanged(true);
    }

    public String getText() {
        return text;
    }

    public int getFontSize() {
        return fontSize;
    }

    public String[] getCachedLines() {
        return cachedLines;
    }

    public void setFontSize(final int fontSize) {
        this.fontSize = fontSize;
    }

    public void setCachedLines(final String[] cachedLines) {
        this.cachedLines = cachedLines;
    }

}
