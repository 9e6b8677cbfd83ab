package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.util.List;
import java.util.stream.Stream;

import host.ModHost;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import slimeknights.tconstruct.library.TinkerRegistry;
import slimeknights.tconstruct.library.materials.HeadMaterialStats;
import slimeknights.tconstruct.library.materials.Material;
import slimeknights.tconstruct.library.materials.MaterialTypes;

class TinkerMaterialsTest {

    @TempDir
    static File gameDir;

    @BeforeAll
    static void start() throws Exception {
        Loader.setModLoaded("tconstruct");
        ModHost.load(ModHost.MOD_CLASS, Side.SERVER, gameDir);
    }

    @Test
    void theThreeMatterMaterialsAreBuiltAndIntegratedWithTinkers() {
        for (Material material : new Material[]{TinkerMaterials.alloyMaterial, TinkerMaterials.matterMaterial, TinkerMaterials.plasmaMaterial}) {
            assertNotNull(material.getStats(MaterialTypes.HEAD));
            assertThrows(IllegalArgumentException.class, () -> TinkerRegistry.addMaterial(material));
        }
        assertEquals(List.of(1, 3, 2), Stream.of(TinkerMaterials.alloyMaterial, TinkerMaterials.matterMaterial, TinkerMaterials.plasmaMaterial)
                .map(m -> m.getRepresentativeItem()).filter(s -> s.func_77973_b() == ModContent.matrixDust).map(ItemStack::func_77960_j).toList());
        assertEquals(10_000, ((HeadMaterialStats) TinkerMaterials.alloyMaterial.getStats(MaterialTypes.HEAD)).durability);
    }
}
