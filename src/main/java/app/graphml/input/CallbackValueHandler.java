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
        Cursor2 cursor = new Cursor2(context, node);
        callback.onDeserialize(cursor);
        return cursor.getResult();
    }
}
