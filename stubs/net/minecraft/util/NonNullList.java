// Stand-in for Minecraft 1.12.2: list that refuses nulls.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.apache.commons.lang3.Validate;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> delegate;
    private final E defaultElement;

    protected NonNullList() { this(new ArrayList<>(), null); }

    protected NonNullList(List<E> delegate, E defaultElement) {
        this.delegate = delegate;
        this.defaultElement = defaultElement;
    }

    public static <E> NonNullList<E> func_191196_a() { return new NonNullList<>(); }

    public static <E> NonNullList<E> func_191197_a(int size, E fill) {
        Validate.notNull(fill);
        Object[] a = new Object[size];
        Arrays.fill(a, fill);
        @SuppressWarnings("unchecked")
        List<E> list = (List<E>) Arrays.asList(a);
        return new NonNullList<>(list, fill);
    }

    @SafeVarargs
    public static <E> NonNullList<E> func_193580_a(E defaultElement, E... elements) {
        return new NonNullList<>(Arrays.asList(elements), defaultElement);
    }

    public E get(int i) { return delegate.get(i); }

    public E set(int i, E e) {
        Validate.notNull(e);
        return delegate.set(i, e);
    }

    public void add(int i, E e) {
        Validate.notNull(e);
        delegate.add(i, e);
    }

    public E remove(int i) { return delegate.remove(i); }

    public int size() { return delegate.size(); }

    public void clear() {
        if (defaultElement == null) {
            super.clear();
        } else {
            for (int i = 0; i < size(); i++) set(i, defaultElement);
        }
    }
}
