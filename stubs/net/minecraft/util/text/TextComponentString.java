// Stand-in for Minecraft 1.12.2: literal text component.
package net.minecraft.util.text;

public class TextComponentString extends TextComponentBase {
    private final String text;

    public TextComponentString(String text) { this.text = text; }

    public String func_150265_g() { return text; }

    public String func_150261_e() { return text; }

    public TextComponentString func_150259_f() {
        TextComponentString copy = new TextComponentString(text);
        copy.func_150255_a(func_150256_b().func_150232_l());
        for (ITextComponent c : func_150253_a()) copy.func_150257_a(c.func_150259_f());
        return copy;
    }

    public boolean equals(Object o) {
        return this == o || o instanceof TextComponentString && text.equals(((TextComponentString) o).text) && super.equals(o);
    }

    public int hashCode() { return 31 * super.hashCode() + text.hashCode(); }

    public String toString() { return "TextComponent{text='" + text + "', siblings=" + field_150264_a + ", style=" + func_150256_b() + "}"; }
}
