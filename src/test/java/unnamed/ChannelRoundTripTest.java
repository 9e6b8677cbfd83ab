package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import host.ModHost;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChannelRoundTripTest {

    @TempDir
    static File gameDir;
    static int seed = 1;

    @BeforeAll
    static void load() throws Exception {
        ModHost.load(ModHost.MOD_CLASS, Side.SERVER, gameDir);
    }

    @Test
    @SuppressWarnings("unchecked")
    void everyRegisteredMessageReadsBackWhatItWrote() throws Exception {
        Field typesField = PacketHandler.network.getClass().getDeclaredField("types");
        typesField.setAccessible(true);
        Map<Integer, Class<? extends IMessage>> types = new TreeMap<>((Map<Integer, Class<? extends IMessage>>) typesField.get(PacketHandler.network));
        List<String> faults = new ArrayList<>();
        for (Map.Entry<Integer, Class<? extends IMessage>> e : types.entrySet()) {
            String name = e.getKey() + " " + e.getValue().getSimpleName();
            try {
                for (IMessage sent : messages(e.getValue())) {
                    ByteBuf buf = Unpooled.buffer();
                    sent.toBytes(buf);
                    Constructor<? extends IMessage> c = e.getValue().getDeclaredConstructor();
                    c.setAccessible(true);
                    IMessage read = c.newInstance();
                    read.fromBytes(buf);
                    String diff = diff(sent, read, 0);
                    if (diff != null) faults.add(name + ": " + diff);
                    else if (buf.isReadable()) faults.add(name + ": " + buf.readableBytes() + " bytes left unread");
                }
            } catch (Throwable t) {
                faults.add(name + ": " + t);
            }
        }
        assertTrue(faults.isEmpty(), String.join("\n", faults));
    }

    static List<IMessage> messages(Class<? extends IMessage> type) throws Exception {
        if (type == KeyPairMessage.class) {
            return List.of(KeyPairMessage.ofPair(make(ItemKey2.class), make(ItemKey2.class)), KeyPairMessage.ofBasic(make(ItemKey2.class)));
        }
        if (type == NetworkSyncMessage.class) {
            return List.of(make(NetworkSyncMessage.class, 0), make(NetworkSyncMessage.class, 1, 2, true, List.of()));
        }
        if (type == ListingStateMessage.class) {
            return List.of(ListingStateMessage.created(make(ShopListing.class)), ListingStateMessage.removed(77L), ListingStateMessage.cleared());
        }
        if (type == InventoryChangeMessage.class) {
            return List.of(new InventoryChangeMessage(make(ListingChange.Created.class)), new InventoryChangeMessage(make(ListingChange.Updated.class)),
                    new InventoryChangeMessage(make(ListingChange.Removed.class)));
        }
        if (type == PayloadMessage.class) {
            List<IMessage> all = new ArrayList<>();
            for (FavoriteListAction a : FavoriteListAction.values()) {
                if (a.isFavOrIgnore()) all.add(PayloadMessage.createText(a, "oak"));
                else if (a.isSearchFavShops()) all.add(PayloadMessage.createPayloadA(a, (ShopSearchPref) build(ShopSearchPref.class, ShopSearchPref.class, 1)));
                else if (a.isSearchFavBulk()) all.add(PayloadMessage.createPayloadB(a, make(BulkSearchPref.class)));
                else if (a.isIgnorePair()) all.add(PayloadMessage.createPayloadC(a, make(CursorPair.class)));
            }
            return all;
        }
        return List.of(make(type));
    }

    static <T> T make(Class<T> type, Object... fixed) throws Exception {
        return construct(type, 1, fixed);
    }

    @SuppressWarnings("unchecked")
    static <T> T construct(Class<T> type, int depth, Object... fixed) throws Exception {
        if (depth > 12) throw new IllegalStateException("too deep at " + type.getName());
        Constructor<?> c = Arrays.stream(type.getDeclaredConstructors()).filter(k -> !k.isSynthetic())
                .max(Comparator.comparingInt(Constructor::getParameterCount)).orElseThrow();
        c.setAccessible(true);
        Type[] ps = c.getGenericParameterTypes();
        Class<?>[] rs = c.getParameterTypes();
        Object[] args = new Object[rs.length];
        for (int i = 0; i < rs.length; i++) args[i] = i < fixed.length ? fixed[i] : build(ps.length == rs.length ? ps[i] : rs[i], rs[i], depth + 1);
        return (T) c.newInstance(args);
    }

    static Object build(Type type, Class<?> raw, int depth) throws Exception {
        int n = seed++;
        if (raw == int.class || raw == Integer.class) return 3 + n;
        if (raw == long.class || raw == Long.class) return 1000L + n;
        if (raw == boolean.class || raw == Boolean.class) return true;
        if (raw == byte.class || raw == Byte.class) return (byte) (1 + n % 100);
        if (raw == short.class || raw == Short.class) return (short) (5 + n);
        if (raw == float.class || raw == Float.class) return 1.5f + n;
        if (raw == double.class || raw == Double.class) return 2.25 + n;
        if (raw == char.class || raw == Character.class) return 'q';
        if (raw == String.class || raw == Object.class || raw == CharSequence.class) return "s" + n;
        if (raw == UUID.class) return new UUID(n, n + 7L);
        if (raw == BlockPos.class) return new BlockPos(n, 64, -n);
        if (raw == NBTTagCompound.class) {
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74768_a("k" + n, n);
            return tag;
        }
        if (raw == ItemStack.class) {
            ItemStack stack = new ItemStack(Items.field_151045_i, 3, 0);
            stack.func_77982_d((NBTTagCompound) build(NBTTagCompound.class, NBTTagCompound.class, depth));
            return stack;
        }
        if (raw == net.minecraft.potion.Potion.class) return MobEffects.field_76424_c;
        if (raw == OreOutput.class) {
            return n % 2 == 0 ? OreOutput.ofAmount(n) : OreOutput.ofStack((ItemStack) build(ItemStack.class, ItemStack.class, depth));
        }
        if (raw == ChipListing.class) return new ChipListing(1000L + n, new byte[] {1, 2, (byte) n});
        if (raw == ShopSearchPref.class) return new ShopSearchPref(make(ItemKey2.class), ShopSearchPref.MODE_FILLED, make(ItemKey2.class));
        if (raw.isEnum()) {
            Object[] cs = raw.getEnumConstants();
            return cs[cs.length > 1 ? 1 : 0];
        }
        if (raw.isArray()) {
            Object a = Array.newInstance(raw.getComponentType(), 2);
            for (int i = 0; i < 2; i++) Array.set(a, i, build(raw.getComponentType(), raw.getComponentType(), depth + 1));
            return a;
        }
        if (Collection.class.isAssignableFrom(raw)) {
            Type el = ((ParameterizedType) type).getActualTypeArguments()[0];
            Collection<Object> list = Set.class.isAssignableFrom(raw) ? new LinkedHashSet<>() : new ArrayList<>();
            for (int i = 0; i < 2; i++) list.add(build(el, rawOf(el), depth + 1));
            return list;
        }
        if (Map.class.isAssignableFrom(raw)) {
            Type[] kv = ((ParameterizedType) type).getActualTypeArguments();
            Map<Object, Object> map = new LinkedHashMap<>();
            for (int i = 0; i < 2; i++) map.put(build(kv[0], rawOf(kv[0]), depth + 1), build(kv[1], rawOf(kv[1]), depth + 1));
            return map;
        }
        return construct(raw, depth);
    }

    static Class<?> rawOf(Type t) {
        return t instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) t).getRawType() : (Class<?>) t;
    }

    static String diff(Object a, Object b, int depth) throws Exception {
        if (a == b) return null;
        if (a == null || b == null) return a + " != " + b;
        if (a instanceof ItemStack && b instanceof ItemStack) {
            ItemStack x = (ItemStack) a, y = (ItemStack) b;
            boolean same = x.func_77973_b() == y.func_77973_b() && x.func_190916_E() == y.func_190916_E()
                    && x.func_77952_i() == y.func_77952_i() && java.util.Objects.equals(x.func_77978_p(), y.func_77978_p());
            return same ? null : "stack " + x + " " + x.func_77978_p() + " != " + y + " " + y.func_77978_p();
        }
        if (a.getClass().isArray() && b.getClass().isArray()) {
            if (Array.getLength(a) != Array.getLength(b)) return "array length " + Array.getLength(a) + " != " + Array.getLength(b);
            for (int i = 0; i < Array.getLength(a); i++) {
                String d = diff(Array.get(a, i), Array.get(b, i), depth + 1);
                if (d != null) return "[" + i + "] " + d;
            }
            return null;
        }
        if (a instanceof Collection && b instanceof Collection) {
            return diff(((Collection<?>) a).toArray(), ((Collection<?>) b).toArray(), depth);
        }
        if (a instanceof Map && b instanceof Map) {
            return diff(new ArrayList<>(((Map<?, ?>) a).entrySet()).toArray(), new ArrayList<>(((Map<?, ?>) b).entrySet()).toArray(), depth);
        }
        if (a instanceof Map.Entry && b instanceof Map.Entry) {
            String d = diff(((Map.Entry<?, ?>) a).getKey(), ((Map.Entry<?, ?>) b).getKey(), depth + 1);
            return d != null ? d : diff(((Map.Entry<?, ?>) a).getValue(), ((Map.Entry<?, ?>) b).getValue(), depth + 1);
        }
        if (a.getClass() != b.getClass()) return a.getClass().getName() + " != " + b.getClass().getName();
        String pkg = a.getClass().getName();
        if (!(pkg.startsWith("unnamed.") || pkg.startsWith("su.")) || a.getClass().isEnum() || depth > 6) {
            return a.equals(b) ? null : a + " != " + b;
        }
        for (Class<?> k = a.getClass(); k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic() || f.getName().endsWith("$delegate")) continue;
                f.setAccessible(true);
                String d = diff(f.get(a), f.get(b), depth + 1);
                if (d != null) return f.getName() + ": " + d;
            }
        }
        return null;
    }
}
