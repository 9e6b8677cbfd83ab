package unnamed;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** Client state of the matrix blocks: the destruction time and level the server syncs (DestructionSyncMessage). */
@SideOnly(Side.CLIENT)
public final class MatrixBlocks {
    public static final DestructionRenderer renderer = new DestructionRenderer();

    private MatrixBlocks() {
    }

    public static final class DestructionRenderer {
        private long time;
        private int level;

        public void onDestructionSync(long time, int level) {
            this.time = time;
            this.level = level;
        }
    }
}
