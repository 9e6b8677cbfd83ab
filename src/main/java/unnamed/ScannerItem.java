/*
 * Handheld single-stack scanner. Using it on a block on the client sends a chat message with how
 * full a dark ore block is as a percentage, or 0 for any other block. Its tooltip adds one
 * localized line.
 */
package unnamed;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.jetbrains.annotations.Nullable;

import ru.nikitavov.starngelib.api.item.CustomItem;
import ru.nikitavov.starngelib.util.chat.SpecialChat;

public class ScannerItem extends CustomItem
{
    public ScannerItem(){
        super(ExpansionMod.instance, "scanner");
        func_77625_d(1);// Stack size
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos blockPos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // On the server side this returns FAIL, so the scan and chat message happen only on the
        // client.
        if (!world.field_72995_K)
            return EnumActionResult.FAIL;

        ItemStack stack = player.func_184614_ca();
        // Checks the main-hand stack, whichever hand triggered the use.
        if (stack.func_190926_b() || !(stack.func_77973_b() instanceof  ScannerItem))
            return EnumActionResult.FAIL;

        IBlockState state = world.func_180495_p(blockPos);
        if (state.func_177230_c().equals(ModBlocks.darkOre)) {
            // Capacity over 16 as a percent, rounded: a capacity of 8 gives 50.
            int percent = (int) Math.rint(state.func_177229_b(DarkCrystalBlock.oreCapacity) / 16.0 * 100.0);
            SpecialChat.sendChat(player, "chat.darkore.scanner", percent);
        } else {
            SpecialChat.sendChat(player, "chat.darkore.scanner", 0);
        }

        return EnumActionResult.SUCCESS;
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> texts, ITooltipFlag tooltipFlag) {
        texts.add(I18n.func_135052_a("item.borealisexpansion.scanner.tip"));
    }
}
