/*
 * Syncs a potion effect to the client as a registry entry followed by a long duration. The client
 * handler runs on the main thread and either removes the effect or applies it. In both cases it
 * returns null, so no reply is sent.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import lombok.NoArgsConstructor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@NoArgsConstructor
public class PotionEffectMessage implements IMessage {

    private Potion potion;
    private long duration;

    public PotionEffectMessage(Potion potion, long duration) {
        this.potion = potion;
        this.duration = duration;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.potion = ByteBufUtils.readRegistryEntry(buf, ForgeRegistries.POTIONS);
        this.duration = buf.readLong();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // The potion is written as its registry entry, so both sides must have the same potion
        // registered.
        ByteBufUtils.writeRegistryEntry(buf, potion);
        buf.writeLong(duration);
    }

    public static class Handler implements IMessageHandler<PotionEffectMessage, IMessage> {

        @SideOnly(Side.CLIENT)
        @Override
        public IMessage onMessage(PotionEffectMessage message, MessageContext ctx) {
            // Schedules the work onto the client thread instead of running it on the network
            // thread.
            FMLCommonHandler.instance().getWorldThread(ctx.netHandler).func_152344_a(() -> {
                final EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
                // a duration of -2 signals that the effect should be removed
                if (message.duration == -2){
                    player.func_184596_c(message.potion);
                } else
                player.func_70690_d(new PotionEffect(message.potion, message.duration > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) message.duration, message.duration > Integer.MAX_VALUE ? 1 : 0, false, false));
            });

            return null;
        }
    }
}
