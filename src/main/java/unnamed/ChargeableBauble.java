/*
 * Keeps a per-stack charge count in the stack's NBT under "charge" and shows it as a tooltip line
 * and a durability bar. Every read and write clamps the count to the range 0 to getMaxCharge, and
 * subclasses supply only that maximum. The IChargeable methods work in the opposite sense: drain
 * adds to the stored count, and getCharge reports the room still left.
 */
package unnamed;

import baubles.api.BaubleType;
import baubles.api.IBauble;

import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.jetbrains.annotations.Nullable;

import su.selleria.borealisexpansion.util.interfaces.IChargeable;

@ParametersAreNonnullByDefault
public abstract class ChargeableBauble<T extends ChargeableBauble<T> & IBauble> extends BaubleItem<T> implements IChargeable {

    public static final String CHARGE_KEY = "charge";

    /**
     * Public and mutable; getRGBDurabilityForDisplay returns it unchanged for every stack.
     */
    public int barColor = 7405823;

    public ChargeableBauble(final String name, final BaubleType type) {
        super(name, type);
    }

    @Override
    public void func_77624_a(final ItemStack stack, @Nullable final World world, final List<String> list, final ITooltipFlag flag) {
        super.func_77624_a(stack, world, list, flag);
        this.addEnergyTooltip(stack, world, list, flag);
    }

    public void addEnergyTooltip(final ItemStack stack, @Nullable final World world, final List<String> list, final ITooltipFlag flag) {
        list.add(I18n.func_135052_a(
                "tip.tool.energy",
                this.getStoredCharge(stack),
                this.getMaxCharge(stack),
                I18n.func_135052_a("energy.dark.abbreviation")
        ));
    }

    public abstract int getMaxCharge(final ItemStack stack);

    /**
     * Reading also attaches a new empty compound to a stack that had none, so this getter has a
     * side effect. The raw value is clamped, so a stored 150 with a maximum of 100 reads as 100.
     */
    public int getStoredCharge(final ItemStack stack) {
        NBTTagCompound nbt = stack.func_77978_p();
        if (nbt == null) {
            stack.func_77982_d(nbt = new NBTTagCompound());
        }
        return MathHelper.func_76125_a(nbt.func_74762_e(CHARGE_KEY), 0, this.getMaxCharge(stack));
    }

    public void setCharge(final ItemStack stack, final int charge) {
        NBTTagCompound nbt = stack.func_77978_p();
        if (nbt == null) {
            stack.func_77982_d(nbt = new NBTTagCompound());
        }
        // Values are clamped before storing: with a maximum of 100, setCharge(stack, -5) stores 0
        // and setCharge(stack, 130) stores 100.
        nbt.func_74768_a(CHARGE_KEY, MathHelper.func_76125_a(charge, 0, this.getMaxCharge(stack)));
    }

    public void addCharge(final ItemStack stack, final int addCharge) {
        // Goes through the clamped read and write, so 90 stored plus 25 with a maximum of 100 ends
        // at 100, and a negative amount stops at 0.
        this.setCharge(stack, this.getStoredCharge(stack) + addCharge);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public int getRGBDurabilityForDisplay(final ItemStack stack) {
        return this.barColor;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public double getDurabilityForDisplay(final ItemStack stack) {
        // The bar shows the empty part: 40 stored of 100 gives 1 - 0.4 = 0.6.
        return 1.0 - (double) this.getStoredCharge(stack) / this.getMaxCharge(stack);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public boolean showDurabilityBar(final ItemStack stack) {
        return true;
    }

    @Override
    public void drain(final ItemStack stack, final int drain) {
        // Each drain unit adds ten to the stored count, so drain(stack, 3) adds 30.
        this.addCharge(stack, drain * 10);
    }

    @Override
    public int getCharge(final ItemStack stack) {
        // Returns the remaining capacity: a maximum of 100 with 40 stored gives 60.
        return this.getMaxCharge(stack) - this.getStoredCharge(stack);
    }
}
