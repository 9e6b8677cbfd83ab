/*
 * Holds an immutable snapshot of a Halloween event state and converts it to and from a Netty
 * ByteBuf. The outer class carries the mode, two times, the attacks, combat counters and effects,
 * plus the nested value groups Limits, Timing, Delay and Config, each of which normalizes its
 * inputs in its constructor and writes and reads its own fields in one fixed order. The outer
 * write emits every field in a single sequence and read consumes the same sequence, but everything
 * after the hit count is optional on read, so shorter buffers still decode with defaults. Every
 * constructor and copy method ends in the full constructor, so each instance passes the same null,
 * default and truncation rules.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Immutable snapshot of the Halloween event state with a counted binary encoding.
 */
public final class HalloweenState
{
    /**
     * Upper bound passed to the list-size helpers for the attack list, on both write and read.
     */
    public static final int ATTACK_LIMIT = 16;
    /**
     * Upper bound passed to the list-size helpers for the tags of a single attack.
     */
    public static final int SUB_LIMIT = 8;
    /**
     * Upper bound for effects: the constructor keeps at most this many, and the list-size helpers
     * receive it on write and read.
     */
    public static final int EFFECT_LIMIT = 50;
    /**
     * Maximum effect name length in UTF-16 chars; longer names are cut in the Effect constructor.
     */
    public static final int NAME_LIMIT = 32;
    public static final long NO_TIME = -1L;
    /**
     * Three limits that are always positive once built, because the constructor swaps any zero or
     * negative argument for its default.
     */
    public static final class Limits
    {
        public static final int MAX_COUNT_DEFAULT = 30;
        public static final int MAX_TARGETS_DEFAULT = 10;
        public static final int MAX_RANGE_DEFAULT = 480;
        public static final Limits DEFAULT = new Limits(
                MAX_COUNT_DEFAULT,
                MAX_TARGETS_DEFAULT,
                MAX_RANGE_DEFAULT);
        public final int maxCount;
        public final int maxTargets;
        public final int maxRange;

        /**
         * Example: new Limits(0, 5, -1) stores maxCount 30, maxTargets 5 and maxRange 480.
         */
        public Limits(int maxCount, int maxTargets, int maxRange)
        {
            this.maxCount = maxCount > 0 ? maxCount : MAX_COUNT_DEFAULT;
            this.maxTargets = maxTargets > 0 ? maxTargets : MAX_TARGETS_DEFAULT;
            this.maxRange = maxRange > 0 ? maxRange : MAX_RANGE_DEFAULT;
        }

        /**
         * Writes three ints (12 bytes) in the same order that read takes them back.
         */
        void write(ByteBuf buf)
        {
            buf.writeInt(this.maxCount);
            buf.writeInt(this.maxTargets);
            buf.writeInt(this.maxRange);
        }

        static Limits read(ByteBuf buf)
        {
            // Java evaluates arguments left to right, so the reads fill maxCount, maxTargets and
            // maxRange in the order write put them; because stored values are already positive, a
            // round trip yields an equal Limits.
            return new Limits(buf.readInt(), buf.readInt(), buf.readInt());
        }

        /**
         * Compares all three fields, the same set hashCode uses, so equal objects share a hash.
         */
        @Override public boolean equals(Object o)
        {
            if(this == o) return true;
            if(!(o instanceof Limits)) return false;
            Limits that = (Limits)o;
            return this.maxCount == that.maxCount
                    && this.maxTargets == that.maxTargets
                    && this.maxRange == that.maxRange;
        }
        @Override public int hashCode()
        {
            return Objects.hash(this.maxCount, this.maxTargets, this.maxRange);
        }
    }

    /**
     * Three timing values; unlike Limits, zero is kept as given and only negatives are changed.
     */
    public static final class Timing
    {
        public static final int MINIMUM_DEFAULT = 0;
        public static final int INTERVAL_DEFAULT = 5;
        public static final int DURATION_DEFAULT = 300;
        public static final Timing DEFAULT = new Timing(
                MINIMUM_DEFAULT,
                INTERVAL_DEFAULT,
                DURATION_DEFAULT);
        public final int minimum;
        public final int interval;
        public final int duration;

        public Timing(int minimum, int interval, int duration)
        {
            // minimum is clamped to zero, while negative interval and duration fall back to their
            // defaults; new Timing(-3, -1, 0) gives minimum 0, interval 5, duration 0.
            this.minimum = Math.max(0, minimum);
            this.interval = interval >= 0 ? interval : INTERVAL_DEFAULT;
            this.duration = duration >= 0 ? duration : DURATION_DEFAULT;
        }

