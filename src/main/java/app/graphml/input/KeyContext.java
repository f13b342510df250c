package app.graphml.input;

/**
 * The context of a key definition as a key handler sees it.
 */
public interface KeyContext {
    /**
     * Returns the listeners of the parse the key belongs to.
     */
    Listenable getListeners();
}
