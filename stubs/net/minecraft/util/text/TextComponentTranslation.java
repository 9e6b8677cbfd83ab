// Stand-in for Minecraft 1.12.2: translated text component; without a language table the text is the key with its arguments.
package net.minecraft.util.text;

import java.util.Arrays;

public class TextComponentTranslation extends TextComponentBase {
    private final String key;
    private final Object[] formatArgs;

    public TextComponentTranslation(String key, Object... args) {
        this.key = key;
        this.formatArgs = args;
        for (Object arg : args) {
            if (arg instanceof ITextComponent) ((ITextComponent) arg).func_150256_b().func_150221_a(func_150256_b());
        }
    }

    public String func_150268_i() { return key; }

    public Object[] func_150271_j() { return formatArgs; }

    public String func_150261_e() {
        if (formatArgs.length == 0) return key;
        StringBuilder b = new StringBuilder(key);
        for (Object arg : formatArgs) {
            b.append(' ').append(arg instanceof ITextComponent ? ((ITextComponent) arg).func_150260_c() : String.valueOf(arg));
        }
        return b.toString();
    }

    public TextComponentTranslation func_150259_f() {
        Object[] args = new Object[formatArgs.length];
        for (int i = 0; i < args.length; i++) {
            args[i] = formatArgs[i] instanceof ITextComponent ? ((ITextComponent) formatArgs[i]).func_150259_f() : formatArgs[i];
        }
        TextComponentTranslation copy = new TextComponentTranslation(key, args);
        copy.func_150255_a(func_150256_b().func_150232_l());
        for (ITextComponent c : func_150253_a()) copy.func_150257_a(c.func_150259_f());
        return copy;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TextComponentTranslation)) return false;
        TextComponentTranslation t = (TextComponentTranslation) o;
        return key.equals(t.key) && Arrays.equals(formatArgs, t.formatArgs) && super.equals(o);
    }

    public int hashCode() { return 31 * (31 * super.hashCode() + key.hashCode()) + Arrays.hashCode(formatArgs); }

    public String toString() {
        return "TranslatableComponent{key='" + key + "', args=" + Arrays.toString(formatArgs) + ", siblings=" + field_150264_a + ", style=" + func_150256_b() + "}";
    }
}