        void write(ByteBuf buf)
        {
            buf.writeInt(this.minimum);
            buf.writeInt(this.interval);
            buf.writeInt(this.duration);
        }

        static Timing read(ByteBuf buf)
        {
            // Left-to-right argument evaluation makes the reads match the write order of minimum,
            // interval, duration.
            return new Timing(buf.readInt(), buf.readInt(), buf.readInt());
        }

        @Override public boolean equals(Object o)
        {
            if(this == o) return true;
            if(!(o instanceof Timing)) return false;
            Timing that = (Timing)o;
            return this.minimum == that.minimum
                    && this.interval == that.interval
                    && this.duration == that.duration;
        }
        @Override public int hashCode()
        {
            return Objects.hash(this.minimum, this.interval, this.duration);
        }
    }

    /**
     * A duration in milliseconds paired with a non-negative long offset.
     */
    public static final class Delay
    {
        public static final int DEFAULT_MILLIS = 150000;
        public static final Delay DEFAULT = new Delay(DEFAULT_MILLIS, 0L);
        public final int milliseconds;
        public final long offset;

        public Delay(int milliseconds, long offset)
        {
            // A negative millisecond value becomes DEFAULT_MILLIS and a negative offset becomes 0,
            // so new Delay(-1, -20) holds 150000 and 0; zero milliseconds is kept.
            this.milliseconds = milliseconds >= 0 ? milliseconds : DEFAULT_MILLIS;
            this.offset = Math.max(0L, offset);
        }

        /**
         * Keeps the milliseconds and goes through the constructor, so a negative offset is clamped
         * to 0 here as well.
         */
        public Delay withOffset(long offset)
        {
            return new Delay(this.milliseconds, offset);
        }

        /**
         * Writes one int and one long, 12 bytes, which read must take back in the same order.
         */
        void write(ByteBuf buf)
        {
            buf.writeInt(this.milliseconds);
            buf.writeLong(this.offset);
        }

        static Delay read(ByteBuf buf)
        {
            return new Delay(buf.readInt(), buf.readLong());
        }

        @Override public boolean equals(Object o)
        {
            if(this == o) return true;
            if(!(o instanceof Delay)) return false;
            Delay that = (Delay)o;
            return this.milliseconds == that.milliseconds
                    && this.offset == that.offset;
        }
        @Override public int hashCode()
        {
            return Objects.hash(this.milliseconds, this.offset);
        }
    }

    /** Event rewards and energy settings: reward thresholds in damage, the bank and the energy storage. */
    public static final class Config
    {
        /**
         * Default with all nine values at zero, used when no config is given or none remains to
         * read.
         */
        public static final Config DEFAULT = new Config(0, 0, 0, 0, 0, 0, 0, 0, 0);
        public final int energyLimit;
        public final int timeFactor;
        public final int cosmeticCost;
        public final int bankCost;
        public final int cosmetic1;
        public final int cosmetic2;
        public final int maxPoints;
        public final int pointCost;
        public final int storage;

        /**
         * Unlike the other groups, stores every argument exactly as given, with no range checks or
         * defaults.
         */
        public Config(int energyLimit, int timeFactor, int cosmeticCost, int bankCost, int cosmetic1, int cosmetic2, int maxPoints, int pointCost, int storage)
        {
            this.energyLimit = energyLimit;
            this.timeFactor = timeFactor;
            this.cosmeticCost = cosmeticCost;
            this.bankCost = bankCost;
            this.cosmetic1 = cosmetic1;
            this.cosmetic2 = cosmetic2;
            this.maxPoints = maxPoints;
            this.pointCost = pointCost;
            this.storage = storage;
        }

        /**
         * Writes nine ints, 36 bytes, in declaration order; read depends on this exact order.
         */
        void write(ByteBuf buf)
        {
            buf.writeInt(this.energyLimit);
            buf.writeInt(this.timeFactor);
            buf.writeInt(this.cosmeticCost);
            buf.writeInt(this.bankCost);
            buf.writeInt(this.cosmetic1);
            buf.writeInt(this.cosmetic2);
            buf.writeInt(this.maxPoints);
            buf.writeInt(this.pointCost);
            buf.writeInt(this.storage);
        }

