// Stand-in for Minecraft 1.12.2: world save access.
package net.minecraft.world.storage;

import java.io.File;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.chunk.storage.IChunkLoader;
import net.minecraft.world.gen.structure.template.TemplateManager;

public interface ISaveHandler {
    WorldInfo func_75757_d();

    void func_75762_c();

    IChunkLoader func_75763_a(WorldProvider provider);

    void func_75755_a(WorldInfo info, NBTTagCompound compound);

    void func_75761_a(WorldInfo info);

    IPlayerFileData func_75756_e();

    void func_75759_a();

    File func_75765_b();

    File func_75758_b(String name);

    TemplateManager func_186340_h();
}
