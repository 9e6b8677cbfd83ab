// Stand-in for Minecraft 1.12.2: base of text components (siblings and style).
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class TextComponentBase implements ITextComponent {
    protected List<ITextComponent> field_150264_a = new ArrayList<>();
    private Style style;

    public ITextComponent func_150257_a(ITextComponent component) {
        component.func_150256_b().func_150221_a(func_150256_b());
        field_150264_a.add(component);
        return this;
    }

    public List<ITextComponent> func_150253_a() { return field_150264_a; }

    public ITextComponent func_150258_a(String text) { return func_150257_a(new TextComponentString(text)); }

    public ITextComponent func_150255_a(Style style) {
        this.style = style;
        for (ITextComponent c : field_150264_a) c.func_150256_b().func_150221_a(func_150256_b());
        return this;
    }

    public Style func_150256_b() {
        if (style == null) {
            style = new Style();
            for (ITextComponent c : field_150264_a) c.func_150256_b().func_150221_a(style);
        }
        return style;
    }

    public Iterator<ITextComponent> iterator() {
        List<ITextComponent> all = new ArrayList<>();
        all.add(this);
        for (ITextComponent c : field_150264_a) for (ITextComponent d : c) all.add(d);
        return all.iterator();
    }

    public final String func_150260_c() {
        StringBuilder b = new StringBuilder();
        for (ITextComponent c : this) b.append(c.func_150261_e());
        return b.toString();
    }

    public final String func_150254_d() {
        StringBuilder b = new StringBuilder();
        for (ITextComponent c : this) {
            String s = c.func_150261_e();
            if (!s.isEmpty()) b.append(c.func_150256_b().func_150218_j()).append(s).append(TextFormatting.RESET);
        }
        return b.toString();
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TextComponentBase)) return false;
        TextComponentBase t = (TextComponentBase) o;
        return field_150264_a.equals(t.field_150264_a) && func_150256_b().equals(t.func_150256_b());
    }

    public int hashCode() { return 31 * func_150256_b().hashCode() + field_150264_a.hashCode(); }

    public String toString() { return "BaseComponent{style=" + style + ", siblings=" + field_150264_a + "}"; }
}
