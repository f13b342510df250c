package app.graphml.output;

/**
 * Holds the listeners of a write.
 */
public interface ListenerRegistry {
    void addListener(Listener listener);

    void removeListener(Listener listener);
}
