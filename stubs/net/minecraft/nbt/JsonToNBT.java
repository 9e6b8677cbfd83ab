// Stand-in for Minecraft 1.12.2: SNBT text parser.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class JsonToNBT {
    private static final Pattern DOUBLE_NS = Pattern.compile("[-+]?(?:[0-9]+[.]|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?", Pattern.CASE_INSENSITIVE);
    private static final Pattern DOUBLE = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?d", Pattern.CASE_INSENSITIVE);
    private static final Pattern FLOAT = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?f", Pattern.CASE_INSENSITIVE);
    private static final Pattern BYTE = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)b", Pattern.CASE_INSENSITIVE);
    private static final Pattern LONG = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)l", Pattern.CASE_INSENSITIVE);
    private static final Pattern SHORT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)s", Pattern.CASE_INSENSITIVE);
    private static final Pattern INT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)");

    private final String text;
    private int pos;

    private JsonToNBT(String text) { this.text = text; }

    public static NBTTagCompound func_180713_a(String json) throws NBTException {
        JsonToNBT p = new JsonToNBT(json);
        NBTTagCompound tag = p.readCompound();
        p.skip();
        if (p.pos < json.length()) throw p.error("Trailing data found");
        return tag;
    }

    private NBTException error(String msg) { return new NBTException(msg, text, pos); }

    private void skip() { while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++; }

    private boolean canRead() { skip(); return pos < text.length(); }

    private char peek() { return text.charAt(pos); }

    private void expect(char c) throws NBTException {
        skip();
        if (pos >= text.length() || text.charAt(pos) != c) throw error("Expected '" + c + "'");
        pos++;
    }

    private static boolean unquotedChar(char c) {
        return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c == '_' || c == '-' || c == '.' || c == '+';
    }

    private String readKey() throws NBTException {
        skip();
        if (pos >= text.length()) throw error("Expected key");
        return peek() == '"' ? readQuoted() : readUnquoted();
    }

    private String readUnquoted() {
        int start = pos;
        while (pos < text.length() && unquotedChar(text.charAt(pos))) pos++;
        return text.substring(start, pos);
    }

    private String readQuoted() throws NBTException {
        pos++;
        StringBuilder b = new StringBuilder();
        boolean escaped = false;
        while (pos < text.length()) {
            char c = text.charAt(pos++);
            if (escaped) {
                if (c != '\\' && c != '"') throw error("Invalid escape sequence '" + c + "' in quoted string");
                b.append(c);
                escaped = false;
            } else if (c == '\\') {
                escaped = true;
            } else if (c == '"') {
                return b.toString();
            } else {
                b.append(c);
            }
        }
        throw error("Missing termination quote");
    }

    private NBTBase readValue() throws NBTException {
        skip();
        if (pos >= text.length()) throw error("Expected value");
        char c = peek();
        if (c == '{') return readCompound();
        if (c == '[') return readListOrArray();
        if (c == '"') return new NBTTagString(readQuoted());
        String s = readUnquoted();
        if (s.isEmpty()) throw error("Expected value");
        return typed(s);
    }

    private NBTBase typed(String s) {
        try {
            if (FLOAT.matcher(s).matches()) return new NBTTagFloat(Float.parseFloat(s.substring(0, s.length() - 1)));
            if (BYTE.matcher(s).matches()) return new NBTTagByte(Byte.parseByte(s.substring(0, s.length() - 1)));
            if (LONG.matcher(s).matches()) return new NBTTagLong(Long.parseLong(s.substring(0, s.length() - 1)));
            if (SHORT.matcher(s).matches()) return new NBTTagShort(Short.parseShort(s.substring(0, s.length() - 1)));
            if (INT.matcher(s).matches()) return new NBTTagInt(Integer.parseInt(s));
            if (DOUBLE.matcher(s).matches()) return new NBTTagDouble(Double.parseDouble(s.substring(0, s.length() - 1)));
            if (DOUBLE_NS.matcher(s).matches()) return new NBTTagDouble(Double.parseDouble(s));
            if ("true".equalsIgnoreCase(s)) return new NBTTagByte((byte) 1);
            if ("false".equalsIgnoreCase(s)) return new NBTTagByte((byte) 0);
        } catch (NumberFormatException ignored) {
        }
        return new NBTTagString(s);
    }

    private NBTTagCompound readCompound() throws NBTException {
        expect('{');
        NBTTagCompound tag = new NBTTagCompound();
        skip();
        while (pos < text.length() && peek() != '}') {
            String key = readKey();
            if (key.isEmpty()) throw error("Expected non-empty key");
            expect(':');
            tag.func_74782_a(key, readValue());
            if (!comma()) break;
            if (!canRead()) throw error("Expected key");
        }
        expect('}');
        return tag;
    }

    private boolean comma() {
        skip();
        if (pos < text.length() && peek() == ',') {
            pos++;
            skip();
            return true;
        }
        return false;
    }

    private NBTBase readListOrArray() throws NBTException {
        if (pos + 2 < text.length() && text.charAt(pos + 2) == ';' && "BIL".indexOf(text.charAt(pos + 1)) >= 0) {
            char kind = text.charAt(pos + 1);
            pos += 3;
            List<Number> values = new ArrayList<>();
            skip();
            while (pos < text.length() && peek() != ']') {
                NBTBase v = readValue();
                if (!(v instanceof NBTPrimitive)) throw error("Invalid array element");
                values.add(((NBTPrimitive) v).number());
                if (!comma()) break;
            }
            expect(']');
            if (kind == 'B') {
                byte[] a = new byte[values.size()];
                for (int i = 0; i < a.length; i++) a[i] = values.get(i).byteValue();
                return new NBTTagByteArray(a);
            } else if (kind == 'I') {
                int[] a = new int[values.size()];
                for (int i = 0; i < a.length; i++) a[i] = values.get(i).intValue();
                return new NBTTagIntArray(a);
            } else {
                long[] a = new long[values.size()];
                for (int i = 0; i < a.length; i++) a[i] = values.get(i).longValue();
                return new NBTTagLongArray(a);
            }
        }
        expect('[');
        NBTTagList list = new NBTTagList();
        skip();
        int type = -1;
        while (pos < text.length() && peek() != ']') {
            NBTBase v = readValue();
            if (type == -1) type = v.func_74732_a();
            else if (type != v.func_74732_a()) throw error("Can't insert mixed tag types into list");
            list.func_74742_a(v);
            if (!comma()) break;
            if (!canRead()) throw error("Expected value");
        }
        expect(']');
        return list;
    }
}
