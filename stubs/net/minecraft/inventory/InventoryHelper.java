// Stand-in for Minecraft 1.12.2: drops inventory contents into the world.
package net.minecraft.inventory;

import java.util.Random;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class InventoryHelper {
    private static final Random RANDOM = new Random();

    public static void func_180175_a(World world, BlockPos pos, IInventory inventory) {
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            ItemStack stack = inventory.func_70301_a(i);
            if (!stack.func_190926_b()) func_180173_a(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), stack);
        }
    }

    public static void func_180173_a(World world, double x, double y, double z, ItemStack stack) {
        float fx = RANDOM.nextFloat() * 0.8F + 0.1F;
        float fy = RANDOM.nextFloat() * 0.8F + 0.1F;
        float fz = RANDOM.nextFloat() * 0.8F + 0.1F;
        while (!stack.func_190926_b()) {
            EntityItem item = new EntityItem(world, x + fx, y + fy, z + fz, stack.func_77979_a(RANDOM.nextInt(21) + 10));
            world.func_72838_d(item);
        }
    }
}
