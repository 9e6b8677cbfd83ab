// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: shared block-state properties.
package ru.nikitavov.starngelib.api.block;

import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;

public class StrangeLibProperties {
    /** Where the block's front points (all six facings allowed; machines use the horizontal ones). */
    public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");
    /** Whether a machine is working. */
    public static final PropertyBool ACTIVE = PropertyBool.func_177716_a("active");
}