        static Config read(ByteBuf buf)
        {
            // Left-to-right argument evaluation makes the nine reads land in the fields in the
            // order write emitted them.
            return new Config(buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt());
        }

        @Override public boolean equals(Object o)
        {
            if(this == o) return true;
            if(!(o instanceof Config)) return false;
            Config that = (Config)o;
            return this.energyLimit == that.energyLimit && this.timeFactor == that.timeFactor && this.cosmeticCost == that.cosmeticCost
                    && this.bankCost == that.bankCost && this.cosmetic1 == that.cosmetic1 && this.cosmetic2 == that.cosmetic2
                    && this.maxPoints == that.maxPoints && this.pointCost == that.pointCost && this.storage == that.storage;
        }
        @Override public int hashCode()
        {
            return Objects.hash(this.energyLimit, this.timeFactor, this.cosmeticCost, this.bankCost, this.cosmetic1, this.cosmetic2, this.maxPoints, this.pointCost, this.storage);
        }
    }

    /**
     * Never null: the constructor turns a null mode into HalloweenMode.OFF.
     */
    public final HalloweenMode type;
    public final long time;
    public final long endTime;
    /**
     * An unmodifiable copy, so later changes to the caller's list do not reach this state.
     */
    public final List<Attack> attacks;
    /**
     * One configured attack; name and sound are never null and tags is an unmodifiable copy.
     */
    public static final class Attack
    {
        public final String name;
        public final int damage;
        public final int range;
        public final int delay;
        public final int speed;
        public final boolean friendlyFire;
        public final String sound;
        public final List<String> tags;
        public final int energy;

        /**
         * tags must be non-null because the ArrayList copy would throw a NullPointerException,
         * while a null name or sound becomes an empty string.
         */
        public Attack(String name, int damage, int range, int delay, int speed, boolean friendlyFire, String sound, List<String> tags, int energy)
        {
            this.name = name == null ? "" : name;
            this.damage = damage;
            this.range = range;
            this.delay = delay;
            this.speed = speed;
            this.friendlyFire = friendlyFire;
            this.sound = sound == null ? "" : sound;
            this.tags = Collections.unmodifiableList(new ArrayList<>(tags));
            this.energy = energy;
        }

        /**
         * The field order here must mirror read exactly, since nothing in the stream marks field
         * boundaries.
         */
        void write(ByteBuf buf)
        {
            PacketUtil.writeString(buf, this.name);
            buf.writeInt(this.damage);
            buf.writeInt(this.range);
            buf.writeInt(this.delay);
            buf.writeInt(this.speed);
            buf.writeBoolean(this.friendlyFire);
            PacketUtil.writeString(buf, this.sound);
            // The loop runs to the count that writeListSize returns, bounded by SUB_LIMIT, rather
            // than to tags.size(), so the number of tags written matches the count in the stream.
            int tagCount = PacketUtil.writeListSize(buf, this.tags.size(), SUB_LIMIT);
            for(int i = 0; i < tagCount; i++) PacketUtil.writeString(buf, this.tags.get(i));
            buf.writeInt(this.energy);
        }

        static Attack read(ByteBuf buf)
        {
            String name = PacketUtil.readString(buf);
            int damage = buf.readInt();
            int range = buf.readInt();
            int delay = buf.readInt();
            int speed = buf.readInt();
            boolean friendlyFire = buf.readBoolean();
            String sound = PacketUtil.readString(buf);
            // The count read here, bounded by SUB_LIMIT, decides how many tag strings are consumed
            // before the trailing energy int.
            int tagCount = PacketUtil.readListSize(buf, SUB_LIMIT);
            List<String> tags = new ArrayList<>(tagCount);
            for(int i = 0; i < tagCount; i++) tags.add(PacketUtil.readString(buf));
            int energy = buf.readInt();
            return new Attack(name, damage, range, delay, speed, friendlyFire, sound, tags, energy);
        }

