package unnamed;

import javax.annotation.Nonnull;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.nikitavov.starngelib.api.block.StrangeLibProperties;
import ru.nikitavov.starngelib.api.tile.CustomTileEntity;

public class ModelTile extends CustomTileEntity {
    private ParticleCollectorTile controller;

    @Override
    public void onLoad() {
        super.onLoad();
        linkToController();
    }

    @Override
    protected void initCapability() {

    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        unlinkFromController();
    }

    public void linkToController() {
        ParticleCollectorTile newController = findController();
        if (newController != null && newController != controller) {
            if (this.controller != null) {
                this.controller.unlink(this);
            }

            newController.link(this);
            this.controller = newController;
        }
    }

    public void unlinkFromController() {
        if (controller != null) {
            this.controller.unlink(this);
        }
    }

    // the controller is the block this one faces
    private BlockPos getControllerPos() {
        EnumFacing facing = field_145850_b.func_180495_p(field_174879_c)
                .func_177229_b(StrangeLibProperties.FACING);
        return field_174879_c.func_177972_a(facing);
    }

    private ParticleCollectorTile findController() {
        TileEntity tileEntity = field_145850_b.func_175625_s(getControllerPos());
        return tileEntity instanceof ParticleCollectorTile ? (ParticleCollectorTile) tileEntity : null;
    }

    public boolean isControllerAt(BlockPos controllerPos) {
        return getControllerPos().equals(controllerPos);
    }

    public boolean isLinked() {
        return controller != null;
    }

    public ParticleCollectorTile getController() {
        return controller;
    }

    @Override
    public boolean hasFastRenderer() {
        return true;
    }

    @Nonnull
    @SideOnly(Side.CLIENT)
    @Override
    public AxisAlignedBB getRenderBoundingBox() {
        return new AxisAlignedBB(func_174877_v(), func_174877_v())
                .func_72317_d(0.5,0.4875,0.5)
                .func_72314_b(0.48,0.0825,0.48);
    }
}
