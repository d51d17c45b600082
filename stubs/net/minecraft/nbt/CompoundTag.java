// Stand-in for Minecraft 1.20.1's CompoundTag: named values; a missing or mistyped value reads as 0, "" or false.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /** contains */
    public boolean m_128441_(String key) { return values.containsKey(key); }

    /** getInt */
    public int m_128451_(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }

    /** putInt */
    public void m_128405_(String key, int value) { values.put(key, value); }

    /** getLong */
    public long m_128454_(String key) { return values.get(key) instanceof Number n ? n.longValue() : 0L; }

    /** putLong */
    public void m_128356_(String key, long value) { values.put(key, value); }

    /** getString */
    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }

    /** putString */
    public void m_128359_(String key, String value) { values.put(key, value); }

    /** getBoolean */
    public boolean m_128471_(String key) { return values.get(key) instanceof Number n ? n.byteValue() != 0 : false; }

    /** putBoolean */
    public void m_128379_(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }

    /** getCompound: a new, unattached tag when missing */
    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }

    /** put */
    public Tag m_128365_(String key, Tag value) {
        Object old = values.put(key, value);
        return old instanceof Tag t ? t : null;
    }
}
