/*
 * Creates one Forge tool material at class load, throwing a NullPointerException if EnumHelper
 * returns null.
 */
package unnamed;

import java.util.Objects;

import net.minecraft.item.Item;
import net.minecraftforge.common.util.EnumHelper;

public class DarkEnergyMaterials {
    public static final Item.ToolMaterial DARK_ENERGY_MATERIAL = Objects.requireNonNull(
        EnumHelper.addToolMaterial("darkEnergyMaterial", 6, 2000, 6.0F, 3F, 0),
        "Unable to add new tool material"
    );
}
