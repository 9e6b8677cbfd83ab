/*
 * Base for a tree of Forge subcommands that holds a name, an alias list and an optional parent
 * command, and derives the usage key and error keys from the parent's name. A command with no
 * parent is a root whose usage key is built from its own name alone. On a root, throwCommandError
 * logs an error and throws a generic message instead of a translated key.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraftforge.server.command.CommandTreeBase;

import org.apache.logging.log4j.Level;

@ParametersAreNonnullByDefault
public abstract class BaseCommand extends CommandTreeBase {

    protected final CommandBase parent;
    protected final String      name;
    protected final List<String> aliases;

    public BaseCommand(@Nullable CommandBase parent, String name, String... aliases) {
        this.parent  = parent;
        this.name    = name;
        // Aliases are wrapped as a fixed-size list over the varargs array; with none given the
        // list is empty.
        this.aliases = Arrays.asList(aliases);
    }

    /**
     * Returns the usage key; takes the parent's key and inserts its own
     * name before the ".usage" suffix, so each level has its own translation.
     */
    @Override
    public String func_71518_a(ICommandSender sender) {
        if (parent == null)
            return "command." + func_71517_b() + ".usage";
        // Example: a parent key of command.shop.usage and a name of buy gives
        // command.shop.buy.usage; a parent key without .usage comes back unchanged.
        return parent.func_71518_a(sender)
                .replace(".usage", "." + func_71517_b() + ".usage");
    }

    @Override
    public String func_71517_b() {
        return name;
    }

    @Override
    public List<String> func_71514_a() {
        return aliases;
    }

    /**
     * Throws a {@link CommandException} using the full lang key
     * {@code command.borealisexpansion.<parent>.<query>}.
     */
    protected void throwCommandError(@Nullable String str) {
        if (parent == null || str == null) {
            ExpansionMod.logger.log(Level.ERROR,
                    new IllegalStateException(getClass() + " parent might not be null"));
            throw new CommandException("Something went wrong, see console for more info", new Object[0]);
        }
        throw new CommandException("command.borealisexpansion." + parent.func_71517_b() + "." + str);
    }
}
