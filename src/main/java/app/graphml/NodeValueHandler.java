/*
 * Value handler whose readValue hands the whole DOM node to GraphParser.parseNode and returns that
 * result, with no text checks of its own.
 */
package app.graphml;

import app.graphml.input.GraphParser;
import app.graphml.input.ParseContext;
import app.graphml.input.ReadException;
import app.graphml.input.ValueHandler;

import org.w3c.dom.Node;

public class NodeValueHandler extends ValueHandler {
    public NodeValueHandler() {
    }

    protected Object readValue(ParseContext context, Node node) throws ReadException {
        return GraphParser.parseNode(node);
    }
}