        /**
         * name and sound are never null after construction, so calling equals on them cannot
         * throw; hashCode covers the same nine fields.
         */
        @Override public boolean equals(Object o)
        {
            if(this == o) return true;
            if(!(o instanceof Attack)) return false;
            Attack that = (Attack)o;
            return this.damage == that.damage
                    && this.range == that.range
                    && this.delay == that.delay
                    && this.speed == that.speed
                    && this.friendlyFire == that.friendlyFire
                    && this.energy == that.energy
                    && this.name.equals(that.name)
                    && this.sound.equals(that.sound)
                    && this.tags.equals(that.tags);
        }
        @Override public int hashCode()
        {
            return Objects.hash(this.name, this.damage, this.range, this.delay, this.speed, this.friendlyFire, this.sound, this.tags, this.energy);
        }
    }
    public final int cooldown;
    public final int critDamage;
    public final int power;
    public final int range;
    public final int count;
    public final int stacks;
    public final long totalDamage;
    public final int hits;
    /**
     * Holds at most EFFECT_LIMIT entries because the constructor cuts longer lists.
     */
    public final List<Effect> effects;
    /**
     * A named integer effect whose name is never null and never longer than NAME_LIMIT.
     */
    public static final class Effect
    {
        public final String name;
        public final int value;

        public Effect(String name, int value)
        {
            String normalized = name == null ? "" : name;
            // A null name becomes empty, and a 40-char name keeps only its first 32 chars.
            this.name = normalized.length() > NAME_LIMIT ? normalized.substring(0, NAME_LIMIT) : normalized;
            this.value = value;
        }

        void write(ByteBuf buf)
        {
            PacketUtil.writeString(buf, this.name);
            buf.writeInt(this.value);
        }

        /**
         * Decoding goes through the constructor, so a decoded name longer than NAME_LIMIT is cut
         * the same way.
         */
        static Effect read(ByteBuf buf)
        {
            return new Effect(PacketUtil.readString(buf), buf.readInt());
        }

        @Override public boolean equals(Object o)
        {
            if(this == o) return true;
            if(!(o instanceof Effect)) return false;
            Effect that = (Effect)o;
            return this.value == that.value && this.name.equals(that.name);
        }
        @Override public int hashCode()
        {
            return Objects.hash(this.name, this.value);
        }
    }
    /**
     * The four group fields are never null: the full constructor substitutes each group's DEFAULT.
     */
    public final Limits limits;
    public final Timing timing;
    public final Delay delay;
    public final Config config;

    public HalloweenState(HalloweenMode type, long time, long endTime, List<Attack> attacks, int cooldown, int critDamage, int power, int range, int count, int stacks, long totalDamage, int hits)
    {
        // Each shorter constructor forwards to the next longer one and fills the next trailing
        // parameter with its default, ending at the full constructor.
        this(type, time, endTime, attacks, cooldown, critDamage, power, range, count, stacks, totalDamage, hits, Collections.emptyList());
    }

    public HalloweenState(HalloweenMode type, long time, long endTime, List<Attack> attacks, int cooldown, int critDamage, int power, int range, int count, int stacks, long totalDamage, int hits, List<Effect> effects)
    {
        this(type, time, endTime, attacks, cooldown, critDamage, power, range, count, stacks, totalDamage, hits, effects, Limits.DEFAULT);
    }

    public HalloweenState(HalloweenMode type, long time, long endTime, List<Attack> attacks, int cooldown, int critDamage, int power, int range, int count, int stacks, long totalDamage, int hits, List<Effect> effects, Limits limits)
    {
        this(type, time, endTime, attacks, cooldown, critDamage, power, range, count, stacks, totalDamage, hits, effects, limits, Timing.DEFAULT);
    }

    public HalloweenState(HalloweenMode type, long time, long endTime, List<Attack> attacks, int cooldown, int critDamage, int power, int range, int count, int stacks, long totalDamage, int hits, List<Effect> effects, Limits limits, Timing timing)
    {
        this(type, time, endTime, attacks, cooldown, critDamage, power, range, count, stacks, totalDamage, hits, effects, limits, timing, Delay.DEFAULT);
    }

    public HalloweenState(HalloweenMode type,
                          long time,
                          long endTime,
                          List<Attack> attacks,
                          int cooldown,
                          int critDamage,
                          int power,
                          int range,
                          int count,
                          int stacks,
                          long totalDamage,
                          int hits,
                          List<Effect> effects,
                          Limits limits,
                          Timing timing,
                          Delay delay)
    {
        this(type, time, endTime, attacks, cooldown, critDamage, power, range, count, stacks, totalDamage, hits, effects, limits, timing, delay, Config.DEFAULT);
    }

