/*
 * Base block entity that gives each subclass one energy component, built by an overridable factory
 * and registered through addComponent during construction.
 */
package unnamed;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;

import ru.nikitavov.starngelib.api.annotation.FieldProvide;
import ru.nikitavov.starngelib.api.block.StrangeLibProperties;
import ru.nikitavov.starngelib.api.common.energy.EnergyContainer;
import ru.nikitavov.starngelib.api.tile.TileWithUpgrade;
import ru.nikitavov.starngelib.core.component.EnergyComponent;

public abstract class EnergyTile extends TileWithUpgrade {
    @FieldProvide(name = "energy")
    protected EnergyComponent energyComponent;
    {
        // The instance initializer runs right after the parent constructor and before any subclass
        // field initializers. An overriding createEnergyComponent therefore cannot rely on
        // subclass fields.
        energyComponent = (EnergyComponent) addComponent(createEnergyComponent());
    }

    protected EnergyComponent createEnergyComponent() {
        // The default uses the dark energy type, with DefaultValues.defaultEnergyAmount as the
        // container's second argument.
        return new EnergyComponent(this, new EnergyContainer(EnergyTypes.darkType, DefaultValues.defaultEnergyAmount));
    }

    public EnergyComponent getEnergyComponent() {
        return energyComponent;
    }

    // Switches the block back to its inactive state when requested
    protected void setActiveState(boolean active) {
        if (active) {
            IBlockState state = field_145850_b.func_180495_p(field_174879_c);
            // Writes the block state only when ACTIVE is currently true. A false argument leaves
            // the block untouched.
            if ((Boolean) state.func_177229_b((IProperty) StrangeLibProperties.ACTIVE)) {
                field_145850_b.func_175656_a(field_174879_c, state.func_177226_a((IProperty) StrangeLibProperties.ACTIVE, false));
            }
        }
    }
}
