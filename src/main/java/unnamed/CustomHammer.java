/*
 * Defines a chargeable tool that implements the Ex Nihilo Creatio IHammer interface only when that
 * mod is loaded. It counts as a hammer only while its stored charge reaches a threshold. Both that
 * threshold and the maximum charge are read from the "accurate" NBT section. Block checks and
 * reward lookups go through ExpansionMod.exNihiloProxy. Break speed is scaled per block state, and
 * the last multiplier is cached on the item instance.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

import exnihilocreatio.items.tools.IHammer;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.Optional;

import ru.nikitavov.starngelib.util.itemutil.NBTTagCompoundHelper;

@Optional.Interface(modid = "exnihilocreatio", iface = "exnihilocreatio.items.tools.IHammer", striprefs = true)
public class CustomHammer extends ChargeableTool implements IHammer {

  private static final Set<String> toolClasses = ImmutableSet.of(
    "pickaxe", "axe", "shovel"
  );
  /**
   * The set is a mutable HashSet that getMaterials returns directly, so any change to it affects
   * every caller.
   */
  public static final Set<Material> effectiveMaterials;

  static {
    effectiveMaterials = new HashSet<>(Arrays.asList(Material.field_151576_e, Material.field_151573_f, Material.field_151588_w, Material.field_151592_s, Material.field_76233_E, Material.field_151574_g, Material.field_151577_b, Material.field_151578_c, Material.field_151595_p, Material.field_151597_y, Material.field_151596_z, Material.field_151571_B, Material.field_151580_n, Material.field_151593_r, Material.field_151569_G));
  }

  public static float ineffectiveSpeed = 0.5F;
  private IBlockState lastState;
  private float lastSpeed;

  public CustomHammer() {
    super("customhammer");
  }

  protected MiningHelper getMaterialSet() {
    return MiningHelper.INSTANCE;
  }

  @Override
  public Set<String> getToolClasses(ItemStack itemStack) {
    return toolClasses;
  }

  /**
   * Durability levels 1 to 5 lower the requirement one step at a time from 7 to 3; for example,
   * level 3 needs 5. Any other value falls to the default of 8.
   */
  public int getRequiredCharge(ItemStack itemStack) {
    NBTTagCompound section = NBTTagCompoundHelper.ensureTagCompound(itemStack).func_74775_l("accurate");
    switch (section.func_74762_e("durability")) {
      case 1:
        return 7;
      case 2:
        return 6;
      case 3:
        return 5;
      case 4:
        return 4;
      case 5:
        return 3;
      default:
        return 8;
    }
  }

  /**
   * Harvest checks defer to the proxy's isHammerable and ignore the material set above.
   */
  public boolean func_150897_b(IBlockState state) {
    return ExpansionMod.exNihiloProxy.isHammerable(state);
  }

  @Override
  public boolean isRepairable() {
    return false;
  }

  @Override
  public String getIdentifier() {
    return "hammer";
  }

  @Override
  public Set<Material> getMaterials() {
    return effectiveMaterials;
  }

  @Override
  public boolean isHammer(ItemStack itemStack) {
    // Raising the "durability" level lowers getRequiredCharge, so the stack counts as a hammer
    // with less stored charge.
    return getStoredCharge(itemStack) >= getRequiredCharge(itemStack);
  }

  public int getMiningLevel(ItemStack itemStack) {
    return DarkEnergyMaterials.DARK_ENERGY_MATERIAL.func_77996_d();
  }

  @Override
  public int getMaxCharge(ItemStack itemStack) {
    NBTTagCompound section = NBTTagCompoundHelper.ensureTagCompound(itemStack).func_74775_l("accurate");

    // Each capacity level adds 20,000; for example, capacity 3 gives 100,000 + 60,000 = 160,000.
    return 100_000 + (20_000 * section.func_74762_e("capacity"));
  }

  @Override
  public float func_150893_a(ItemStack stack, IBlockState state) {
    // Reuse the multiplier computed for the previously queried state
    if (this.lastState == state) {
      return this.lastSpeed * super.func_150893_a(stack, state);
    }

    // Blocks with hammer rewards keep full speed, and others are scaled by ineffectiveSpeed, which
    // is 0.5 unless the public field is changed.
    float speed = ExpansionMod.exNihiloProxy.hasHammerRewards(state) ? 1F : ineffectiveSpeed;

    // The cache compares states by reference and lives on the item, so every stack of this item
    // shares it.
    this.lastState = state;
    this.lastSpeed = speed;

    return speed * super.func_150893_a(stack, state);
  }
}
