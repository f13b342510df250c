package app.graphml.input;

import org.w3c.dom.Element;

/**
 * Runs once for each key definition of a document.
 */
public interface KeyHandler {
    void handle(KeyContext context, Element keyDefinition) throws ReadException;
}
