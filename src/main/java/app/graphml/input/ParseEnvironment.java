package app.graphml.input;

/**
 * What a parse reports to: the listener told of each key definition and the listeners told of
 * each stage.
 */
public class ParseEnvironment {
    private final KeyDefinitionListener keyDefinitionListener;
    private final Listenable listeners;

    public ParseEnvironment(KeyDefinitionListener keyDefinitionListener, Listenable listeners) {
        this.keyDefinitionListener = keyDefinitionListener;
        this.listeners = listeners;
    }

    public KeyDefinitionListener getKeyDefinitionListener() {
        return keyDefinitionListener;
    }

    public Listenable getListeners() {
        return listeners;
    }
}
