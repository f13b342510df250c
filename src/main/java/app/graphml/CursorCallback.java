/*
 * Deserialization callback that hands each event to the binder's handleDeserialization; it keeps
 * no state of its own, and any ReadException from the binder passes through.
 */
package app.graphml;

import app.graphml.input.DeserializationCallback;
import app.graphml.input.DeserializationEvent;
import app.graphml.input.ReadException;

class CursorCallback implements DeserializationCallback {
    private final GraphMLBinder binder;

    public void onDeserialize(DeserializationEvent event) throws ReadException {
        this.binder.handleDeserialization(event);
    }

    CursorCallback(GraphMLBinder binder) throws ReadException {
        this.binder = binder;
    }
}
