// Stand-in for Minecraft 1.12.2: every state of a block, built from its properties.
package net.minecraft.block.state;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSortedMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

public class BlockStateContainer {
    private final Block block;
    private final ImmutableSortedMap<String, IProperty<?>> properties;
    private final ImmutableList<IBlockState> validStates;

    public BlockStateContainer(Block block, IProperty<?>... properties) {
        this.block = block;
        Map<String, IProperty<?>> byName = new HashMap<>();
        for (IProperty<?> p : properties) {
            if (byName.containsKey(p.func_177701_a())) throw new IllegalArgumentException("Duplicate property " + p.func_177701_a());
            byName.put(p.func_177701_a(), p);
        }
        this.properties = ImmutableSortedMap.copyOf(byName);
        List<IProperty<?>> props = new ArrayList<>(this.properties.values());
        Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> table = new LinkedHashMap<>();
        List<Map<IProperty<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (IProperty<?> p : props) {
            List<Map<IProperty<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<IProperty<?>, Comparable<?>> c : combos) {
                for (Comparable<?> v : p.func_177700_c()) {
                    Map<IProperty<?>, Comparable<?>> m = new LinkedHashMap<>(c);
                    m.put(p, v);
                    next.add(m);
                }
            }
            combos = next;
        }
        List<IBlockState> states = new ArrayList<>();
        for (Map<IProperty<?>, Comparable<?>> c : combos) {
            StateImplementation s = createState(block, ImmutableMap.copyOf(c));
            table.put(c, s);
            states.add(s);
        }
        for (StateImplementation s : table.values()) s.buildTable(table);
        this.validStates = ImmutableList.copyOf(states);
    }

    protected StateImplementation createState(Block block, ImmutableMap<IProperty<?>, Comparable<?>> properties) {
        return new StateImplementation(block, properties);
    }

    public ImmutableList<IBlockState> func_177619_a() { return validStates; }

    public IBlockState func_177621_b() { return validStates.get(0); }

    public Block func_177622_c() { return block; }

    public Collection<IProperty<?>> func_177623_d() { return properties.values(); }

    public IProperty<?> func_185920_a(String name) { return properties.get(name); }

    public String toString() { return "BlockStateContainer{block=" + block + ", properties=" + properties.keySet() + "}"; }

    public static class StateImplementation implements IBlockState {
        private final Block block;
        private final ImmutableMap<IProperty<?>, Comparable<?>> properties;
        private Map<IProperty<?>, Map<Comparable<?>, IBlockState>> table;

        protected StateImplementation(Block block, ImmutableMap<IProperty<?>, Comparable<?>> properties) {
            this.block = block;
            this.properties = properties;
        }

        void buildTable(Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> all) {
            table = new HashMap<>();
            for (IProperty<?> p : properties.keySet()) {
                Map<Comparable<?>, IBlockState> row = new HashMap<>();
                for (Comparable<?> v : p.func_177700_c()) {
                    Map<IProperty<?>, Comparable<?>> key = new LinkedHashMap<>(properties);
                    key.put(p, v);
                    row.put(v, all.get(key));
                }
                table.put(p, row);
            }
        }

        public Collection<IProperty<?>> func_177227_a() { return properties.keySet(); }

        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
            Comparable<?> v = properties.get(property);
            if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block.func_176194_O());
            return property.func_177699_b().cast(v);
        }

        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
            Comparable<?> current = properties.get(property);
            if (current == null) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block.func_176194_O());
            if (current == value) return this;
            IBlockState s = table.get(property).get(value);
            if (s == null) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on block " + block.getRegistryName() + ", it is not an allowed value");
            return s;
        }

        public <T extends Comparable<T>> IBlockState func_177231_a(IProperty<T> property) {
            T current = func_177229_b(property);
            Iterator<T> it = property.func_177700_c().iterator();
            T first = null;
            while (it.hasNext()) {
                T v = it.next();
                if (first == null) first = v;
                if (v.equals(current)) return func_177226_a(property, it.hasNext() ? it.next() : first);
            }
            return this;
        }

        public ImmutableMap<IProperty<?>, Comparable<?>> func_177228_b() { return properties; }

        public Block func_177230_c() { return block; }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public String toString() {
            StringBuilder b = new StringBuilder(String.valueOf(block.getRegistryName()));
            if (!properties.isEmpty()) {
                b.append('[');
                boolean first = true;
                for (Map.Entry<IProperty<?>, Comparable<?>> e : properties.entrySet()) {
                    if (!first) b.append(',');
                    first = false;
                    IProperty p = e.getKey();
                    b.append(p.func_177701_a()).append('=').append(p.func_177702_a(e.getValue()));
                }
                b.append(']');
            }
            return b.toString();
        }
    }

    public static class Builder {
        private final Block block;
        private final List<IProperty<?>> listed = new ArrayList<>();

        public Builder(Block block) { this.block = block; }

        public Builder add(IProperty<?>... props) {
            for (IProperty<?> p : props) listed.add(p);
            return this;
        }

        public BlockStateContainer build() {
            return new BlockStateContainer(block, listed.toArray(new IProperty<?>[0]));
        }
    }
}
