// Stand-in for Forge 1.12.2: a command made of sub-commands; the first argument names the sub-command (by name or
// alias), which runs with the remaining arguments.
package net.minecraftforge.server.command;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;

public abstract class CommandTreeBase extends CommandBase {
    private final Map<String, ICommand> byName = new LinkedHashMap<>();

    public void addSubcommand(ICommand command) {
        byName.put(command.func_71517_b(), command);
        for (String alias : command.func_71514_a()) byName.put(alias, command);
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        if (args.length < 1) throw new CommandException(func_71518_a(sender));
        ICommand sub = byName.get(args[0]);
        if (sub == null) throw new CommandException("commands.tree_base.invalid_cmd", args[0]);
        if (!sub.func_184882_a(server, sender)) throw new CommandException("commands.generic.permission");
        sub.func_184881_a(server, sender, Arrays.copyOfRange(args, 1, args.length));
    }
}
