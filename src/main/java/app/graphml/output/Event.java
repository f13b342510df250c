package app.graphml.output;

/**
 * A stage of writing a graph: the write context and the item (graph, node or edge) at hand.
 */
public class Event {
    private final WriteContext context;
    private final Object item;

    public Event(WriteContext context, Object item) {
        this.context = context;
        this.item = item;
    }

    public WriteContext getContext() {
        return context;
    }

    public Object getItem() {
        return item;
    }
}
