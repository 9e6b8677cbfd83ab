package unnamed;

import net.minecraft.block.material.Material;

import ru.nikitavov.starngelib.api.block.tileBlock.BlockForTile;

public class DarkGlassWallBlock extends BlockForTile<CrystalTileEntity> {

    public DarkGlassWallBlock() {
        super("borealisexpansion", ModTabs.TAB, "eternal_torch", Material.field_151573_f);
        setTileProvider(CrystalTileEntity::new);
    }
}
