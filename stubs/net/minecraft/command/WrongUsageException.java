// Stand-in for Minecraft 1.12.2: wrong command usage.
package net.minecraft.command;

public class WrongUsageException extends SyntaxErrorException {
    public WrongUsageException(String message, Object... objects) { super(message, objects); }
}
