/*
 * Exposes a StatFurnaceTile as a fill-only fluid handler for the fluid registered as "mana". Fill
 * requests forward the amount and the doFill flag to the tile's fillMana. Its return value is
 * reported as the amount filled. Both drain methods return null. A single static tank entry
 * reports no contents, a capacity of 1,000,000 and fill-only access.
 */
package unnamed;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidTankProperties;

import org.jetbrains.annotations.Nullable;

public class ManaFluidHandler implements IFluidHandler {
  /**
   * This field is looked up once when the class loads. It stays null if no "mana" fluid is
   * registered by then, and in that case canFillFluidType rejects every fluid.
   */
  private static final Fluid manaFluid = FluidRegistry.getFluid("mana");

  private static final IFluidTankProperties[] TANK_PROPERTIES = {
    new IFluidTankProperties() {

      @Nullable
      @Override
      public FluidStack getContents() {
        return null;
      }

      @Override
      public int getCapacity() {
        return 1000000;
      }

      @Override
      public boolean canFill() {
        return true;
      }

      @Override
      public boolean canDrain() {
        return false;
      }

      @Override
      public boolean canFillFluidType(FluidStack fluid) {
        return manaFluid != null && fluid.getFluid() == manaFluid;
      }

      @Override
      public boolean canDrainFluidType(FluidStack fluid) {
        return false;
      }
    }
  };

  private final StatFurnaceTile tank;

  public ManaFluidHandler(StatFurnaceTile tile) {
    this.tank = tile;
  }

  @Override
  public IFluidTankProperties[] getTankProperties() {
    return TANK_PROPERTIES;
  }

  @Override
  public int fill(FluidStack resource, boolean doFill) {
    if (manaFluid != null && resource.getFluid() != manaFluid) {
      return 0;
    }
    // How much is accepted depends entirely on what fillMana returns, and a doFill of false should
    // leave the tile unchanged.
    return this.tank.fillMana(resource.amount, doFill);
  }

  @Nullable
  @Override
  public FluidStack drain(FluidStack resource, boolean doDrain) {
    return null;
  }

  @Nullable
  @Override
  public FluidStack drain(int maxDrain, boolean doDrain) {
    return null;
  }
}
