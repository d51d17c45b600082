// Stand-in for Minecraft 1.20.1's Component: literal or translatable text, resolved through Language
// (%s and %n$s take the arguments in order; a Component argument is resolved too).
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.locale.Language;

public class Component {
    private final String literal;
    private final String key;
    private final Object[] args;

    private Component(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    /** literal */
    public static Component m_237113_(String text) {
        return new Component(text, null, new Object[0]);
    }

    /** translatable */
    public static Component m_237115_(String key) {
        return new Component(null, key, new Object[0]);
    }

    /** translatable with arguments */
    public static Component m_237110_(String key, Object... args) {
        return new Component(null, key, args);
    }

    public String getString() {
        if (key == null) return literal;
        String pattern = Language.m_128107_().m_6834_(key);
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c != '%' || i + 1 >= pattern.length()) {
                out.append(c);
                continue;
            }
            char d = pattern.charAt(i + 1);
            if (d == '%') {
                out.append('%');
                i++;
            } else if (d == 's') {
                out.append(argument(next++));
                i++;
            } else if (Character.isDigit(d) && pattern.indexOf("$s", i) > i) {
                int end = pattern.indexOf("$s", i);
                out.append(argument(Integer.parseInt(pattern.substring(i + 1, end)) - 1));
                i = end + 1;
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    private String argument(int index) {
        if (index < 0 || index >= args.length) return "";
        Object arg = args[index];
        return arg instanceof Component component ? component.getString() : String.valueOf(arg);
    }

    /** The translation key, or null for literal text. */
    public String key() { return key; }

    public Object[] args() { return args.clone(); }

    @Override
    public boolean equals(Object o) {
        return o instanceof Component other && java.util.Objects.equals(literal, other.literal)
                && java.util.Objects.equals(key, other.key) && Arrays.equals(args, other.args);
    }

    @Override
    public int hashCode() { return java.util.Objects.hash(literal, key, Arrays.hashCode(args)); }

    @Override
    public String toString() { return getString(); }
}
