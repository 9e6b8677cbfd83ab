// Stand-in for Minecraft 1.12.2: bad number in a command.
package net.minecraft.command;

public class NumberInvalidException extends CommandException {
    public NumberInvalidException(String message, Object... objects) { super(message, objects); }
}
