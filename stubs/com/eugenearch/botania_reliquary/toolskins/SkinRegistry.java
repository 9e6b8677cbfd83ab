// Stand-in for Botania Reliquary (1.12): known tool skins and the skin a stack wears.
package com.eugenearch.botania_reliquary.toolskins;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public final class SkinRegistry {
    public static final String SKIN_TAG = "skin";

    private static final Map<String, EnumSkin> SKINS = new LinkedHashMap<>();

    private SkinRegistry() {
    }

    /** The skin named by the stack's "skin" tag, or null. */
    public static EnumSkin getStackSkin(ItemStack stack) {
        if (stack == null || stack.func_190926_b()) {
            return null;
        }
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null || !tag.func_150297_b(SKIN_TAG, 8)) {
            return null;
        }
        return SKINS.get(tag.func_74779_i(SKIN_TAG));
    }
}
