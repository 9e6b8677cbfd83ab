// Stand-in for Minecraft 1.12.2: player data storage.
package net.minecraft.world.storage;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

public interface IPlayerFileData {
    void func_75753_a(EntityPlayer player);

    NBTTagCompound func_75752_b(EntityPlayer player);

    String[] func_75754_f();
}
