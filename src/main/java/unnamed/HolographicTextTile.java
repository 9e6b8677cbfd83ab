package unnamed;

import net.minecraft.block.state.IBlockState;
import net.minecraft.world.World;

import lombok.Getter;
import ru.nikitavov.starngelib.api.annotation.FieldProvide;
import ru.nikitavov.starngelib.api.tile.TileWithComponent;

public class HolographicTextTile extends TileWithComponent {

    @Getter
    @FieldProvide(name = "text")
    private final TextComponent textComponent;

    public HolographicTextTile() {
        this.textComponent = addComponent(new TextComponent(this));
    }

    public HolographicTextTile(World world, IBlockState state) {
        this();
    }
}
