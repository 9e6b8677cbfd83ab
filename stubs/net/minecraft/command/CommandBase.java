// Stand-in for Minecraft 1.12.2: base of commands, with argument helpers.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public abstract class CommandBase implements ICommand {
    public int func_82362_a() { return 4; }

    public List<String> func_71514_a() { return Collections.emptyList(); }

    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) { return sender.func_70003_b(func_82362_a(), func_71517_b()); }

    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos) { return Collections.emptyList(); }

    public boolean func_82358_a(String[] args, int index) { return false; }

    public int compareTo(ICommand other) { return func_71517_b().compareTo(other.func_71517_b()); }

    public static boolean func_71523_a(String prefix, String candidate) { return candidate.regionMatches(true, 0, prefix, 0, prefix.length()); }
}
