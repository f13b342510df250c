package app.graphml.output;

/**
 * Where an attribute writes a value: the content of the {@code <data>} element at hand.
 */
public class ValueWriteContext {
    private final GraphMLWriter writer;

    public ValueWriteContext(GraphMLWriter writer) {
        this.writer = writer;
    }

    public GraphMLWriter getWriter() {
        return writer;
    }
}
