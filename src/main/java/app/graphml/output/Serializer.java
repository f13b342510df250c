package app.graphml.output;

/**
 * Writes a value as the content of its {@code <data>} element.
 */
public interface Serializer {
    void serialize(ValueWriteContext context, Object value);
}
