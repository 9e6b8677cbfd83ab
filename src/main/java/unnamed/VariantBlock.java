/*
 * Block whose variants are kept in an integer state property from 0 to 15. The constructor rejects
 * more than 16 variant names and sets variant 0 as the default state. The state container and
 * getVariantProperty both use the same VARIANT property.
 */
package unnamed;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;

/**
 * Block with up to 16 variants stored in an integer property
 */
public class VariantBlock extends VariantBlockBase {
    /**
     * Block variant between 0 and 15
     */
    public static final PropertyInteger VARIANT = PropertyInteger.func_177719_a("variant", 0, 15);
    
    public VariantBlock(String name, Material material, String... variants) {
        super(name, material, variants);
        
        // The check runs after the superclass constructor, which has already received the full
        // array.
        if (variants.length > 16) {
            throw new IllegalArgumentException("Too many states: " + variants.length);
        }
        
        func_180632_j(func_176223_P().func_177226_a(getVariantProperty(), 0));
    }
    
    @Override
    protected PropertyInteger getVariantProperty() {
        return VARIANT;
    }
    
    /**
     * The state container must list VARIANT, because the default state set in the constructor
     * assigns it.
     */
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, VARIANT);
    }
}
