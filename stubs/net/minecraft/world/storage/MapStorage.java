// Stand-in for Minecraft 1.12.2: named WorldSavedData of a world, kept in memory and in the save folder when there is one.
package net.minecraft.world.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

public class MapStorage {
    private final ISaveHandler saveHandler;
    protected Map<String, WorldSavedData> field_75749_b = new HashMap<>();

    public MapStorage(ISaveHandler saveHandler) { this.saveHandler = saveHandler; }

    public WorldSavedData func_75742_a(Class<? extends WorldSavedData> clazz, String name) {
        WorldSavedData data = field_75749_b.get(name);
        if (data != null) return data;
        File file = fileFor(name);
        if (file != null && file.exists()) {
            try {
                data = clazz.getConstructor(String.class).newInstance(name);
                try (FileInputStream in = new FileInputStream(file)) {
                    data.func_76184_a(CompressedStreamTools.func_74796_a(in).func_74775_l("data"));
                }
            } catch (Exception e) {
                throw new RuntimeException("Failed to load map data " + name, e);
            }
            field_75749_b.put(name, data);
        }
        return data;
    }

    public void func_75745_a(String name, WorldSavedData data) { field_75749_b.put(name, data); }

    public void func_75744_a() {
        for (WorldSavedData data : field_75749_b.values()) {
            if (!data.func_76188_b()) continue;
            File file = fileFor(data.field_76190_i);
            if (file == null) continue;
            try {
                NBTTagCompound root = new NBTTagCompound();
                root.func_74782_a("data", data.func_189551_b(new NBTTagCompound()));
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    CompressedStreamTools.func_74799_a(root, out);
                }
                data.func_76186_a(false);
            } catch (Exception e) {
                throw new RuntimeException("Failed to save map data " + data.field_76190_i, e);
            }
        }
    }

    private File fileFor(String name) { return saveHandler == null ? null : saveHandler.func_75758_b(name); }
}
