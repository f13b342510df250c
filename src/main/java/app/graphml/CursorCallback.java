package app.graphml;

import app.graphml.input.Cursor2;
import app.graphml.input.DeserializationCallback;
import app.graphml.input.ReadException;

class CursorCallback implements DeserializationCallback {
    private final GraphMLBinder binder;

    /**
     * Delegates every deserialization to the binder's handleDeserialization.
     */
    public void onDeserialize(Cursor2 cursor) throws ReadException {
        this.binder.handleDeserialization(cursor);
    }

    CursorCallback(GraphMLBinder binder) throws ReadException {
        this.binder = binder;
    }
}
