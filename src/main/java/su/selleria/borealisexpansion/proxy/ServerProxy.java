package su.selleria.borealisexpansion.proxy;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.items.ItemHandlerHelper;

import unnamed.ItemEndPortalFrameCollector;

public class ServerProxy extends CommonProxy {
    @Override
    public void preInit(FMLPreInitializationEvent event) {
    }

    @Override
    public void init(FMLInitializationEvent event) {
    }

    @Override
    public void postInit(FMLPostInitializationEvent event) {
    }

    @Override
    public void registerItemModel(Item item, int meta, String id) {
    }

    @Override
    public EnumActionResult onItemUse(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        IBlockState state = worldIn.func_180495_p(pos);
        if (state.func_177230_c() != Blocks.field_150378_bq) {
            return EnumActionResult.PASS;
        }

        ItemStack stack = player.func_184586_b(hand);
        if (stack.func_77958_k() - stack.func_77952_i() < ItemEndPortalFrameCollector.ENERGY_PER_USE) {
            return EnumActionResult.FAIL;
        }

        worldIn.func_175698_g(pos);
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(Blocks.field_150378_bq));
        stack.func_77964_b(stack.func_77952_i() + ItemEndPortalFrameCollector.ENERGY_PER_USE);
        return EnumActionResult.SUCCESS;
    }

    @Override
    public MinecraftServer getServer() {
        return FMLCommonHandler.instance().getMinecraftServerInstance();
    }
}
