package app.graphml.input;

import app.graphml.Holder;

import org.w3c.dom.Node;

/**
 * A complex value being read: the {@code <data>} node and the result that a deserialization
 * callback sets.
 */
public class DeserializationEvent {
    private final ParseContext context;
    private final Node node;
    private final Holder result = new Holder();

    public DeserializationEvent(ParseContext context, Node node) {
        this.context = context;
        this.node = node;
    }

    public ParseContext getContext() {
        return context;
    }

    public Node getNode() {
        return node;
    }

    /**
     * Sets the value read; null is a value too.
     */
    public void setResult(Object value) {
        result.setValue(value);
    }

    /**
     * Returns whether a callback has set the value.
     */
    public boolean hasResult() {
        return result.isSet();
    }

    public Object getResult() {
        return result.get();
    }
}
