// Stand-in for Minecraft 1.12.2: tile entity data packet.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;
import net.minecraft.util.math.BlockPos;

public class SPacketUpdateTileEntity implements Packet<Object> {
    private BlockPos blockPos;
    private int tileEntityType;
    private NBTTagCompound nbt;

    public SPacketUpdateTileEntity() {}

    public SPacketUpdateTileEntity(BlockPos pos, int type, NBTTagCompound nbt) {
        this.blockPos = pos;
        this.tileEntityType = type;
        this.nbt = nbt;
    }

    public BlockPos func_179823_a() { return blockPos; }

    public int func_148853_f() { return tileEntityType; }

    public NBTTagCompound func_148857_g() { return nbt; }
}
