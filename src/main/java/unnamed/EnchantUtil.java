package unnamed;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class EnchantUtil {

    public static void addEnchantment(NBTTagCompound tag, int id, int level, boolean replace) {
        if (!tag.func_150297_b("ench", 9)) {
            tag.func_74782_a("ench", new NBTTagList());
        }
        NBTTagList list = tag.func_150295_c("ench", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound entry = list.func_150305_b(i);
            if (entry.func_74765_d("id") == id) {
                if (replace) {
                    entry.func_74777_a("lvl", (short) level);
                }
                return;
            }
        }
        NBTTagCompound entry = new NBTTagCompound();
        entry.func_74777_a("id", (short) id);
        entry.func_74777_a("lvl", (short) level);
        list.func_74742_a(entry);
    }
}