    /**
     * All normalization happens only here, so every other constructor, read and the copy methods
     * share its rules.
     */
    public HalloweenState(HalloweenMode type, long time, long endTime, List<Attack> attacks, int cooldown, int critDamage, int power, int range, int count, int stacks, long totalDamage, int hits, List<Effect> effects, Limits limits, Timing timing, Delay delay, Config config)
    {
        this.type = type == null ? HalloweenMode.OFF : type;
        this.time = time;
        this.endTime = endTime;
        // Attacks are copied but not trimmed here; only write bounds how many go into the stream.
        this.attacks = Collections.unmodifiableList(new ArrayList<>(attacks));
        this.cooldown = cooldown;
        this.critDamage = critDamage;
        this.power = power;
        this.range = range;
        this.count = count;
        this.stacks = stacks;
        this.totalDamage = totalDamage;
        this.hits = hits;
        // Copies at most the first EFFECT_LIMIT effects, so a list of 60 keeps the first 50; a
        // null effects list would throw on size().
        this.effects = Collections.unmodifiableList(new ArrayList<>(effects.subList(0, Math.min(effects.size(), EFFECT_LIMIT))));
        // Null groups become their DEFAULT instances, so later code can call write and equals on
        // them without checks.
        this.limits = limits == null ? Limits.DEFAULT : limits;
        this.timing = timing == null ? Timing.DEFAULT : timing;
        this.delay = delay == null ? Delay.DEFAULT : delay;
        this.config = config == null ? Config.DEFAULT : config;
    }

    /**
     * These getters read straight through to the config group.
     */
    public int getBankCost() { return this.config.bankCost; }
    public int getCosmetic1() { return this.config.cosmetic1; }
    public int getCosmetic2() { return this.config.cosmetic2; }
    public int getMaxPoints() { return this.config.maxPoints; }
    public int getCosmeticCost() { return this.config.pointCost; }
    public int getStorage() { return this.config.storage; }

    /** Returns the configured attack with {@code name}, or null if there is none. */
    public Attack findAttack(String name)
    {
        // Linear scan that returns the first attack whose name matches; a null name matches
        // nothing because stored names are never null, so the result is null.
        for(Attack attack : attacks) if(attack.name.equals(name)) return attack;
        return null;
    }

    /** Copies the state with total damage and hit count replaced together. */
    public HalloweenState withTotalDamageAndHits(long totalDamage, int hits)
    {
        // Goes through the full constructor, so every other field is carried over unchanged and
        // the effects are copied again.
        return new HalloweenState(
                this.type,
                this.time,
                this.endTime,
                this.attacks,
                this.cooldown,
                this.critDamage,
                this.power,
                this.range,
                this.count,
                this.stacks,
                totalDamage,
                hits,
                this.effects,
                this.limits,
                this.timing,
                this.delay,
                this.config);
    }

    /** Copies the state with the effects replaced. */
    public HalloweenState withEffects(List<Effect> effects)
    {
        // The new list is copied and cut to EFFECT_LIMIT by the constructor; it must be non-null.
        return new HalloweenState(
                this.type,
                this.time,
                this.endTime,
                this.attacks,
                this.cooldown,
                this.critDamage,
                this.power,
                this.range,
                this.count,
                this.stacks,
                this.totalDamage,
                this.hits,
                effects,
                this.limits,
                this.timing,
                this.delay,
                this.config);
    }

    /** Copies the state with the delay replaced. */
    public HalloweenState withDelay(Delay delay)
    {
        // Passing null gives Delay.DEFAULT through the constructor's null handling.
        return new HalloweenState(
                this.type,
                this.time,
                this.endTime,
                this.attacks,
                this.cooldown,
                this.critDamage,
                this.power,
                this.range,
                this.count,
                this.stacks,
                this.totalDamage,
                this.hits,
                this.effects,
                this.limits,
                this.timing,
                delay,
                this.config);
    }

