package app.graphml.output;

/**
 * Told of each item written.
 */
public interface WriteListener {
    void onWrite(WriteEvent element) throws WriteException;
}
