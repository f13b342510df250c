package app.graphml.input;

/**
 * A listener that relays each event to the listeners added to it.
 */
public interface Listenable extends ItemListener {
    void addListener(ItemListener listener);

    void removeListener(ItemListener listener);
}
