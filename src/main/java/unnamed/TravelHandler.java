package unnamed;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class TravelHandler implements IMessageHandler<PosValueMessage, IMessage> {

    @Override
    public IMessage onMessage(PosValueMessage message, MessageContext ctx) {
        EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
        player.func_71121_q().func_152344_a(() -> travel(player, message.getPos(), message.getValue()));
        return null;
    }

    private static void travel(EntityPlayerMP player, BlockPos pos, int stationId) {
        TileEntity tile = player.field_70170_p.func_175625_s(pos);
        if (!(tile instanceof RocketTileEntity)) return;
        RocketTileEntity rocket = (RocketTileEntity) tile;
        for (WorldTravelData station : RewardConfig.entries) {
            if (station.getId() != stationId) continue;
            Position to = station.getPos();
            if (to == null || !RequirementChecker.INSTANCE.check(player, rocket, station)) return;
            if (!player.func_184812_l_()) {
                for (TravelStep step : station.getSteps())
                    for (RewardDisplay requirement : step.getRequirements())
                        if (requirement instanceof ItemStackEntry) take(player, ((ItemStackEntry) requirement).getStack());
            }
            if (player.field_71093_bK != to.getDim())
                player.changeDimension(to.getDim(), (world, entity, yaw) -> entity.func_70107_b(to.getX() + 0.5, to.getY(), to.getZ() + 0.5));
            player.func_70634_a(to.getX() + 0.5, to.getY(), to.getZ() + 0.5);
            return;
        }
    }

    private static void take(EntityPlayerMP player, ItemStack wanted) {
        int left = wanted.func_190916_E();
        for (ItemStack stack : player.field_71071_by.field_70462_a) {
            if (left <= 0) break;
            if (!wanted.func_77969_a(stack)) continue;
            int taken = Math.min(left, stack.func_190916_E());
            stack.func_190918_g(taken);
            left -= taken;
        }
    }
}
