// Stand-in for Minecraft 1.12.2: text style, inheriting unset values from a parent style.
package net.minecraft.util.text;

import java.util.Objects;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;

public class Style {
    private static final Style ROOT = new Style() {
        public TextFormatting func_150215_a() { return null; }
        public boolean func_150223_b() { return false; }
        public boolean func_150242_c() { return false; }
        public boolean func_150236_d() { return false; }
        public boolean func_150234_e() { return false; }
        public boolean func_150233_f() { return false; }
        public ClickEvent func_150235_h() { return null; }
        public HoverEvent func_150210_i() { return null; }
        public String func_179986_j() { return null; }
        public Style func_150221_a(Style parent) { return this; }
        public String toString() { return "Style.ROOT"; }
    };

    private Style parentStyle;
    private TextFormatting color;
    private Boolean bold;
    private Boolean italic;
    private Boolean underlined;
    private Boolean strikethrough;
    private Boolean obfuscated;
    private ClickEvent clickEvent;
    private HoverEvent hoverEvent;
    private String insertion;

    private Style parent() { return parentStyle == null ? ROOT : parentStyle; }

    public TextFormatting func_150215_a() { return color == null ? parent().func_150215_a() : color; }

    public boolean func_150223_b() { return bold == null ? parent().func_150223_b() : bold; }

    public boolean func_150242_c() { return italic == null ? parent().func_150242_c() : italic; }

    public boolean func_150236_d() { return strikethrough == null ? parent().func_150236_d() : strikethrough; }

    public boolean func_150234_e() { return underlined == null ? parent().func_150234_e() : underlined; }

    public boolean func_150233_f() { return obfuscated == null ? parent().func_150233_f() : obfuscated; }

    public boolean func_150229_g() {
        return bold == null && italic == null && strikethrough == null && underlined == null && obfuscated == null && color == null
                && clickEvent == null && hoverEvent == null && insertion == null;
    }

    public ClickEvent func_150235_h() { return clickEvent == null ? parent().func_150235_h() : clickEvent; }

    public HoverEvent func_150210_i() { return hoverEvent == null ? parent().func_150210_i() : hoverEvent; }

    public String func_179986_j() { return insertion == null ? parent().func_179986_j() : insertion; }

    public Style func_150238_a(TextFormatting color) { this.color = color; return this; }

    public Style func_150227_a(Boolean bold) { this.bold = bold; return this; }

    public Style func_150217_b(Boolean italic) { this.italic = italic; return this; }

    public Style func_150225_c(Boolean strikethrough) { this.strikethrough = strikethrough; return this; }

    public Style func_150228_d(Boolean underlined) { this.underlined = underlined; return this; }

    public Style func_150237_e(Boolean obfuscated) { this.obfuscated = obfuscated; return this; }

    public Style func_150241_a(ClickEvent event) { this.clickEvent = event; return this; }

    public Style func_150209_a(HoverEvent event) { this.hoverEvent = event; return this; }

    public Style func_179989_a(String insertion) { this.insertion = insertion; return this; }

    public Style func_150221_a(Style parent) { this.parentStyle = parent; return this; }

    public String func_150218_j() {
        if (func_150229_g()) return parentStyle != null ? parentStyle.func_150218_j() : "";
        StringBuilder b = new StringBuilder();
        if (func_150215_a() != null) b.append(func_150215_a());
        if (func_150223_b()) b.append(TextFormatting.BOLD);
        if (func_150242_c()) b.append(TextFormatting.ITALIC);
        if (func_150234_e()) b.append(TextFormatting.UNDERLINE);
        if (func_150233_f()) b.append(TextFormatting.OBFUSCATED);
        if (func_150236_d()) b.append(TextFormatting.STRIKETHROUGH);
        return b.toString();
    }

    public Style func_150232_l() {
        Style s = new Style();
        s.bold = bold;
        s.italic = italic;
        s.strikethrough = strikethrough;
        s.underlined = underlined;
        s.obfuscated = obfuscated;
        s.color = color;
        s.clickEvent = clickEvent;
        s.hoverEvent = hoverEvent;
        s.parentStyle = parentStyle;
        s.insertion = insertion;
        return s;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Style)) return false;
        Style s = (Style) o;
        return func_150223_b() == s.func_150223_b() && func_150215_a() == s.func_150215_a() && func_150242_c() == s.func_150242_c()
                && func_150233_f() == s.func_150233_f() && func_150236_d() == s.func_150236_d() && func_150234_e() == s.func_150234_e()
                && Objects.equals(func_150235_h(), s.func_150235_h()) && Objects.equals(func_150210_i(), s.func_150210_i())
                && Objects.equals(func_179986_j(), s.func_179986_j());
    }

    public int hashCode() { return Objects.hash(color, bold, italic, underlined, strikethrough, obfuscated, clickEvent, hoverEvent, insertion); }

    public String toString() {
        return "Style{hasParent=" + (parentStyle != null) + ", color=" + color + ", bold=" + bold + ", italic=" + italic + ", underlined=" + underlined
                + ", obfuscated=" + obfuscated + ", clickEvent=" + clickEvent + ", hoverEvent=" + hoverEvent + ", insertion=" + insertion + "}";
    }
}
