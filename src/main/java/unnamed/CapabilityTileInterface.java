package unnamed;

import javax.annotation.Nullable;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.capabilities.Capability;

public interface CapabilityTileInterface {

    void disassemble();

    boolean isDisassembling();

    AxisAlignedBB getBoundingBox(BlockPos pos);

    int getSinkTier();

    default boolean hasCapabilityAt(BlockPos offset, Capability<?> capability, @Nullable EnumFacing facing) {
        return false;
    }

    @Nullable
    default <T> T getCapabilityAt(BlockPos offset, Capability<T> capability, @Nullable EnumFacing facing) {
        return null;
    }
}
