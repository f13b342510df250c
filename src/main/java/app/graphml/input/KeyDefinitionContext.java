package app.graphml.input;

import app.graphml.GraphMLConstants;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * One {@code <key>} of a document while it is defined: its element, the parse it belongs to and
 * the value handlers that will take the values of its {@code <data>}.
 */
public class KeyDefinitionContext implements KeyContext {
    private final ParseContext context;
    private final Element definition;
    private final Listenable listeners;
    private final List handlers = new ArrayList();

    public KeyDefinitionContext(ParseContext context, Element definition, Listenable listeners) {
        this.context = context;
        this.definition = definition;
        this.listeners = listeners;
    }

    public ParseContext getContext() {
        return context;
    }

    /**
     * Returns the {@code <key>} element.
     */
    public Element getDefinition() {
        return definition;
    }

    public Listenable getListeners() {
        return listeners;
    }

    /**
     * Returns the key's {@code <default>} element, or null.
     */
    public Node getDefault() {
        for (Node child = definition.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (GraphMLConstants.DEFAULT_TAG.equals(GraphParser.nameOf(child))) {
                return child;
            }
        }
        return null;
    }

    /**
     * Adds a handler that takes the values of this key.
     */
    public void addHandler(ValueHandler handler) {
        handlers.add(handler);
    }

    public List getHandlers() {
        return handlers;
    }
}
