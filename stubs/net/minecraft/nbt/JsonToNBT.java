// Stand-in for Minecraft 1.14.4 (net.minecraft.nbt.JsonToNBT): a plain replacement holding only what the mod calls.
package net.minecraft.nbt;

public class JsonToNBT {
    private final String s;
    private int pos;
    private JsonToNBT(String s) { this.s = s; }
    /**
     * Bad input throws IllegalArgumentException naming the position and input, where the game
     * throws a command syntax exception.
     */
    public static CompoundNBT func_180713_a(String json) {
        JsonToNBT p = new JsonToNBT(json);
        p.ws();
        CompoundNBT c = p.compound();
        p.ws();
        if (p.pos != p.s.length()) throw p.err("Unexpected trailing data");
        return c;
    }
    private IllegalArgumentException err(String m) { return new IllegalArgumentException(m + " at: " + pos + " in " + s); }
    private void ws() { while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) pos++; }
    private char peek() { return pos < s.length() ? s.charAt(pos) : '\0'; }
    private void expect(char c) { ws(); if (peek() != c) throw err("Expected '" + c + "'"); pos++; }
    private INBT value() {
        ws();
        char c = peek();
        if (c == '{') return compound();
        if (c == '[') return list();
        if (c == '"' || c == '\'') return new StringNBT(quoted());
        return typed(unquoted());
    }
    private CompoundNBT compound() {
        expect('{');
        CompoundNBT c = new CompoundNBT();
        ws();
        if (peek() == '}') { pos++; return c; }
        while (true) {
            ws();
            String k = (peek() == '"' || peek() == '\'') ? quoted() : unquoted();
            if (k.isEmpty()) throw err("Expected key");
            expect(':');
            c.func_218657_a(k, value());
            ws();
            if (peek() == ',') { pos++; continue; }
            expect('}');
            return c;
        }
    }
    private INBT list() {
        expect('[');
        ws();
        if (pos + 1 < s.length() && "BIL".indexOf(s.charAt(pos)) >= 0 && s.charAt(pos + 1) == ';') {
            char t = s.charAt(pos); pos += 2;
            java.util.List<NumberNBT> vals = new java.util.ArrayList<>();
            ws();
            // Any number is accepted and converted to the array's type, with commas optional,
            // while the game wants commas and the matching type, such as 1b in a B array.
            while (peek() != ']') {
                INBT v = value();
                if (!(v instanceof NumberNBT)) throw err("Expected number in array");
                vals.add((NumberNBT) v); ws();
                if (peek() == ',') pos++;
                ws();
            }
            pos++;
            if (t == 'B') { byte[] a = new byte[vals.size()]; for (int i = 0; i < a.length; i++) a[i] = vals.get(i).func_150290_f(); return new ByteArrayNBT(a); }
            if (t == 'I') { int[] a = new int[vals.size()]; for (int i = 0; i < a.length; i++) a[i] = vals.get(i).func_150287_d(); return new IntArrayNBT(a); }
            long[] a = new long[vals.size()]; for (int i = 0; i < a.length; i++) a[i] = vals.get(i).func_150291_c(); return new LongArrayNBT(a);
        }
        ListNBT l = new ListNBT();
        if (peek() == ']') { pos++; return l; }
        while (true) {
            l.add(value());
            ws();
            if (peek() == ',') { pos++; continue; }
            expect(']');
            return l;
        }
    }
    private String quoted() {
        char q = s.charAt(pos++);
        StringBuilder b = new StringBuilder();
        while (pos < s.length()) {
            char c = s.charAt(pos++);
            if (c == '\\' && pos < s.length()) {
                char n = s.charAt(pos++);
                switch (n) { case 'n': b.append('\n'); break; case 't': b.append('\t'); break; case 'r': b.append('\r'); break; case 'b': b.append('\b'); break; case 'f': b.append('\f'); break;
                    case 'u': b.append((char) Integer.parseInt(s.substring(pos, pos + 4), 16)); pos += 4; break; default: b.append(n); }
            } else if (c == q) return b.toString();
            else b.append(c);
        }
        throw err("Unterminated string");
    }
    private String unquoted() {
        int start = pos;
        while (pos < s.length()) {
            char c = s.charAt(pos);
            if (Character.isLetterOrDigit(c) || c == '_' || c == '-' || c == '.' || c == '+') pos++; else break;
        }
        return s.substring(start, pos);
    }
    private INBT typed(String v) {
        if (v.isEmpty()) throw err("Expected value");
        if (v.equalsIgnoreCase("true")) return new ByteNBT((byte) 1);
        if (v.equalsIgnoreCase("false")) return new ByteNBT((byte) 0);
        try {
            char last = Character.toLowerCase(v.charAt(v.length() - 1));
            String body = v.substring(0, v.length() - 1);
            switch (last) {
                case 'b': return new ByteNBT(Byte.parseByte(body));
                case 's': return new ShortNBT(Short.parseShort(body));
                case 'l': return new LongNBT(Long.parseLong(body));
                case 'f': return new FloatNBT(Float.parseFloat(body));
                case 'd': return new DoubleNBT(Double.parseDouble(body));
                default:
                    // Here 007 gives int 7 and 1e5 a double; the game reads both as strings.
                    if (v.matches("[-+]?\\d+")) return new IntNBT(Integer.parseInt(v));
                    if (v.matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?")) return new DoubleNBT(Double.parseDouble(v));
            }
        } catch (NumberFormatException ignored) { }
        return new StringNBT(v);
    }
}
