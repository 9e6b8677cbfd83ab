/*
 * A chargeable tool item whose right-click action is handled by the mod proxy rather than by the
 * item itself. The constructor registers the item, puts it in the mod's creative tab and turns off
 * repair. Durability stands in for stored energy, and the tooltip shows it scaled by ten. Hitting
 * entities and breaking blocks only return true, enchanting is refused on every path, and a fixed
 * rarity and bar colour set how the item looks.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTool;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.IRarity;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.jetbrains.annotations.Nullable;

import ru.nikitavov.starngelib.registry.RegistryHandler;

import su.selleria.borealisexpansion.util.interfaces.IChargeable;

public class ItemEndPortalFrameCollector extends ItemTool implements IChargeable {

    /**
     * Energy cost of one use in durability units; the tooltip shows it times ten, so 160 is
     * displayed as 1600.
     */
    public static final int ENERGY_PER_USE = 160;
    public static final int DISPLAY_COLOR = 0x659F55;

    public ItemEndPortalFrameCollector() {
        // The empty block set means the base tool gets no blocks it is tuned to break.
        super(DarkEnergyMaterials.DARK_ENERGY_MATERIAL, new HashSet<Block>());

        RegistryHandler.registryItem(ExpansionMod.instance, "end_portal_frame_collector", this);

        func_77637_a(ExpansionMod.instance.getDefaultCreativeTab());

        setNoRepair();
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // The use logic lives in the proxy, so client and server can each supply their own
        // behaviour.
        return ExpansionMod.proxy.onItemUse(player, worldIn, pos, hand, facing, hitX, hitY, hitZ);
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        // Returns true and never touches the stack, so hitting with the tool does not draw on its
        // energy here.
        return true;
    }

    @Override
    public boolean func_179218_a(ItemStack stack, World worldIn, IBlockState state, BlockPos pos, EntityLivingBase entityLiving) {
        // Same as above for a broken block: true, with the stack left unchanged.
        return true;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
        super.func_77624_a(stack, world, tooltip, flag);

        // Remaining energy is (max - damage) * 10; with a max of 1000 and damage 200 the line
        // reads 8000 of 10000.
        tooltip.add((I18n.func_135052_a("tip.tool.energy", ((getMaxDamage(stack) - getDamage(stack)) * 10), getMaxDamage(stack) * 10, I18n.func_135052_a("energy.dark.abbreviation"))));

        tooltip.add((I18n.func_135052_a("item.end_portal_frame_collector.tip.cost", ENERGY_PER_USE * 10)));
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        return false;
    }

    @Override
    public boolean func_77616_k(ItemStack stack) {
        // Together with the two overrides around it, this blocks enchanting from the table and
        // from books.
        return false;
    }

    @Override
    public boolean isBookEnchantable(ItemStack itemstack, ItemStack book) {
        return false;
    }


    @Override
    public IRarity getForgeRarity(ItemStack stack) {
        return WitherRarities.crystalRarity;
    }

    @Override
    public int getRGBDurabilityForDisplay(ItemStack stack) {
        return DISPLAY_COLOR;
    }


}
