package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.GameRegistry;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HolographicTextTileTest {

    @BeforeAll
    static void register() {
        GameRegistry.registerTileEntity(HolographicTextTile.class, new ResourceLocation("borealisexpansion", "tile_holographic_text"));
    }

    @Test
    void textAndFontSizeSurviveSaveAndLoad() {
        HolographicTextTile tile = new HolographicTextTile();
        tile.getTextComponent().setText("Welcome\nto spawn");
        tile.getTextComponent().setFontSize(14);
        tile.getTextComponent().setCachedLines(new String[]{"Welcome", "to spawn"});
        NBTTagCompound saved = tile.func_189515_b(new NBTTagCompound());

        HolographicTextTile loaded = new HolographicTextTile();
        loaded.func_145839_a(saved);

        assertEquals("Welcome\nto spawn", loaded.getTextComponent().getText());
        assertEquals(14, loaded.getTextComponent().getFontSize());
        assertNull(loaded.getTextComponent().getCachedLines());
    }
}
