// Stand-in for Tinkers' Construct API: trait lookup in a tool's NBT (the "Traits" string list).
package slimeknights.tconstruct.library.utils;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public final class TinkerUtil {
    private static final int TAG_STRING = 8;

    private TinkerUtil() {
    }

    public static boolean hasTrait(NBTTagCompound root, String identifier) {
        if (root == null) {
            return false;
        }
        NBTTagList traits = root.func_150295_c("Traits", TAG_STRING);
        for (int i = 0; i < traits.func_74745_c(); i++) {
            if (identifier.equals(traits.func_150307_f(i))) {
                return true;
            }
        }
        return false;
    }
}
