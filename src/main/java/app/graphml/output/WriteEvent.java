package app.graphml.output;

/**
 * An item (graph, node or edge) whose element and data have been written.
 */
public class WriteEvent extends Event {
    public WriteEvent(WriteContext context, Object item) {
        super(context, item);
    }
}
