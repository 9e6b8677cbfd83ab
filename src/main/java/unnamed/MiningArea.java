/*
 * Lists a tool's selectable mining areas as half-extents around the target block, plus a
 * tree-chopping mode, and resolves the current or next one from the tool's NBT. The NBT holds an
 * int array validTypes of enum ordinals and a mode index into it. Lookups fall back to X1x1x1 when
 * the array is empty or mode is at or past its end.
 */
package unnamed;

import net.minecraft.client.resources.I18n;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public enum MiningArea {
    /**
     * Values are half-extents: 1 means one block on each side, so X3x3x1 spans 3 by 3.
     */
    X1x1x1(0, 0, 0, "item.tool.tip.currentSize"),
    X3x3x1(1, 1, 0, "item.tool.tip.currentSize"),
    X5x5x1(2, 2, 0, "item.tool.tip.currentSize"),
    X7x7x1(3, 3, 0, "item.tool.tip.currentSize"),

    TREE_CAPITATOR(0, 0, 0, "item.tool.tip.treeChopper");

    private final int height;
    private final int width;
    private final int depth;
    private final String lang;

    MiningArea(int height, int width, int depth, String lang) {
        this.height = height;
        this.width = width;
        this.depth = depth;
        this.lang = lang;
    }

    public static MiningArea fromIndex(int index) {
        // Wraps by the five constants, so index 5 gives X1x1x1 and 6 gives X3x3x1; a negative
        // index leaves a negative remainder and fails the array access.
        return values()[index % values().length];
    }

    public static MiningArea fromNbt(NBTTagCompound compound) {
        return fromValidTypes(compound.func_74759_k("validTypes"), compound.func_74762_e("mode"));
    }

    public static MiningArea fromValidTypes(int[] array, int mode) {
        if (array.length == 0 || mode >= array.length) {
            return X1x1x1;
        }

        return fromIndex(array[mode]);
    }

    public static MiningArea fromNbtNext(NBTTagCompound compound) {
        return fromValidTypesNext(compound.func_74759_k("validTypes"), compound.func_74762_e("mode"));
    }

    public static MiningArea fromValidTypesNext(int[] array, int mode) {
        // The last entry does not wrap to the first: validTypes {1, 2} with mode 1 returns X1x1x1
        // instead of array[0], which is X3x3x1.
        if (array.length == 0 || mode >= array.length || mode + 1 == array.length) {
            return X1x1x1;
        }

        return fromIndex(array[mode + 1]);
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    public int getDepth() {
        return this.depth;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public String toString() {
        // Half-extents become full sizes via n * 2 + 1, so X5x5x1 formats with 5, 5 and 1.
        return I18n.func_135052_a(getLangKey(), this.getHeight() * 2 + 1, this.getWidth() * 2 + 1, this.getDepth() * 2 + 1);
    }

    public String getLangKey() {
        return this.lang;
    }
}
