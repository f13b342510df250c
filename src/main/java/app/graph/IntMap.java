package app.graph;

/**
 * A data provider: answers a value for a graph item (node, edge or graph).
 */
public interface IntMap {
    Object get(Object item);

    int getInt(Object item);

    double getDouble(Object item);

    boolean getBool(Object item);
}
