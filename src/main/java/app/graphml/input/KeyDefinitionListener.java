package app.graphml.input;

/**
 * Told of each {@code <key>} of a document before its data is read; adds the value handlers
 * that take the key's values.
 */
public interface KeyDefinitionListener {
    void onKeyDefinition(KeyDefinitionContext context) throws ReadException;
}
