package app.graph;

import app.data.DataAcceptor;

import java.util.HashMap;
import java.util.Map;

/**
 * A writable map of graph items to values, backed by a {@link Map}. A missing number reads as 0,
 * a missing flag as false.
 */
public class EdgeMap implements IntMap, DataAcceptor {
    private final Map values;

    /**
     * Creates a map backed by a new hash map.
     */
    public EdgeMap() {
        this(new HashMap());
    }

    /**
     * Creates a map that reads and writes the given map, not a copy of it.
     */
    public EdgeMap(Map values) {
        this.values = values;
    }

    public Object get(Object item) {
        return values.get(item);
    }

    public int getInt(Object item) {
        Object value = values.get(item);
        return value == null ? 0 : ((Number) value).intValue();
    }

    public double getDouble(Object item) {
        Object value = values.get(item);
        return value == null ? 0 : ((Number) value).doubleValue();
    }

    public boolean getBool(Object item) {
        Object value = values.get(item);
        return value != null && ((Boolean) value).booleanValue();
    }

    public void set(Object item, Object value) {
        values.put(item, value);
    }

    public void setInt(Object item, int value) {
        values.put(item, new Integer(value));
    }

    public void setDouble(Object item, double value) {
        values.put(item, new Double(value));
    }

    public void setFloat(Object item, float value) {
        values.put(item, new Float(value));
    }

    public void setBool(Object item, boolean value) {
        values.put(item, Boolean.valueOf(value));
    }
}
