// Stand-in for Tinkers' Construct API: ties a material to its fluid and ore-dictionary suffix for registration.
package slimeknights.tconstruct.library;

import net.minecraftforge.fluids.Fluid;

import slimeknights.tconstruct.library.materials.Material;

public class MaterialIntegration {
    public final Material material;
    public final Fluid fluid;
    public final String oreSuffix;
    private boolean toolforge;
    private boolean preInitDone;

    public MaterialIntegration(Material material) {
        this(material, null);
    }

    public MaterialIntegration(Material material, Fluid fluid) {
        this(material, fluid, null);
    }

    public MaterialIntegration(Material material, Fluid fluid, String oreSuffix) {
        this.material = material;
        this.fluid = fluid;
        this.oreSuffix = oreSuffix;
    }

    public MaterialIntegration toolforge() {
        this.toolforge = true;
        return this;
    }

    public void preInit() {
        if (preInitDone) {
            return;
        }
        preInitDone = true;
        if (fluid != null && material.getFluid() == null) {
            material.setFluid(fluid);
        }
        TinkerRegistry.addMaterial(material);
    }

}
