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

    public static int func_175755_a(String input) throws NumberInvalidException {
        try {
            return Integer.parseInt(input);
        } catch (NumberFormatException e) {
            throw new NumberInvalidException("commands.generic.num.invalid", input);
        }
    }

    public static int func_180528_a(String input, int min) throws NumberInvalidException { return func_175764_a(input, min, Integer.MAX_VALUE); }

    public static int func_175764_a(String input, int min, int max) throws NumberInvalidException {
        int i = func_175755_a(input);
        if (i < min) throw new NumberInvalidException("commands.generic.num.tooSmall", i, min);
        if (i > max) throw new NumberInvalidException("commands.generic.num.tooBig", i, max);
        return i;
    }

    public static long func_175766_b(String input) throws NumberInvalidException {
        try {
            return Long.parseLong(input);
        } catch (NumberFormatException e) {
            throw new NumberInvalidException("commands.generic.num.invalid", input);
        }
    }

    public static double func_175765_c(String input) throws NumberInvalidException {
        try {
            double d = Double.parseDouble(input);
            if (!Double.isFinite(d)) throw new NumberInvalidException("commands.generic.num.invalid", input);
            return d;
        } catch (NumberFormatException e) {
            throw new NumberInvalidException("commands.generic.num.invalid", input);
        }
    }

    public static boolean func_180527_d(String input) throws CommandException {
        if ("true".equals(input) || "1".equals(input)) return true;
        if ("false".equals(input) || "0".equals(input)) return false;
        throw new CommandException("commands.generic.boolean.invalid", input);
    }

    public static EntityPlayerMP func_71521_c(ICommandSender sender) throws PlayerNotFoundException {
        if (sender instanceof EntityPlayerMP) return (EntityPlayerMP) sender;
        throw new PlayerNotFoundException("commands.generic.player.unspecified");
    }

    public static EntityPlayerMP func_184888_a(MinecraftServer server, ICommandSender sender, String target) throws PlayerNotFoundException {
        EntityPlayerMP player = server.func_184103_al().func_152612_a(target);
        if (player == null) {
            try {
                player = server.func_184103_al().func_177451_a(java.util.UUID.fromString(target));
            } catch (IllegalArgumentException ignored) {
            }
        }
        if (player == null) throw new PlayerNotFoundException("commands.generic.player.notFound", target);
        return player;
    }

    public static String func_82360_a(ICommandSender sender, String[] args, int index) { return func_180529_a(args, index); }

    public static String func_180529_a(String[] args, int index) {
        StringBuilder b = new StringBuilder();
        for (int i = index; i < args.length; i++) {
            if (i > index) b.append(' ');
            b.append(args[i]);
        }
        return b.toString();
    }

    public static boolean func_71523_a(String prefix, String candidate) { return candidate.regionMatches(true, 0, prefix, 0, prefix.length()); }

    public static List<String> func_71530_a(String[] args, String... candidates) { return func_175762_a(args, Arrays.asList(candidates)); }

    public static List<String> func_175762_a(String[] args, Collection<?> candidates) {
        String last = args[args.length - 1];
        List<String> out = new ArrayList<>();
        for (Object o : candidates) {
            String s = String.valueOf(o);
            if (func_71523_a(last, s)) out.add(s);
        }
        return out;
    }
}