    /** Writes the state as a binary representation with counted lists. */
    public void write(ByteBuf buf)
    {
        // The mode is stored as its ordinal in one byte; Netty's writeByte keeps only the low
        // eight bits.
        buf.writeByte(this.type.ordinal());
        buf.writeLong(this.time);
        buf.writeLong(this.endTime);
        // As with tags, the loop follows the count returned by writeListSize, bounded by
        // ATTACK_LIMIT, so the stream count and the elements written agree.
        int attackCount = PacketUtil.writeListSize(buf, this.attacks.size(), ATTACK_LIMIT);
        for(int i = 0; i < attackCount; i++) this.attacks.get(i).write(buf);
        buf.writeInt(this.cooldown);
        buf.writeInt(this.critDamage);
        buf.writeInt(this.power);
        buf.writeInt(this.range);
        buf.writeInt(this.count);
        buf.writeInt(this.stacks);
        buf.writeLong(this.totalDamage);
        buf.writeInt(this.hits);
        // Effects come right after the hit count, which is where read starts treating sections as
        // optional.
        int effectCount = PacketUtil.writeListSize(buf, this.effects.size(), EFFECT_LIMIT);
        for(int i = 0; i < effectCount; i++) this.effects.get(i).write(buf);
        // The groups are written in the order limits, timing, delay, config, matching the order of
        // read's optional checks.
        this.limits.write(buf);
        this.timing.write(buf);
        this.delay.write(buf);
        this.config.write(buf);
    }
    /** Reads a counted binary representation produced by {@link #write(ByteBuf)}. */
    public static HalloweenState read(ByteBuf buf)
    {
        // Reads the mode byte as unsigned, 0 to 255, and leaves the mapping to
        // HalloweenMode.fromIndex.
        HalloweenMode type = HalloweenMode.fromIndex(buf.readUnsignedByte());
        long time = buf.readLong();
        long endTime = buf.readLong();
        // The decoded count, bounded by ATTACK_LIMIT, sets how many Attack records are consumed
        // before the fixed counter fields.
        int attackCount = PacketUtil.readListSize(buf, ATTACK_LIMIT);
        List<Attack> attacks = new ArrayList<>(attackCount);
        for(int i = 0; i < attackCount; i++) attacks.add(Attack.read(buf));
        int cooldown = buf.readInt();
        int critDamage = buf.readInt();
        int power = buf.readInt();
        int range = buf.readInt();
        int count = buf.readInt();
        int stacks = buf.readInt();
        long totalDamage = buf.readLong();
        int hits = buf.readInt();
        /* Effects, limits, timing, and delay are each optional trailing sections;
           missing ones fall back to their defaults. */
        List<Effect> effects = new ArrayList<>();
        // A section is treated as present when any byte remains, and once present it is decoded in
        // full.
        if(buf.isReadable())
        {
            int effectCount = PacketUtil.readListSize(buf, EFFECT_LIMIT);
            for(int i = 0; i < effectCount; i++) effects.add(Effect.read(buf));
        }
        // Config follows the same rule, so a buffer that ends after the hit count decodes with
        // empty effects and all four DEFAULT groups.
        Limits limits = buf.isReadable() ? Limits.read(buf) : Limits.DEFAULT;
        Timing timing = buf.isReadable() ? Timing.read(buf) : Timing.DEFAULT;
        Delay delay = buf.isReadable() ? Delay.read(buf) : Delay.DEFAULT;
        Config config = buf.isReadable() ? Config.read(buf) : Config.DEFAULT;

        // Decoded values pass through the full constructor, so the mode, effect and group rules
        // apply to read data too.
        return new HalloweenState(type, time, endTime, attacks, cooldown, critDamage, power, range, count, stacks, totalDamage, hits, effects, limits, timing, delay, config);
    }

    /**
     * Compares all seventeen fields; hashCode hashes the same seventeen, keeping the two
     * consistent.
     */
    @Override public boolean equals(Object o)
    {
        if(this == o) return true;
        if(!(o instanceof HalloweenState)) return false;
        HalloweenState that = (HalloweenState)o;
        return type == that.type
                && time == that.time
                && endTime == that.endTime
                && cooldown == that.cooldown
                && critDamage == that.critDamage
                && power == that.power
                && range == that.range
                && count == that.count
                && stacks == that.stacks
                && totalDamage == that.totalDamage
                && hits == that.hits
                && attacks.equals(that.attacks)
                && effects.equals(that.effects)
                && limits.equals(that.limits)
                && timing.equals(that.timing)
                && delay.equals(that.delay)
                && config.equals(that.config);
    }

    @Override public int hashCode()
    {
        return Objects.hash(type, time, endTime, attacks, cooldown, critDamage, power, range, count, stacks, totalDamage, hits, effects, limits, timing, delay, config);
    }

    /**
     * Shows only the mode, the number of attacks, total damage and hits, not the full state.
     */
    @Override public String toString()
    {
        return "HalloweenState{" + type + ", attacks=" + attacks.size() + ", totalDamage=" + totalDamage + ", hits=" + hits + "}";
    }
}
