/*
 * Tile entity holding two public state flags and fixed constants; it registers no capabilities,
 * and the world/state constructor ignores its arguments and delegates to the no-arg one.
 */
package unnamed;

import net.minecraft.block.state.IBlockState;
import net.minecraft.world.World;

import ru.nikitavov.starngelib.api.tile.CustomTileEntity;

public final class CrystalTileEntity extends CustomTileEntity {

    public static final int CAPACITY = 64;
    public static final int MAX_ENERGY = 4096;
    public static final int AREA = 15129;
    public static final double SCALE = 0.197256;

    public boolean active;
    public boolean working;

    public CrystalTileEntity() {}

    public CrystalTileEntity(World world, IBlockState state) {
        this();
    }

    @Override
    protected void initCapability() {

    }
}
