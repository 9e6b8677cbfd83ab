package unnamed;

import net.minecraft.block.properties.PropertyBool;

public class MultiblockProperties {
    public static final PropertyBool FORMED = PropertyBool.func_177716_a("formed");
}
