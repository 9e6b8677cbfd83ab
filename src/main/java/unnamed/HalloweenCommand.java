package unnamed;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentTranslation;

import su.selleria.borealisexpansion.halloween.HalloweenEvents;

@ParametersAreNonnullByDefault
public class HalloweenCommand extends BaseCommand {

    public HalloweenCommand(CommandBase parent) {
        super(parent, "halloween");
    }

    @Override
    public int func_82362_a() {
        return 0;
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        EntityPlayerMP player = func_71521_c(sender);
        if (!HalloweenEvents.open(player)) {
            throw new CommandException("command.borealisexpansion.halloween.disabled");
        }
        sender.func_145747_a(new TextComponentTranslation("command.borealisexpansion.halloween.opened"));
    }
}
