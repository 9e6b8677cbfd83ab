// Stand-in for Tinkers' Construct API: registry of materials and material integrations.
package slimeknights.tconstruct.library;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import slimeknights.tconstruct.library.materials.Material;

public class TinkerRegistry {
    private static final Map<String, Material> materials = new LinkedHashMap<>();
    private static final List<MaterialIntegration> integrations = new ArrayList<>();

    public static MaterialIntegration integrate(MaterialIntegration integration) {
        integrations.add(integration);
        return integration;
    }

    public static void addMaterial(Material material) {
        if (materials.containsKey(material.identifier)) {
            throw new IllegalArgumentException("Material " + material.identifier + " is already registered");
        }
        materials.put(material.identifier, material);
    }

}
