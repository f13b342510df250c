package app.graphml.input;

import org.w3c.dom.Node;

/**
 * Reads a complex value through a deserialization callback; the value is null when the callback
 * sets none.
 */
public class CallbackValueHandler extends ValueHandler {
    private final DeserializationCallback callback;

    public CallbackValueHandler(DeserializationCallback callback) {
        this.callback = callback;
    }

    protected Object readValue(ParseContext context, Node node) throws ReadException {
        DeserializationEvent event = new DeserializationEvent(context, node);
        callback.onDeserialize(event);
        return event.getResult();
    }
}
