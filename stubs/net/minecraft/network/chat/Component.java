// Stand-in for Minecraft 1.20.1's Component: literal or translatable text, resolved through Language
// (each %s takes the next argument; a Component argument is resolved too).
package net.minecraft.network.chat;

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
            if (c == '%' && i + 1 < pattern.length() && pattern.charAt(i + 1) == 's') {
                out.append(argument(next++));
                i++;
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    private String argument(int index) {
        if (index >= args.length) return "";
        Object arg = args[index];
        return arg instanceof Component component ? component.getString() : String.valueOf(arg);
    }

    /** The translation key, or null for literal text. */
    public String key() { return key; }

    public Object[] args() { return args.clone(); }
}
