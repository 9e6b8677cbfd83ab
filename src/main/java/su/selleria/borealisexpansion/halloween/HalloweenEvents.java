package su.selleria.borealisexpansion.halloween;

import net.minecraft.entity.player.EntityPlayerMP;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import unnamed.Event;
import unnamed.ExpansionMessage;
import unnamed.HalloweenEventState;
import unnamed.HalloweenMode;
import unnamed.HalloweenState;
import unnamed.PacketHandler;
import unnamed.SlotEntry;
import unnamed.StatSyncMessage;
import unnamed.TradeResponse;
import unnamed.TradeStatus;

/**
 * Server side of the Halloween event: checks and applies the attacks players send, keeps the
 * damage leaderboard in the state's effects and broadcasts the new state to everyone.
 */
public final class HalloweenEvents {
    private static HalloweenState state = new HalloweenState(HalloweenMode.OFF, HalloweenState.NO_TIME,
            HalloweenState.NO_TIME, Collections.emptyList(), 0, 0, 0, 0, 0, 0, 0L, 0);
    private static final Map<UUID, Long> lastAttack = new HashMap<>();
    private static final Map<UUID, LocalDate> topAttackDay = new HashMap<>();
    private static final Map<UUID, Integer> energy = new HashMap<>();
    private static final Map<UUID, Long> chargedAt = new HashMap<>();
    private static final Map<UUID, Integer> hits = new HashMap<>();

    private HalloweenEvents() {
    }

    /** Replaces the event state and sends it to every player. */
    public static void setState(HalloweenState newState) {
        state = newState;
        PacketHandler.network.sendToAll(new ExpansionMessage(state));
    }

    public static synchronized void onAttack(EntityPlayerMP player, String attackName) {
        if (state.type != HalloweenMode.ACTIVE) {
            reply(player, "EVENT_NOT_ACTIVE");
            return;
        }
        HalloweenState.Attack attack = state.findAttack(attackName);
        if (attack == null) {
            reply(player, "UNKNOWN_ATTACK");
            return;
        }
        UUID id = player.func_110124_au();
        long now = System.currentTimeMillis();
        Long last = lastAttack.get(id);
        if (last != null && now - last < state.cooldown * 50L) {
            reply(player, "COOLDOWN");
            return;
        }
        LocalDate today = LocalDate.now();
        if (attack.friendlyFire && today.equals(topAttackDay.get(id))) {
            reply(player, "TOP_ATTACK_USED");
            return;
        }
        int available = recharge(id, now);
        if (available < attack.energy) {
            reply(player, "NOT_ENOUGH_ENERGY");
            return;
        }
        energy.put(id, available - attack.energy);
        lastAttack.put(id, now);
        hits.merge(id, 1, Integer::sum);
        if (attack.friendlyFire) topAttackDay.put(id, today);

        String name = player.func_70005_c_();
        List<HalloweenState.Effect> ranks = new ArrayList<>();
        long own = attack.damage;
        for (HalloweenState.Effect effect : state.effects) {
            if (effect.name.equalsIgnoreCase(name)) own += effect.value;
            else ranks.add(effect);
        }
        ranks.add(new HalloweenState.Effect(name, (int) Math.min(Integer.MAX_VALUE, own)));
        ranks.sort((a, b) -> Integer.compare(b.value, a.value));
        int rank = 1;
        for (HalloweenState.Effect effect : ranks) if (effect.value > own) rank++;

        HalloweenState next = state.withTotalDamageAndHits(state.totalDamage + attack.damage, state.hits + 1).withEffects(ranks);
        Event result = new Event(rank, next.cooldown, energyQuad(available - attack.energy), own, own - attack.damage,
                attack.name, null, next.totalDamage);
        PacketHandler.network.sendTo(new TradeResponse(TradeStatus.ACCEPTED, null, result), player);
        setState(next);
    }

    /**
     * Sends the event state and the player's own entry, which opens the Halloween screen on the
     * player's client; false while the event is off.
     */
    public static synchronized boolean open(EntityPlayerMP player) {
        if (state.type == HalloweenMode.OFF) return false;
        UUID id = player.func_110124_au();
        long now = System.currentTimeMillis();
        SlotEntry entry = new SlotEntry();
        entry.quad = energyQuad(recharge(id, now));
        entry.timestamp = now - chargedAt.get(id);
        entry.count = hits.getOrDefault(id, 0);
        entry.enabled = LocalDate.now().equals(topAttackDay.get(id));
        String name = player.func_70005_c_();
        for (HalloweenState.Effect effect : state.effects) {
            if (effect.name.equalsIgnoreCase(name)) {
                entry.extraTimestamp = effect.value;
                entry.extra = HalloweenEventState.Calculator.countAbove(state.effects, effect.value);
                entry.level = entry.extra;
            }
        }
        PacketHandler.network.sendTo(new ExpansionMessage(state), player);
        PacketHandler.network.sendTo(new StatSyncMessage(entry), player);
        return true;
    }

    /** The player's energy and the energy cap. */
    private static SlotEntry.Quad energyQuad(int energy) {
        return new SlotEntry.Quad(energy, 0, state.limits.maxRange, 0);
    }

    /**
     * The player's energy after the recharge: {@code limits.maxTargets} for every whole
     * {@code limits.maxCount} minutes since the last charge (or since the event start), up to
     * {@code limits.maxRange}.
     */
    private static int recharge(UUID id, long now) {
        HalloweenState.Limits limits = state.limits;
        long step = limits.maxCount * 60_000L;
        long since = chargedAt.getOrDefault(id, state.time == HalloweenState.NO_TIME ? now : Math.min(now, state.time));
        long intervals = (now - since) / step;
        int current = energy.getOrDefault(id, 0);
        if (intervals > 0) {
            current = (int) Math.min(limits.maxRange, current + intervals * limits.maxTargets);
            since += intervals * step;
        }
        energy.put(id, current);
        chargedAt.put(id, since);
        return current;
    }

    private static void reply(EntityPlayerMP player, String reason) {
        PacketHandler.network.sendTo(new TradeResponse(TradeStatus.DECLINED, reason, null), player);
    }
}
