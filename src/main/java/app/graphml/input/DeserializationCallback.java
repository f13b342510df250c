package app.graphml.input;

/**
 * Reads the value of a complex {@code <data>}: it sets the event's result when it knows the
 * content.
 */
public interface DeserializationCallback {
    void onDeserialize(DeserializationEvent event) throws ReadException;
}
