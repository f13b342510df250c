package app.graphml.input;

/**
 * Reads the value of a complex {@code <data>}: it sets the cursor's result when it knows the
 * content.
 */
public interface DeserializationCallback {
    void onDeserialize(Cursor2 cursor) throws ReadException;
}
