// Stand-in for Minecraft 1.12.2: command syntax error.
package net.minecraft.command;

public class SyntaxErrorException extends CommandException {
    public SyntaxErrorException(String message, Object... objects) { super(message, objects); }
}
