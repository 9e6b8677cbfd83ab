// Stand-in for Minecraft 1.12.2: a dropped item stack.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityItem extends Entity {
    private ItemStack stack = ItemStack.field_190927_a;
    private int pickupDelay;
    public int lifespan = 6000;

    public EntityItem(World world) {
        super(world);
        func_70105_a(0.25F, 0.25F);
    }

    public EntityItem(World world, double x, double y, double z) {
        this(world);
        func_70107_b(x, y, z);
    }

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        this(world, x, y, z);
        func_92058_a(stack);
    }

    public ItemStack func_92059_d() { return stack; }

    public void func_92058_a(ItemStack stack) { this.stack = stack; }

    public void func_174869_p() { this.pickupDelay = 10; }

    public void func_174867_a(int ticks) { this.pickupDelay = ticks; }

    public void func_174868_q() { this.pickupDelay = 32767; }

    public boolean func_174874_s() { return pickupDelay > 0; }

    protected void func_70014_b(NBTTagCompound compound) {
        compound.func_74777_a("PickupDelay", (short) pickupDelay);
        if (!stack.func_190926_b()) compound.func_74782_a("Item", stack.func_77955_b(new NBTTagCompound()));
    }

    protected void func_70037_a(NBTTagCompound compound) {
        pickupDelay = compound.func_74765_d("PickupDelay");
        stack = new ItemStack(compound.func_74775_l("Item"));
        if (stack.func_190926_b()) func_70106_y();
    }
}
