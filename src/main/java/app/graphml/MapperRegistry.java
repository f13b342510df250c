package app.graphml;

import app.graph.IntMap;

import java.util.ArrayList;
import java.util.List;

/**
 * The mappers registered under one tag, read as one data provider: an item's value comes from
 * the first mapper that holds one.
 */
public class MapperRegistry implements IntMap {
    private final List mappers = new ArrayList();

    /**
     * Adds a mapper; it must be a data provider.
     */
    public void register(Object mapper) {
        mappers.add(mapper);
    }

    public Object get(Object item) {
        for (int i = 0; i < mappers.size(); i++) {
            Object value = ((IntMap) mappers.get(i)).get(item);
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    public int getInt(Object item) {
        Object value = get(item);
        return value == null ? 0 : ((Number) value).intValue();
    }

    public double getDouble(Object item) {
        Object value = get(item);
        return value == null ? 0 : ((Number) value).doubleValue();
    }

    public boolean getBool(Object item) {
        Object value = get(item);
        return value != null && ((Boolean) value).booleanValue();
    }
}
