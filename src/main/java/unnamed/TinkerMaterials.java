/*
 * Builds three Tinkers' Construct materials, stores them by identifier in insertion order, and
 * then integrates each one that is not yet integrated. A key's integration waits on its entry in
 * pendingFutures, or runs at once through an already completed future when it has none. Finished
 * integrations are recorded by key, so later passes skip them.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

import net.minecraft.init.Items;

import slimeknights.tconstruct.library.MaterialIntegration;
import slimeknights.tconstruct.library.TinkerRegistry;
import slimeknights.tconstruct.library.materials.Material;

public class TinkerMaterials {
    
    private static final Map<String, Material> materials = new LinkedHashMap<>();
    private static final Map<String, MaterialIntegration> integrations = new LinkedHashMap<>();
    /**
     * A key with no entry here integrates right away.
     */
    private static final Map<String, CompletionStage<?>> pendingFutures = new LinkedHashMap<>();
    
    public static Material alloyMaterial;
    public static Material matterMaterial;
    public static Material plasmaMaterial;
    
    public static void registerMaterials() {
        createMaterials();
        integrateMaterials(materials, integrations, pendingFutures);
    }
    
    private static void integrateMaterials(Map<String, Material> materials, Map<String, MaterialIntegration> integrations, Map<String, CompletionStage<?>> futures) {
        materials.forEach((key, material) -> {
            // Keys already in integrations are skipped, so calling registerMaterials again does
            // not integrate a material twice under the same identifier.
            if (!integrations.containsKey(key)) {
                futures.getOrDefault(key, CompletableFuture.completedFuture(null)).thenRun(() -> {
                    MaterialIntegration integration;
                    // There are three cases: a representative item of Items.field_151166_bC gets a
                    // fluid integration without toolforge; any other material with a fluid gets
                    // toolforge with the key as third argument; and one with no fluid gets the
                    // bare integration.
                    if (material.getRepresentativeItem().func_77973_b() == Items.field_151166_bC) {
                        integration = new MaterialIntegration(material, material.getFluid());
                    } else if (material.getFluid() != null) {
                        integration = new MaterialIntegration(material, material.getFluid(), key).toolforge();
                    } else {
                        integration = new MaterialIntegration(material);
                    }
                    TinkerRegistry.integrate(integration).preInit();
                    
                    // Recorded only after preInit returns, inside the deferred task, so a key
                    // whose future never completes stays unrecorded.
                    integrations.put(key, integration);
                });
            }
        });
    }
    
    private static void createMaterials() {
        alloyMaterial = new DarkMatterMaterial().build();
        plasmaMaterial = new NetherMatterMaterial().build();
        matterMaterial = new EnderMatterMaterial().build();
        
        // Insertion order is alloy, matter, plasma, which sets the integration order; materials
        // sharing an identifier would overwrite one another here.
        materials.put(alloyMaterial.identifier, alloyMaterial);
        materials.put(matterMaterial.identifier, matterMaterial);
        materials.put(plasmaMaterial.identifier, plasmaMaterial);
    }
    
}
