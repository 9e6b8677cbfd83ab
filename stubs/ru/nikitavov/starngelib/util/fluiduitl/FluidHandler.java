// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: tank operations: buckets from slots and hands, draining, capacity.
package ru.nikitavov.starngelib.util.fluiduitl;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.items.IItemHandlerModifiable;

import ru.nikitavov.starngelib.api.tile.TileWithComponent;
import ru.nikitavov.starngelib.core.component.FluidComponent;

public class FluidHandler {
    public static final int BUCKET_VOLUME = 1000;

    /** Name of the fluid a filled bucket holds, null for anything else. */
    public static String getFluidNameInItem(ItemStack stack) {
        if (stack == null || stack.func_190926_b()) return null;
        Item item = stack.func_77973_b();
        if (item == Items.field_151131_as) return "water";
        if (item == Items.field_151129_at) return "lava";
        return null;
    }

    private static ItemStack bucketOf(String fluidName) {
        if ("water".equals(fluidName)) return new ItemStack(Items.field_151131_as);
        if ("lava".equals(fluidName)) return new ItemStack(Items.field_151129_at);
        return ItemStack.field_190927_a;
    }

    /** Empties a bucket of the tank's fluid from the slot into the tank (the slot gets the empty bucket). */
    public static boolean fillFromSlot(CommonFluidTank tank, IItemHandlerModifiable inventory, int slot) {
        ItemStack stack = inventory.getStackInSlot(slot);
        String name = getFluidNameInItem(stack);
        if (name == null || !name.equals(tank.getFluidName())) return false;
        if (tank.getCapacity() - tank.getFluidAmount() < BUCKET_VOLUME) return false;
        tank.setFluidAmount(tank.getFluidAmount() + BUCKET_VOLUME);
        if (stack.func_190916_E() == 1) {
            inventory.setStackInSlot(slot, new ItemStack(Items.field_151133_ar));
        } else {
            ItemStack rest = stack.func_77946_l();
            rest.func_190918_g(1);
            inventory.setStackInSlot(slot, rest);
        }
        return true;
    }

    public static boolean canDrainTank(CommonFluidTank tank, int amount) {
        return tank.getFluidAmount() >= amount;
    }

    /** Removes up to amount; returns what was removed. */
    public static int drainFluid(CommonFluidTank tank, int amount) {
        int drained = Math.min(tank.getFluidAmount(), Math.max(0, amount));
        tank.setFluidAmount(tank.getFluidAmount() - drained);
        return drained;
    }

    public static void changeTankCapacity(CommonFluidTank tank, int capacity) {
        tank.setCapacity(capacity);
    }

    /**
     * A player clicks a tank block: a filled bucket is poured into the tank of its fluid; with canDrain an
     * empty bucket is filled from the first tank holding a bucketful. Returns whether the click was used.
     */
    public static boolean bucketInteractWithBlock(EntityPlayer player, EnumHand hand, World world, BlockPos pos, boolean canDrain) {
        TileEntity te = world.func_175625_s(pos);
        if (!(te instanceof TileWithComponent tile)) return false;
        ItemStack held = player.func_184586_b(hand);
        String name = getFluidNameInItem(held);
        for (FluidComponent component : tile.getComponents(FluidComponent.class)) {
            for (CommonFluidTank tank : component.getTanks()) {
                if (name != null && name.equals(tank.getFluidName())) {
                    if (tank.getCapacity() - tank.getFluidAmount() < BUCKET_VOLUME) return false;
                    tank.setFluidAmount(tank.getFluidAmount() + BUCKET_VOLUME);
                    if (!player.field_71075_bZ.field_75098_d) player.func_184611_a(hand, new ItemStack(Items.field_151133_ar));
                    tile.setChanged(true);
                    return true;
                }
                if (canDrain && name == null && !held.func_190926_b() && held.func_77973_b() == Items.field_151133_ar
                        && tank.getFluidAmount() >= BUCKET_VOLUME && FluidRegistry.getFluid(tank.getFluidName()) != null) {
                    ItemStack filled = bucketOf(tank.getFluidName());
                    if (filled.func_190926_b()) continue;
                    tank.setFluidAmount(tank.getFluidAmount() - BUCKET_VOLUME);
                    if (!player.field_71075_bZ.field_75098_d) {
                        held.func_190918_g(1);
                        if (held.func_190926_b()) player.func_184611_a(hand, filled);
                        else if (!player.field_71071_by.func_70441_a(filled)) player.func_71019_a(filled, false);
                    }
                    tile.setChanged(true);
                    return true;
                }
            }
        }
        return false;
    }
}
