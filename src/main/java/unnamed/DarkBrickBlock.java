package unnamed;

import net.minecraft.block.material.Material;

import ru.nikitavov.starngelib.api.block.tileBlock.BlockForTile;

public class DarkBrickBlock extends BlockForTile<ParticleMuffler> {

    public DarkBrickBlock() {
        super("borealisexpansion", ModTabs.TAB, "particle_muffler", Material.field_151573_f);
        setTileProvider(ParticleMuffler::new);
    }
}
