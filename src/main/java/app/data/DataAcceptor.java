package app.data;

/**
 * Takes values for graph items (nodes, edges or graphs): the writing side of a data map.
 */
public interface DataAcceptor {
    void set(Object item, Object value);

    void setInt(Object item, int value);

    void setDouble(Object item, double value);

    void setFloat(Object item, float value);

    void setBool(Object item, boolean value);
}
