package app.graphml;

import app.graphml.input.ParseContext;
import app.graphml.input.ValueHandler;

import org.w3c.dom.Node;

/**
 * Reads the text of a string value; an element without text reads as the empty string.
 */
public class StringValueHandler extends ValueHandler {
    protected Object readValue(ParseContext context, Node node) {
        return node.getTextContent();
    }
}
