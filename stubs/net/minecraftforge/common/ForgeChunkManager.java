// Stand-in for Forge 1.12.2: chunk loading tickets. A mod that registered its loading callback gets tickets for a
// world; the chunks forced on a ticket stay loaded until they are unforced or the ticket is released.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.common.collect.ImmutableSetMultimap;

import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;

public class ForgeChunkManager {
    private static final Map<Object, LoadingCallback> CALLBACKS = new HashMap<>();
    private static final Map<World, List<Ticket>> TICKETS = new HashMap<>();

    public enum Type {
        NORMAL
    }

    public interface LoadingCallback {
        /** Hands back, on world load, the tickets the mod held when the world was saved. */
        void ticketsLoaded(List<Ticket> tickets, World world);
    }

    public static class Ticket {
        public final World world;
        private final Set<ChunkPos> chunks = new LinkedHashSet<>();

        private Ticket(World world) {
            this.world = world;
        }
    }

    public static void setForcedChunkLoadingCallback(Object mod, LoadingCallback callback) {
        CALLBACKS.put(mod, callback);
    }

    /** A new ticket of the mod for the world; null when the mod registered no loading callback. */
    public static Ticket requestTicket(Object mod, World world, Type type) {
        if (!CALLBACKS.containsKey(mod)) return null;
        Ticket ticket = new Ticket(world);
        TICKETS.computeIfAbsent(world, w -> new ArrayList<>()).add(ticket);
        return ticket;
    }

    public static void forceChunk(Ticket ticket, ChunkPos chunk) {
        if (ticket != null && TICKETS.getOrDefault(ticket.world, List.of()).contains(ticket)) ticket.chunks.add(chunk);
    }

    public static void releaseTicket(Ticket ticket) {
        if (ticket != null && TICKETS.containsKey(ticket.world)) TICKETS.get(ticket.world).remove(ticket);
    }

    /** The chunks the tickets of the world hold, each with its tickets. */
    public static ImmutableSetMultimap<ChunkPos, Ticket> getPersistentChunksFor(World world) {
        ImmutableSetMultimap.Builder<ChunkPos, Ticket> builder = ImmutableSetMultimap.builder();
        for (Ticket ticket : TICKETS.getOrDefault(world, List.of()))
            for (ChunkPos chunk : ticket.chunks) builder.put(chunk, ticket);
        return builder.build();
    }
}
