/*
 * Base class for commands that build translation keys from a chain of parent commands. A command
 * with no parent uses "command.borealisexpansion.<name>.usage" as its usage key. A subcommand
 * takes its parent's usage key and puts its own name in front of ".usage". Errors are raised as a
 * CommandException whose key sits under the parent command's name, so throwCommandError needs a
 * parent and a non-null message.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;

import org.apache.logging.log4j.Level;

@ParametersAreNonnullByDefault
public abstract class BorealisCommand extends CommandBase {
    protected final CommandBase parentCommand;
    protected final String commandName;
    protected final List<String> aliases;

    public BorealisCommand(@Nullable CommandBase parentCommand, String commandName, String ...aliases) {
        this.parentCommand = parentCommand;
        this.commandName = commandName;
        this.aliases = Arrays.asList(aliases);
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        if (parentCommand == null)
            return "command.borealisexpansion." + func_71517_b() + ".usage";
        else
            return parentCommand.func_71518_a(sender).replace(".usage",  "." + func_71517_b() + ".usage");
    }

    @Override
    public String func_71517_b() {
        return commandName;
    }

    @Override
    public List<String> func_71514_a() {
        return aliases;
    }

    protected void throwCommandError(@Nullable String message) {
        // With no parent or no message, no key can be built, so the method logs an exception with
        // the class name and throws a fixed message instead. Both branches always throw.
        if (parentCommand == null || message == null) {
            ExpansionMod.logger.log(
                    Level.ERROR,
                    new IllegalStateException(this.getClass() + " parent might not be null")
            );
            throw new CommandException("Something went wrong, see console for more info");
        } else
            throw new CommandException(
                    "command.borealisexpansion." + parentCommand.func_71517_b() + "." + message
            );
    }
}
