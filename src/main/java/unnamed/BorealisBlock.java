package unnamed;

import net.minecraft.block.material.Material;

import ru.nikitavov.starngelib.api.block.tileBlock.BlockWithComponent;
import ru.nikitavov.starngelib.api.tile.TileWithComponent;

public abstract class BorealisBlock<T extends TileWithComponent> extends BlockWithComponent<T> {

    public BorealisBlock(String registryName) {
        super("borealisexpansion", ModTabs.TAB, registryName, Material.field_151573_f);
    }
}
